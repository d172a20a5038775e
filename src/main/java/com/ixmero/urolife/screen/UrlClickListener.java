/*
 * Each listener keeps the URL it was built with for an InfoFragment view and starts an ACTION_VIEW
 * intent through that fragment's activity.
 */
package com.ixmero.urolife.screen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the given URL in a browser.
 */
class UrlClickListener implements View.OnClickListener {

	final InfoFragment fragment;
	String url;

	UrlClickListener(InfoFragment fragment, String url) {
		this.fragment = fragment;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
