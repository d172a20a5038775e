package com.ixmero.urolife.activity;

import android.view.View;

/**
 * Classe che gestisce i click sul bottone "save".
 */
class AddReminderSaveListener implements View.OnClickListener
{
	/**
	 * Validation and storage happen in save(); the screen closes only when every field is filled.
	 */
	final AddReminderActivity activity;

	/**
	 * Costruttore della classe, che prende come parametro l'activity in cui è utilizzato il bottone.
	 *
	 * @param activity Activity in cui si trova il bottone
	 */
	AddReminderSaveListener(AddReminderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.save();
	}
}
