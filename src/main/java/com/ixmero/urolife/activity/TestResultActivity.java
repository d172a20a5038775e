package com.ixmero.urolife.activity;

import android.os.Bundle;
import android.widget.TextView;

import b.a.a.a.j;

import com.ixmero.urolife.R;

/**
 * Classe che mostra il risultato di un test, ricevuto nell'extra "testo".
 */
public class TestResultActivity extends j
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_risultato_test);

		((TextView) findViewById(R.id.risultato_testo)).setText(getIntent().getStringExtra("testo"));
		findViewById(R.id.risultato_back).setOnClickListener(new TestResultBackListener(this));
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
