/*
 * Opens a WebViewFragment for a target path chosen by the detail screen, also passing the
 * pathology's intervention file when it has one, and reuses the current detail fragment's title
 * for the tab.
 */
package com.ixmero.urolife.screen;

import android.view.View;

import com.ixmero.urolife.widget.CustomFragmentTabHost;

class DetailLinkListener implements View.OnClickListener {

	final PathologyDetailFragment fragment;
	String target;

	DetailLinkListener(PathologyDetailFragment fragment, String target) {
		this.fragment = fragment;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		WebViewFragment webViewFragment;
		// hasIntervention decides between the two-argument and the one-argument WebViewFragment
		// factory.
		if(fragment.pathology.hasIntervention(fragment.getActivity())){
			webViewFragment = WebViewFragment.newInstance(target, fragment.pathology.getInterventionFile());
			CustomFragmentTabHost.showFragment(fragment.getActivity(), webViewFragment, fragment.getTitle());
		} else {
			webViewFragment = WebViewFragment.newInstance(target);
			CustomFragmentTabHost.showFragment(fragment.getActivity(), webViewFragment, fragment.getTitle());
		}
	}
}
