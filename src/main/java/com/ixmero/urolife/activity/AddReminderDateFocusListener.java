package com.ixmero.urolife.activity;

import android.view.View;

import java.util.Date;

/**
 * Classe che gestisce i focus sulla textview "date".
 */
class AddReminderDateFocusListener implements View.OnFocusChangeListener
{
	final AddReminderActivity activity;

	/**
	 * Costruttore della classe, che prende come parametro l'activity in cui è utilizzata la textview.
	 *
	 * @param activity Activity in cui si trova la textview
	 */
	AddReminderDateFocusListener(AddReminderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		// Only gaining focus opens the picker; losing focus does nothing.
		if(hasFocus)
			activity.showDatePicker(activity.dateInput, activity.dateFormat.format(new Date()));
	}
}
