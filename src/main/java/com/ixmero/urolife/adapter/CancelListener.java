package com.ixmero.urolife.adapter;

import android.content.DialogInterface;

/**
 * On "NO" action for the dialog for deleting a reminder
 */
class CancelListener implements DialogInterface.OnClickListener {

    final ReminderAdapter adapter;

    CancelListener(ReminderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling closes only the dialog and leaves the reminder untouched.
        dialog.dismiss();
    }
}
