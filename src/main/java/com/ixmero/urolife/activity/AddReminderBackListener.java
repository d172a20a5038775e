package com.ixmero.urolife.activity;

import android.view.View;

/**
 * Classe che gestisce i click sul bottone "indietro".
 */
class AddReminderBackListener implements View.OnClickListener
{
	/**
	 * Delegates to onBackPressed so the back button gets the same slide animation as system back.
	 */
	final AddReminderActivity activity;

	/**
	 * Costruttore della classe, che prende come parametro l'activity in cui è utilizzato il bottone.
	 *
	 * @param activity Activity in cui si trova il bottone
	 */
	AddReminderBackListener(AddReminderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
