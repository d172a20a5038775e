/*
 * Makes the title bar's back button act as the back key by calling onBackPressed() on TitleBar's
 * stored activity.
 */
package com.ixmero.urolife.widget;

import android.view.View;

class TitleBackListener implements View.OnClickListener {

    final TitleBar titleBar;

    TitleBackListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick( View v ) {
        TitleBar.activity.onBackPressed();
    }
}
