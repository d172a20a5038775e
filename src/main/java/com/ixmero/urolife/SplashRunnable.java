/*
 * Runs after the splash delay. If terms agreement isn't recorded yet, it shows the terms dialog;
 * otherwise it opens the main screen straight away.
 */
package com.ixmero.urolife;

import android.app.AlertDialog;
import android.content.DialogInterface;

class SplashRunnable implements Runnable {

    final SplashActivity activity;
    
    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void run() {
        if (false == activity.app.hasAgreedToTerms()) {
            DialogInterface.OnClickListener onAccept = new TermsAcceptListener(this);
            // The dialog can't be cancelled and has only the "Accetta" button, so
            // TermsAcceptListener is the only way forward.
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.condizioni_generali_title)).
            setMessage(activity.getString(R.string.condizioni_generali_body))
            .setCancelable(false).
            setPositiveButton("Accetta", onAccept)
            .show();

            
        }    else {
                activity.openMainScreen();
            
        }	}

}
