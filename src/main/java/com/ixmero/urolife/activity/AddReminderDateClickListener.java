package com.ixmero.urolife.activity;

import android.view.View;

import java.util.Date;

/**
 * Classe che gestisce i click sulla textview "date".
 */
class AddReminderDateClickListener implements View.OnClickListener
{
	final AddReminderActivity activity;

	/**
	 * Costruttore della classe, che prende come parametro l'activity in cui è utilizzata la textview.
	 *
	 * @param activity Activity in cui si trova la textview
	 */
	AddReminderDateClickListener(AddReminderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// The formatted current date is passed but ignored; the picker starts from the field's own
		// text.
		activity.showDatePicker(activity.dateInput, activity.dateFormat.format(new Date()));
	}
}
