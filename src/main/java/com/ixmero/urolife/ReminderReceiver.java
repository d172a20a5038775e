/*
 * Schedules the hourly wake-up and turns each firing into a start of ReminderService, which does
 * the reminder work. scheduleReminders must run once for the chain to begin, and repeating it only
 * reschedules the same alarm.
 */
package com.ixmero.urolife;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Hourly alarm that starts ReminderService.
 */
public class ReminderReceiver extends BroadcastReceiver {

	/**
	 * Sets a repeating alarm from the next full hour, every hour. Request code 0 with
	 * FLAG_UPDATE_CURRENT means a new call replaces the earlier alarm.
	 */
	public static void scheduleReminders(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				new Intent(context, ReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		Calendar nextHour = Calendar.getInstance();
		nextHour.set(Calendar.MINUTE, 0);
		nextHour.set(Calendar.SECOND, 0);
		nextHour.set(Calendar.MILLISECOND, 0);
		// At 14:37:12 the fields are zeroed to 14:00:00.000 and one hour is added, so the first
		// alarm is at 15:00; at exactly 15:00 it would be 16:00.
		nextHour.add(Calendar.HOUR_OF_DAY, 1);
		// RTC_WAKEUP follows wall-clock time and wakes the device, and each firing delivers the
		// broadcast to onReceive.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextHour.getTimeInMillis(),
				AlarmManager.INTERVAL_HOUR, pendingIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only starts the service; its work begins in onCreate.
		context.startService(new Intent(context, ReminderService.class));
	}
}
