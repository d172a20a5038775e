/*
 * Opens AddReminderActivity for the tapped reminder. The reminder is passed serialized in the
 * intent extras under the key "reminder", and the activity is started from the adapter's context.
 */
package com.ixmero.urolife.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixmero.urolife.activity.AddReminderActivity;
import com.ixmero.urolife.model.Reminder;

/**
 * Clicking on a reminder opens activity to edit a reminder
 */
class ReminderClickListener implements View.OnClickListener {

    final ReminderAdapter adapter;
    private final Reminder reminder;

    ReminderClickListener(ReminderAdapter adapter, Reminder reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View v) {
        Intent editReminderIntent = new Intent(this.adapter.context, AddReminderActivity.class);
        Bundle data = new Bundle();
        // The reminder travels as a serialized copy, so changes made in the opened screen do not
        // alter this object.
        data.putSerializable("reminder", reminder);

        editReminderIntent.putExtras(data);
        this.adapter.context.startActivity(editReminderIntent);
    }
}
