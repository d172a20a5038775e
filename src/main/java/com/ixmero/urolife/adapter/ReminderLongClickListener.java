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

        // Returning false leaves the long press unhandled, so the framework may also deliver a
        // normal click, which opens the edit screen.
        return false;
    }
}
