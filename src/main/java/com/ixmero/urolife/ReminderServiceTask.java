/*
 * Asks the application to post notifications for due reminders, then stops the owning service.
 */
package com.ixmero.urolife;

class ReminderServiceTask implements Runnable {

	final ReminderService service;
	
	ReminderServiceTask(ReminderService service) {
		this.service = service;
	}
	@Override
	public void run() {
		((UrolifeApp) service.getApplication()).notifyDueReminders();
		service.stopSelf();
	}

}
