/*
 * Opens a new ReminderFragment on the current tab's stack on each click of the title bar's
 * reminder icon, titled with the reminder_tag string.
 */
package com.ixmero.urolife.widget;

import android.view.View;

import com.ixmero.urolife.R;
import com.ixmero.urolife.screen.ReminderFragment;

class TitleReminderListener implements View.OnClickListener {

    final TitleBar titleBar;

    TitleReminderListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick( View v ) {
    	ReminderFragment f = new ReminderFragment();
    	CustomFragmentTabHost.showFragment( TitleBar.activity,
    			f, titleBar.getContext().getString( R.string.reminder_tag ) );
    }
}
