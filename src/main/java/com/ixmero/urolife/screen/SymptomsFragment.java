/*
 * Shows the pathologies that match a list of Symptom objects passed as arguments: on each resume
 * it collects their ids, sorts them, asks Pathology for the matching entries, then fills the list
 * and sets its click listener.
 */
package com.ixmero.urolife.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixmero.urolife.R;
import com.ixmero.urolife.adapter.TextItemAdapter;
import com.ixmero.urolife.model.Pathology;
import com.ixmero.urolife.model.Symptom;
import com.ixmero.urolife.widget.TitledFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class SymptomsFragment extends TitledFragment {

	private ArrayList symptoms;
	private ListView listView;
	
	public static SymptomsFragment newInstance(ArrayList sintomi) {
		Bundle args = new Bundle();
		// The key "sintomi" must match the one read in onResume().
		args.putParcelableArrayList("sintomi", sintomi);
		SymptomsFragment symptomsFragment = new SymptomsFragment();
		symptomsFragment.setArguments(args);
		return symptomsFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = (ListView) inflater.inflate(R.layout.fragment_patologie, container, false);
		return listView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The field is only replaced when arguments exist; otherwise the list from an earlier
		// resume is reused.
		if(getArguments() != null){
			symptoms = getArguments().getParcelableArrayList("sintomi");
		}
		int[] codes = new int[symptoms.size()];
		for(int i = 0; i < symptoms.size(); i++){
			codes[i] = ((Symptom)symptoms.get(i)).getId();
		}
		// Sorting makes the lookup get the same array whatever order the symptoms came in, for
		// example ids 7 and 3 become {3, 7}.
		Arrays.sort(codes);
		ArrayList pathologies = Pathology.pathologiesForCodes(codes);
		listView.setAdapter(new TextItemAdapter(getActivity(), pathologies));
		listView.setOnItemClickListener(new SymptomItemClickListener(this));
	}
}
