/*
 * Stores the sex code fixed at construction in Patient and redraws the home screen; HomeFragment
 * passes 0 for its male button and 1 for its female button.
 */
package com.ixmero.urolife.screen;

import android.view.View;

import com.ixmero.urolife.model.Patient;

class GenderClickListener implements View.OnClickListener {
	
	final HomeFragment fragment;
	int gender;
	
	public GenderClickListener(HomeFragment fragment, int gender){
		this.fragment = fragment;
		this.gender = gender;
	}
	
	@Override
	public void onClick(View v) {
		Patient.setSex(gender);
		fragment.updateUi();
	}
}
