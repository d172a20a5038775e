/*
 * Application object that owns one writable SQLite database and two SharedPreferences files, all
 * opened in onCreate, which must run before any other method here. Reminders are mapped to and
 * from Reminders rows, with dates stored as epoch milliseconds. The preferences hold the
 * first-launch flag, the terms agreement and a mail address. notifyDueReminders loads every
 * reminder and posts a notification for each one that is due during daytime hours.
 */
package com.ixmero.urolife;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;

import android.support.v4.app.NotificationCompat;

import com.ixmero.urolife.model.Reminder;

import debug.DebugLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UrolifeApp extends Application {
	SharedPreferences mailPreferences;
	private SharedPreferences installationPreferences;

	private SQLiteDatabase database;
	
	/**
	 * Returns null for an SQL NULL; otherwise returns a Calendar set to the stored milliseconds.
	 */
	private static Calendar readCalendar(Cursor cursor, int index) {
		Calendar calendar = null;
			if (!cursor.isNull(index)) {
				calendar = Calendar.getInstance();
				calendar.setTimeInMillis(cursor.getLong(index));
			}
			return calendar;
		}
	
		private static Calendar readCalendarByColumn(Cursor cursor, String column) {
		int index = cursor.getColumnIndex(column);
		return readCalendar(cursor, index);
	}
	
	/**
	 * Shared by insert and update; it never sets id. The value from getOrder goes into the
	 * dosaggio column, and loadReminders reads it back from there.
	 */
	private void putReminderValues(Reminder reminder, ContentValues values) {
		values.put("tipo_farmaco", reminder.getType());
		values.put("nome", reminder.getText());
		if (reminder.getDate() != null) {
			values.put("inizio_terapia", reminder.getDate().getTime());
		} else {
			values.putNull("inizio_terapia");
		}
		values.put("durata_giorni", reminder.getDays());
		values.put("volte_al_giorno", reminder.getFrequency());
		values.put("dosaggio", reminder.getOrder());
	}

	private static Date readDate(Cursor cursor, String column) {
		Calendar calendar = readCalendarByColumn(cursor, column);
		return calendar != null ? calendar.getTime() : null;
	}

	
	/**
	 * The notification id is the reminder id cast to int, so reposting the same reminder replaces
	 * its earlier notification.
	 */
	private void showReminderNotification(Reminder reminder) {
		NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Uri notificationSound = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// Costruisco l'icona laterale
		Bitmap largeIconBitmap = BitmapFactory.decodeResource(this
				.getResources(), reminder.getNotificationIconRes());
		// Creo l'intent esplicito
		Intent clickIntent = new Intent(this,
				SplashActivity.class);

		// Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so they share one
		// PendingIntent, and all of them open SplashActivity.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// For example, text "X" with order 2 gives "X - 2 x " followed by the type name.
		String text = reminder.getText() + " - " + reminder.getOrder() + " x "
				+ reminder.getTypeName(this);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
		.setSmallIcon(reminder.getNotificationIconRes())
		.setLargeIcon(largeIconBitmap).setAutoCancel(true)
		.setContentTitle(getString(R.string.app_name)).setStyle(
				new NotificationCompat.BigTextStyle().bigText(text)).setContentText(text).setSound(
				notificationSound)
		.setVibrate(new long[] { 500, 500, 500, 500, 500 });
		builder.setContentIntent(pendingIntent);
		mNM.notify((int) reminder.getId(), builder.build()); // Lancia la
		// notifica
	}
	

	
	/**
	 * The address is committed synchronously before the network task starts; the task only runs
	 * when online, yet isActive turns true either way.
	 */
	public void saveMailAddress(String mail) {
		mailPreferences.edit().putString("mailAddress", mail).commit();
		if (isOnline())
			new MailAddressTask(this, mail).execute();
	}
	
	public void setTermsAgreed(boolean value) {
		installationPreferences.edit().putBoolean("termsAgreed", value).commit();
	}

	public boolean hasAgreedToTerms() {
		return installationPreferences.getBoolean("termsAgreed", false);
	}
	
	/**
	 * True when at least one row with that id was removed.
	 */
	public boolean deleteReminder(long id) {
		long deletedRows = database.delete("Reminders", "id=" + id, null);
		return (deletedRows > 0);
	}


	/**
	 * A null id lets SQLite assign one. SQLiteDatabase.insert returns -1 on failure, and the
	 * reminder receives that value as well.
	 */
	public boolean insertReminder(Reminder reminder) {
		ContentValues values = new ContentValues();
		values.putNull("id");
		putReminderValues(reminder, values);
		long id = database.insert("Reminders", null, values);
		reminder.setId(id);
		return (id > 0);
	}
	
	/**
	 * Has a side effect: the first call ever writes the flag, so only that one call returns true,
	 * and a second call in the same launch returns false.
	 */
	public boolean isFirstLaunch() {
		
		if (installationPreferences.contains("installationChecked")) {
			return false;
		}
		else {
			installationPreferences.edit().putBoolean("installationChecked", true).commit();
			return true;
		
		}
	}
	
	/**
	 * True when a row with the reminder's id was changed.
	 */
	public boolean updateReminder(Reminder reminder) {
		ContentValues values = new ContentValues();
		putReminderValues(reminder, values);
		long updatedRows = database.update("Reminders", values, "id=" + reminder.getId(), null);
		return (updatedRows > 0);
	}
	
	/**
	 * True once any mail address has been saved, whether or not it was sent.
	 */
	public boolean isActive() {
		return mailPreferences.contains("mailAddress");
	}
	
	/**
	 * Needs an active network that is both available and connected; otherwise it logs and returns
	 * false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {
			DebugLog.log("Internet Connection Not Present");
			return false;
		}
	}
	
	/**
	 * Hours 7 to 21 inclusive qualify, so 21:45 still notifies and 22:00 does not; each loaded
	 * reminder is tested against the same instant.
	 */
	public void notifyDueReminders() {
		Calendar now = Calendar.getInstance();
		int currentHour = now.get(Calendar.HOUR_OF_DAY);
		if (currentHour>=7 && currentHour<=21) {
		 List<Reminder> reminders = loadReminders();
		 for (Reminder reminder : reminders) {
			 if (reminder.isDue(now.getTime())) {
				 showReminderNotification(reminder);
			 }
		 }
	}
	}
	
	/**
	 * Reads every row, ordered by start date, into Reminder objects; the cursor is closed after
	 * the loop.
	 */
	public List loadReminders() {
		List<Reminder> result = new ArrayList<Reminder>();
		Cursor cursor = database.rawQuery("SELECT * FROM Reminders ORDER BY inizio_terapia", null);
		while (cursor.moveToNext()) {
			Reminder reminder = new Reminder(
					cursor.getLong(cursor.getColumnIndex("id")),
					cursor.getInt(cursor.getColumnIndex("tipo_farmaco")),
					cursor.getString(cursor.getColumnIndex("nome")),
					readDate(cursor, "inizio_terapia"),
					cursor.getInt(cursor.getColumnIndex("durata_giorni")),
					cursor.getInt(cursor.getColumnIndex("volte_al_giorno")),
					cursor.getInt(cursor.getColumnIndex("dosaggio"))
					);
			result.add(reminder);
		}
		cursor.close();
		return result;
	}
	
	/**
	 * getWritableDatabase creates the schema through ReminderDbHelper.onCreate on the very first
	 * run.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		ReminderDbHelper helper = new ReminderDbHelper(this);
		mailPreferences = this.getSharedPreferences("mailPreferences",
				Context.MODE_PRIVATE);

		installationPreferences = this.getSharedPreferences("installationPreference", Context.MODE_PRIVATE);
		

		database = helper.getWritableDatabase();
	}
}
