/*
 * Home screen where the user picks a sex and an age before starting. Both choices live in static
 * Patient state: the listeners write it and call updateUi, which reads it back to set the age
 * label, seek bar, button images and start button. onResume repeats the redraw, so returning to
 * the screen shows the stored values.
 */
package com.ixmero.urolife.screen;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixmero.urolife.R;
import com.ixmero.urolife.model.FeatureFlags;
import com.ixmero.urolife.model.Patient;
import com.ixmero.urolife.widget.TitleBar;
import com.ixmero.urolife.widget.TitledFragment;

public class HomeFragment extends TitledFragment {

	private ImageButton femaleButton;
	private ImageButton maleButton;
	private SeekBar ageSeekBar;
	private TextView ageLabel;
	private Button startButton;
	private AnimationDrawable femaleAnimation;
	private AnimationDrawable maleAnimation;
	private AnimationDrawable femaleBackgroundAnimation;

	final void updateUi(){
		ageLabel.setText(Patient.getAge() + "");
		// Age 12 maps to progress 0; writing the same age back yields the same progress, so the
		// round trip through AgeSeekBarListener stops after one pass.
		ageSeekBar.setProgress(Patient.getAge() - 12);
		// While FeatureFlags.enabled is set, the start button stays disabled whatever the sex; the
		// flag is cleared here, so the next redraw goes through the switch unless the flag is set
		// again.
		if(FeatureFlags.enabled){
			// play the icon animations once, then clear the flag
			maleAnimation.start();
			femaleAnimation.start();
			startButton.setEnabled(false);
			startButton.setBackgroundResource(R.drawable.inizia_disabled);
			startButton.setTextColor(getResources().getColor(R.color.grigio));
			FeatureFlags.enabled = false;
		} else {
			// Sex -1 means nothing chosen, so start stays disabled and both icons are plain; 0 and
			// 1 enable start and highlight the male button in blue or the female button in
			// magenta. Any other value changes nothing.
			switch (Patient.getSex()) {
			case -1:
				startButton.setEnabled(false);
				startButton.setBackgroundResource(R.drawable.inizia_disabled);
				startButton.setTextColor(getResources().getColor(R.color.grigio));
				maleButton.setImageDrawable(getResources().getDrawable(R.drawable.icona_uomo));
				maleButton.setBackgroundColor(Color.TRANSPARENT);
				femaleButton.setImageDrawable(getResources().getDrawable(R.drawable.icona_donna));
				femaleButton.setBackgroundColor(Color.TRANSPARENT);
				break;
			case 0:
				startButton.setEnabled(true);
				startButton.setBackgroundResource(R.drawable.inizia_uomo);
				startButton.setTextColor(getResources().getColor(R.color.bianco));
				maleButton.setImageDrawable(getResources().getDrawable(R.drawable.icona_uomo_selezionato));
				maleButton.setBackgroundColor(getResources().getColor(R.color.blu));
				femaleButton.setImageDrawable(getResources().getDrawable(R.drawable.icona_donna_non_selezionato));
				femaleButton.setBackgroundColor(Color.TRANSPARENT);
				break;
			case 1:
				startButton.setEnabled(true);
				startButton.setBackgroundResource(R.drawable.inizia_donna);
				startButton.setTextColor(getResources().getColor(R.color.bianco));
				maleButton.setImageDrawable(getResources().getDrawable(R.drawable.icona_uomo_non_selezionato));
				maleButton.setBackgroundColor(Color.TRANSPARENT);
				femaleButton.setImageDrawable(getResources().getDrawable(R.drawable.icona_donna_selezionato));
				femaleButton.setBackgroundColor(getResources().getColor(R.color.magenta));
				break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home, container, false);
		femaleButton = (ImageButton) v.findViewById(R.id.home_donna);
		maleButton = (ImageButton) v.findViewById(R.id.home_uomo);
		ageLabel = (TextView) v.findViewById(R.id.home_anni);
		ageSeekBar = (SeekBar) v.findViewById(R.id.home_eta_seekbar);
		startButton = (Button) v.findViewById(R.id.home_inizia);
		// The layout must give both buttons animation drawables and the female button an animation
		// background, or these casts throw ClassCastException.
		maleAnimation = (AnimationDrawable) maleButton.getDrawable();
		femaleAnimation = (AnimationDrawable) femaleButton.getDrawable();
		femaleBackgroundAnimation = (AnimationDrawable) femaleButton.getBackground();

		femaleButton.setOnClickListener(new GenderClickListener(this, 1));
		maleButton.setOnClickListener(new GenderClickListener(this, 0));
		// Max 88 plus the offset of 12 in AgeSeekBarListener gives ages 12 to 100.
		ageSeekBar.setMax(88);
		ageSeekBar.setOnSeekBarChangeListener(new AgeSeekBarListener(this));
		startButton.setOnClickListener(new StartClickListener(this));

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// updateUi runs on each resume so the screen matches the current Patient values.
		TitleBar.setReminderVisibility(true);
		updateUi();
	}
}
