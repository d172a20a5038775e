/*
 * Detail screen for one Pathology passed in as a parcelable argument: it loads the pathology's
 * HTML asset into a WebView and shows exam and therapy buttons that open further pages through
 * DetailLinkListener. Button color follows the sex stored in Patient, and the button row is hidden
 * when the pathology has no exam, therapy or intervention.
 */
package com.ixmero.urolife.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixmero.urolife.R;
import com.ixmero.urolife.model.Pathology;
import com.ixmero.urolife.model.Patient;
import com.ixmero.urolife.widget.TitledFragment;

public class PathologyDetailFragment extends TitledFragment {

	/**
	 * Package-visible because DetailLinkListener reads it to check for and fetch the intervention
	 * file.
	 */
	Pathology pathology;
	private WebView webView;
	private Button examsButton;
	private Button therapiesButton;
	private LinearLayout buttonsLayout;

	/**
	 * Creates a new instance of the fragment showing the given pathology.
	 * 
	 * @param p The pathology to show
	 * @return New instance of PathologyDetailFragment
	 */
	public static PathologyDetailFragment newInstance(Pathology p) {
		Bundle args = new Bundle();
		args.putParcelable("patologia", p);
		PathologyDetailFragment fragment = new PathologyDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_dettaglio_patologia, container, false);
		// Reads back the key written by newInstance; the two must match.
		pathology = getArguments().getParcelable("patologia");
		webView = (WebView) v.findViewById(R.id.dettaglio_webview);
		examsButton = (Button) v.findViewById(R.id.dettaglio_button_esami);
		therapiesButton = (Button) v.findViewById(R.id.dettaglio_button_terapie);
		buttonsLayout = (LinearLayout) v.findViewById(R.id.layout_pulsanti);

		// The exam button depends on hasExam, while the therapies button is always shown, even if
		// the pathology has no therapy.
		examsButton.setVisibility((pathology.hasExam(getActivity())) ? View.VISIBLE : View.GONE);
		therapiesButton.setVisibility(View.VISIBLE);
		int buttonColor;
		// Sex 0 gives blue, 1 gives magenta, and -1 or any other value gives grey.
		switch(Patient.getSex()){
		case 0:
			buttonColor = R.color.blu;
			break;
		case 1:
			buttonColor = R.color.magenta;
			break;
		default:
			buttonColor = R.color.grigio;
			break;
		}
		examsButton.setBackgroundColor(getResources().getColor(buttonColor));
		therapiesButton.setBackgroundColor(getResources().getColor(buttonColor));


		if(!pathology.hasExam(getActivity()) && !pathology.hasTherapy(getActivity()) && !pathology.hasIntervention(getActivity())){
			buttonsLayout.setVisibility(View.GONE);
		} else {
			buttonsLayout.setVisibility(View.VISIBLE);
		}
		// Targets are the prefixes esami/ and terapie/ joined to the pathology's file names and
		// handed on to WebViewFragment.
		examsButton.setOnClickListener(new DetailLinkListener(this, "esami/" + pathology.getExamFile()));
		therapiesButton.setOnClickListener(new DetailLinkListener(this, "terapie/" + pathology.getTherapyFile()));
		WebSettings settings = webView.getSettings();
		settings.setFixedFontFamily("Arial");
		webView.loadUrl("file:///android_asset/" + pathology.getAssetPath());
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
