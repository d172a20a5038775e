/*
 * On any broadcast delivered to it, it asks ReminderReceiver to schedule the reminders; the intent
 * itself is not inspected.
 */
package com.ixmero.urolife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartServiceReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	ReminderReceiver.scheduleReminders(context);	
	}

}
