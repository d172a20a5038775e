/*
 * Handles the accept button of the terms dialog: it saves the agreement first, so later launches
 * skip the dialog, then dismisses the dialog and opens the main screen.
 */
package com.ixmero.urolife;

import android.content.DialogInterface;

class TermsAcceptListener implements DialogInterface.OnClickListener {
    final SplashRunnable parent;
    
    TermsAcceptListener(SplashRunnable runnable) {
        parent = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.app.setTermsAgreed(true);
        dialog.dismiss();
        parent.activity.openMainScreen();
    }

}
