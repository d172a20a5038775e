/*
 * Turns seek bar movement into a patient age and redraws the home screen.
 */
package com.ixmero.urolife.screen;

import android.widget.SeekBar;

import com.ixmero.urolife.model.Patient;

class AgeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final HomeFragment fragment;

	AgeSeekBarListener(HomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is offset by 12, so progress 0 gives age 12 and HomeFragment's maximum of 88
		// gives age 100.
		Patient.setAge(progress + 12);
		fragment.updateUi();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
