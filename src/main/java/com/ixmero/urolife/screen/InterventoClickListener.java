/*
 * Opens a new WebViewFragment for the owner's interventoFile, taken from the interventi/ asset
 * folder, and pushes it on the current tab's stack under the owner's title.
 */
package com.ixmero.urolife.screen;

import android.view.View;

import com.ixmero.urolife.widget.CustomFragmentTabHost;

class InterventoClickListener implements View.OnClickListener {

    final WebViewFragment owner;

    InterventoClickListener( WebViewFragment owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View v ) {

        WebViewFragment wvf = WebViewFragment.newInstance( "interventi/" + owner.interventoFile );

        CustomFragmentTabHost.showFragment( owner.getActivity(), wvf, owner.getTitle() );
    }
}
