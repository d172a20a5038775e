/*
 * Opens the bibliography page in a WebViewFragment when the info screen's button is clicked, using
 * the fragment's activity to show it and a string resource as the tab title.
 */
package com.ixmero.urolife.screen;

import android.view.View;

import com.ixmero.urolife.R;
import com.ixmero.urolife.widget.CustomFragmentTabHost;

class BibliographyClickListener implements View.OnClickListener {

	final InfoFragment fragment;

	BibliographyClickListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		WebViewFragment bibliographyFragment = WebViewFragment
				.newInstance("bibliografia.html");
		CustomFragmentTabHost.showFragment(fragment.getActivity(), bibliographyFragment,
				fragment.getString(R.string.info_bibliografia));
	}
}
