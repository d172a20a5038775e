/*
 * Handles the title bar's add button. It opens AddReminderActivity when the application reports
 * isActive(); otherwise it shows a long toast with the reminder_registrati_toast text.
 */
package com.ixmero.urolife.widget;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixmero.urolife.R;
import com.ixmero.urolife.UrolifeApp;
import com.ixmero.urolife.activity.AddReminderActivity;

@SuppressWarnings("ConstantConditions")
class TitleAddListener implements View.OnClickListener {

    final TitleBar titleBar;

    TitleAddListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick( View v ) {
        // TitleBar.activity is the static activity stored by the last TitleBar constructor, so a
        // bar must have been built before this click.
        UrolifeApp app = (UrolifeApp) TitleBar.activity.getApplication();
        if ( app.isActive() ) {
            Intent i = new Intent( titleBar.getContext(), AddReminderActivity.class );
            titleBar.getContext().startActivity( i );
        } else {
            Toast.makeText( TitleBar.activity, TitleBar.activity.getText( R.string.reminder_registrati_toast ),
                    Toast.LENGTH_LONG).show();
        }
    }
}
