/*
 * Lists pathologies filtered by the patient's sex; the list is rebuilt with a new adapter and
 * click listener on each resume, so a sex changed on the home screen shows on return.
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
import com.ixmero.urolife.model.Patient;
import com.ixmero.urolife.widget.TitledFragment;

import java.util.ArrayList;

public class PathologyListFragment extends TitledFragment {
	
	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = (ListView) inflater.inflate(R.layout.fragment_patologie, container, false);
		return listView;
	}

	@Override
	public void onResume() {
		super.onResume();
		ArrayList<Pathology> pathologies = Pathology.getPathologies(getActivity());
		ArrayList<Pathology> filteredPathologies = new ArrayList<Pathology>();
		for(Pathology p : pathologies){
			// With no sex chosen (-1) every pathology is kept; otherwise a pathology stays when
			// getUrgency() is -1 or equals the sex code, so sex 0 keeps -1 and 0 and drops 1.
			if(Patient.getSex() == -1 || p.getUrgency() == -1 || p.getUrgency() == Patient.getSex()){
				filteredPathologies.add(p);
			}
		}
		listView.setAdapter(new TextItemAdapter(getActivity(), filteredPathologies));
		listView.setOnItemClickListener(new PathologyItemClickListener(PathologyListFragment.this));
	}
}
