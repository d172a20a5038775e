/*
 * Opens the detail screen for the Pathology at the tapped row of the symptom results list, titled
 * with the pathology's title.
 */
package com.ixmero.urolife.screen;

import android.view.View;
import android.widget.AdapterView;

import com.ixmero.urolife.model.Pathology;
import com.ixmero.urolife.widget.CustomFragmentTabHost;

class SymptomItemClickListener implements AdapterView.OnItemClickListener {
	
	final SymptomsFragment fragment;
	
	SymptomItemClickListener(SymptomsFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView adapter, View view, int position, long id) {
		// The cast needs every adapter item to be a Pathology.
		Pathology pathology = (Pathology) adapter.getItemAtPosition(position);
		PathologyDetailFragment pathologyDetail = PathologyDetailFragment.newInstance(pathology);
		CustomFragmentTabHost.showFragment(fragment.getActivity(), pathologyDetail, pathology.getTitle());
	}

}
