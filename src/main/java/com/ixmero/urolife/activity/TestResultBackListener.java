package com.ixmero.urolife.activity;

import android.view.View;

/**
 * Classe che gestisce i click sul bottone "indietro" della schermata dei risultati del test.
 */
class TestResultBackListener implements View.OnClickListener
{
	/**
	 * Sends the back button through the activity's own onBackPressed, so it behaves like system
	 * back.
	 */
	final TestResultActivity activity;

	/**
	 * Costruttore della classe, che prende come parametro l'activity in cui è utilizzato il bottone.
	 *
	 * @param activity Activity in cui si trova il bottone
	 */
	TestResultBackListener(TestResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
