/*
 * Opens a TestFragment for the Diagnosis given at construction, titling the tab with the diagnosis
 * name; one listener is made per button, so each click carries its own diagnosis.
 */
package com.ixmero.urolife.screen;

import android.view.View;

import com.ixmero.urolife.model.Diagnosis;
import com.ixmero.urolife.widget.CustomFragmentTabHost;

class TestClickListener implements View.OnClickListener {
	
	final TestListFragment fragment;
	private final Diagnosis test;
	
	TestClickListener(TestListFragment fragment, Diagnosis test) {
		this.fragment = fragment;
		this.test = test;
	}
	
	@Override
	public void onClick(View view) {
		CustomFragmentTabHost.showFragment(fragment.getActivity(), TestFragment.newInstance(test), test.getName());
	}
}
