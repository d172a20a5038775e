/*
 * Opens the detail screen for the Pathology at the tapped list position, titling the tab with the
 * pathology's title.
 */
package com.ixmero.urolife.screen;

import android.view.View;
import android.widget.AdapterView;

import com.ixmero.urolife.model.Pathology;
import com.ixmero.urolife.widget.CustomFragmentTabHost;

class PathologyItemClickListener implements AdapterView.OnItemClickListener {
	
	final PathologyListFragment fragment;
	
	PathologyItemClickListener(PathologyListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView adapter, View view, int position, long id) {
		// The cast needs the adapter to hold only Pathology objects, which is what
		// PathologyListFragment gives its TextItemAdapter.
		Pathology pathology = (Pathology) adapter.getItemAtPosition(position);
		PathologyDetailFragment pathologyDetail = PathologyDetailFragment.newInstance(pathology);
		CustomFragmentTabHost.showFragment(fragment.getActivity(), pathologyDetail, pathology.getTitle());
	}
}
