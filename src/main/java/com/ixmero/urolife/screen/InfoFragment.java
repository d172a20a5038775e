/*
 * Info screen whose two text labels each open a URL taken from a string resource and whose button
 * opens the bibliography page, each through a listener built here with this fragment.
 */
package com.ixmero.urolife.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixmero.urolife.R;
import com.ixmero.urolife.widget.TitledFragment;

public class InfoFragment extends TitledFragment {

	Button bibliographyButton;
	TextView websiteLabel;
	TextView urololifeLabel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_info, container, false);

		websiteLabel = (TextView) v.findViewById(R.id.info_sito);
		urololifeLabel = (TextView) v.findViewById(R.id.info_sito_urolife);
		bibliographyButton = (Button) v.findViewById(R.id.info_bibliografia);

		// getString runs when the view is created, so each listener gets the URL text as resolved
		// at that moment.
		websiteLabel.setOnClickListener(new UrlClickListener(this, getString(R.string.url_urologia)));
		urololifeLabel.setOnClickListener(new UrlClickListener(this, getString(R.string.url_urololife)));
		bibliographyButton.setOnClickListener(new BibliographyClickListener(this));
		return v;
	}
}
