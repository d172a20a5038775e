/*
 * Robolectric tests of the reminder path: the alarm that ReminderReceiver sets, the broadcast that
 * starts ReminderService, the single notification posted for a due reminder, rescheduling after
 * boot, and Reminder's due-time and expiry rules. The local clock is moved by swapping the JVM
 * default time zone, and restoreZone puts the original back after each test.
 */
package com.ixmero.urolife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ixmero.urolife.model.Reminder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationTest {

	/**
	 * Milliseconds in a day, kept as a long so multiples like 9 * DAY do not overflow int.
	 */
	static final long DAY = 24L * 60 * 60 * 1000;
	/**
	 * Captured per test instance before any change, so that restoreZone can put it back.
	 */
	final TimeZone zone = TimeZone.getDefault();

	/** Moves the local clock to the given time of day, through the default time zone. */
	static void setLocalTime(int hour, int minute) {
		// Minutes since UTC midnight, because currentTimeMillis counts from the UTC epoch.
		long minuteOfDay = (System.currentTimeMillis() / 60000) % 1440;
		// For 08:00 when UTC reads 22:30 (1350): 480 - 1350 + 720 = -150, floorMod gives 1290,
		// minus 720 is 570, so a zone of +9:30 shows 08:00; the result always lies in -720..719
		// minutes.
		long offset = Math.floorMod(hour * 60 + minute - minuteOfDay + 720, 1440) - 720;
		// SimpleTimeZone takes its raw offset in milliseconds, and with no daylight rules the
		// offset stays constant.
		TimeZone.setDefault(new SimpleTimeZone((int) offset * 60000, "test"));
	}

	@After
	public void restoreZone() {
		// The default zone is JVM-wide, so it must be put back or later tests would see the
		// shifted clock.
		TimeZone.setDefault(zone);
	}

	static ShadowAlarmManager.ScheduledAlarm hourlyAlarm(Context context) {
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
				(AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertNotNull(alarm);
		// An hourly interval and a ReminderReceiver target mark this as the alarm that
		// scheduleReminders sets.
		assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
		assertEquals(ReminderReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		return alarm;
	}

	@Test
	public void theHourlyAlarmStartsTheServiceThatPostsTheDueReminders() throws Exception {
		UrolifeApp app = AppTestSupport.application();
		// Only the first reminder should appear in the notification; the second started nine days
		// earlier.
		app.insertReminder(new Reminder(0, 1, "Antibiotico", new Date(System.currentTimeMillis() - DAY), 5, 2, 2));
		app.insertReminder(new Reminder(0, 6, "Sciroppo", new Date(System.currentTimeMillis() - 9 * DAY), 5, 2, 1));
		ShadowAlarmManager.ScheduledAlarm alarm = hourlyAlarm(AppTestSupport.startAgreed());
		// Services started while the app came up are forgotten, so the next recorded start is the
		// one the alarm causes.
		shadowOf(app).clearStartedServices();

		// The clock is moved only after startup, so the service alone sees the 08:00 time at which
		// the first reminder is due.
		setLocalTime(8, 0);
		// send delivers the alarm's broadcast as the AlarmManager would, and idle then runs
		// ReminderReceiver.
		alarm.operation.send();
		AppTestSupport.idle();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(ReminderService.class.getName(), start.getComponent().getClassName());
		// Robolectric records startService calls without creating the service, so it is built from
		// the recorded intent; create starts the worker thread.
		ReminderService service = Robolectric.buildService(ReminderService.class, start).create().get();

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The pass runs on its own thread, so the test polls up to 100 times every 100 ms, ten
		// seconds in all, until the service stops itself.
		for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(100);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
		// Exactly one notification, so the second reminder posted nothing.
		assertEquals(1, shadowOf(manager).size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
		assertEquals("Antibiotico - 2 x Compressa", shadowOf(notification).getContentText().toString());
		// The notification's tap intent targets the splash screen.
		assertEquals(SplashActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void afterBootTheAlarmIsScheduledAgain() {
		UrolifeApp app = AppTestSupport.application();
		// After the boot broadcast, hourlyAlarm must find the hourly alarm again, set by whichever
		// receiver handles boot.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		AppTestSupport.idle();
		hourlyAlarm(app);
	}

	/**
	 * Today's date at that hour and minute; seconds and milliseconds keep their current values, so
	 * each time falls somewhere inside that minute.
	 */
	static Date at(int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		return calendar.getTime();
	}

	@Test
	public void remindersAreDueAtTheirFrequencysRoundedHoursWhileNotExpired() {
		Date start = new Date(System.currentTimeMillis() - 2 * DAY);
		// Row f - 1 lists the whole hours at which a reminder taken f times a day is due, and no
		// other hour may be due.
		int[][] dueHours = {{8}, {8, 20}, {8, 12, 20}, {8, 12, 16, 20}};
		for (int frequency = 1; frequency <= 4; frequency++) {
			Reminder reminder = new Reminder(1, 0, "x", start, 5, frequency, 1);
			String due = "";
			for (int hour = 0; hour < 24; hour++) {
				if (reminder.isDue(at(hour, 0))) {
					// Building a comma-separated string lets a single assertion show the full list
					// of due hours on failure.
					due += hour + ",";
				}
			}
			String expected = "";
			for (int hour : dueHours[frequency - 1]) {
				expected += hour + ",";
			}
			assertEquals(expected, due);
		}
		Reminder daily = new Reminder(1, 0, "x", start, 5, 1, 1);
		// Around 08:00, due at minute level means after 07:30 and up to 08:30: 07:30 and 08:31
		// fall outside, 07:31 and 08:30 inside.
		assertFalse(daily.isDue(at(7, 30)));
		assertTrue(daily.isDue(at(7, 31)));
		assertTrue(daily.isDue(at(8, 30)));
		assertFalse(daily.isDue(at(8, 31)));

		Date now = new Date();
		// Expiry cases: a start tomorrow counts as expired; a start three days back with fifth
		// argument 2 is expired; one millisecond back, 0 is expired but 1 is not.
		assertTrue(new Reminder(1, 0, "x", new Date(now.getTime() + DAY), 5, 1, 1).isExpired(now));
		assertTrue(new Reminder(1, 0, "x", new Date(now.getTime() - 3 * DAY), 2, 1, 1).isExpired(now));
		assertTrue(new Reminder(1, 0, "x", new Date(now.getTime() - 1), 0, 1, 1).isExpired(now));
		assertFalse(new Reminder(1, 0, "x", new Date(now.getTime() - 1), 1, 1, 1).isExpired(now));
	}
}
