/*
 * Handles the confirm button of the reminder delete dialog. It deletes the reminder by id through
 * the application object, reloads the whole list into the adapter and notifies it so the list
 * redraws, then closes the dialog.
 */
package com.ixmero.urolife.adapter;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixmero.urolife.UrolifeApp;
import com.ixmero.urolife.model.Reminder;

/**
 * On "YES" action for the dialog for deleting a reminder
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final ReminderAdapter adapter;
    private final Reminder reminder;

    DeleteConfirmListener(ReminderAdapter adapter, Reminder reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The adapter's context must be an Activity whose application is a UrolifeApp, or these
        // casts fail.
        Activity activity = ((Activity)this.adapter.context);
        UrolifeApp application = (UrolifeApp)activity.getApplication();

        application.deleteReminder(reminder.getId());
        // The list reference is replaced rather than one item removed, so the adapter then shows
        // exactly what loadReminders returns.
        this.adapter.reminders = application.loadReminders();

        this.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
