/*
 * Shows a result text sent by the caller and goes back with a slide animation.
 */
package com.ixmero.urolife.activity;

import android.os.Bundle;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;

import com.ixmero.urolife.R;

/**
 * Classe che mostra il risultato di un test, ricevuto nell'extra "testo".
 */
public class TestResultActivity extends FragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls, which look up views in this layout.
		setContentView(R.layout.activity_risultato_test);

		((TextView) findViewById(R.id.risultato_testo)).setText(getIntent().getStringExtra("testo"));
		findViewById(R.id.risultato_back).setOnClickListener(new TestResultBackListener(this));
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Runs after super so that the slide replaces the default closing transition when back
		// finishes the activity.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
