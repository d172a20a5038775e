/*
 * Builds one button per Diagnosis, each opening its test through TestClickListener, and adds them
 * to an animated layout that plays its animations every time the screen resumes.
 */
package com.ixmero.urolife.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixmero.urolife.R;
import com.ixmero.urolife.model.Diagnosis;
import com.ixmero.urolife.widget.AnimatedLinearLayout;
import com.ixmero.urolife.widget.TitledFragment;

import java.util.ArrayList;

public class TestListFragment extends TitledFragment {
	View rootView;
	AnimatedLinearLayout testsLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(com.ixmero.urolife.R.layout.fragment_testlist, container, false);
		testsLayout = (AnimatedLinearLayout) rootView.findViewById(com.ixmero.urolife.R.id.test_animatedlinearlayout);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clearing first keeps buttons from piling up, since onResume runs again each time the
		// screen returns.
		testsLayout.removeAllViews();

		ArrayList<Button> buttons = new ArrayList<Button>();
		// Every button gets full width, the height from test_button_h and a bottom margin from
		// test_button_bottom_margin; one params object is passed for all of them.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.test_button_h));
		layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.test_button_bottom_margin));
		for(Diagnosis t : Diagnosis.getDiagnoses(getActivity())){
			Button b = t.createButton(getActivity());
			b.setOnClickListener(new TestClickListener(this, t));
			buttons.add(b);
		}
		testsLayout.addViews(buttons, layoutParams);
		testsLayout.startAnimations();
	}
}
