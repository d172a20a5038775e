package com.ixmero.urolife.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.ixmero.urolife.model.Reminder;

/**
 * On long tap, open dialog to delete a reminder
 */
class ReminderLongClickListener implements View.OnLongClickListener {

    final ReminderAdapter adapter;
    private final Reminder reminder;

    ReminderLongClickListener(ReminderAdapter adapter, Reminder reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public boolean onLongClick(View v) {
        AlertDialog dialog = this.adapter.buildDeleteDialog(reminder);
        dialog.show();

        // Returning true consumes the long press, so no normal click opens the edit screen too.
        return true;
    }
}
