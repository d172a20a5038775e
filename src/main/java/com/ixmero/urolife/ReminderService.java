/*
 * Cannot be bound; work begins in onCreate, so a start that finds the service already alive runs
 * no new pass.
 */
package com.ixmero.urolife;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs one ReminderServiceTask pass on its own thread each time it is created.
 */
public class ReminderService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		new Thread(new ReminderServiceTask(this)).start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
