/*
 * Clicking start on the home screen switches the main activity to its second tab through a static
 * call.
 */
package com.ixmero.urolife.screen;

import android.view.View;

import com.ixmero.urolife.activity.MainActivity;

class StartClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	StartClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MainActivity.selectSecondTab();
	}
}
