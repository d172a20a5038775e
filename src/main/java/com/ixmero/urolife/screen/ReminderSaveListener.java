/*
 * Handles the reminder save button. It passes the typed email to the owner's saveEmail(). When
 * that returns false, it shows a red error on the email field. Otherwise it hides the overlay and
 * shows the title bar's add button again.
 */
package com.ixmero.urolife.screen;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ixmero.urolife.R;
import com.ixmero.urolife.widget.TitleBar;

class ReminderSaveListener implements View.OnClickListener {

    final ReminderFragment owner;

    ReminderSaveListener( ReminderFragment owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View v ) {
    	String email = owner.emailField.getText().toString();
    	if ( !owner.saveEmail( email ) ) {
    		String errore = owner.getString( R.string.reminder_mail_errata );
    		ForegroundColorSpan fgcspan = new ForegroundColorSpan( Color.RED );
    		SpannableStringBuilder ssbuilder = new SpannableStringBuilder( errore );
    		// The span runs from 0 to the message length, so the whole error text is red.
    		ssbuilder.setSpan( fgcspan, 0, errore.length(), 0 );
    		owner.emailField.setError( ssbuilder );
    	} else {
    		owner.overlay.setVisibility( View.GONE );
    		TitleBar.setAddVisibility( true );
    	}
    }
}
