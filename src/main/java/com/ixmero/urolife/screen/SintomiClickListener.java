/*
 * Builds a SymptomsFragment from the items currently selected in the owner's checklist adapter and
 * shows it on the current tab's stack, titled with the tab_patologie string.
 */
package com.ixmero.urolife.screen;

import android.view.View;

import com.ixmero.urolife.R;
import com.ixmero.urolife.widget.CustomFragmentTabHost;

class SintomiClickListener implements View.OnClickListener {

    final SintomiFragment owner;

    SintomiClickListener( SintomiFragment owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View v ) {
        CustomFragmentTabHost.showFragment( owner.getActivity(), SymptomsFragment.newInstance( owner.adapter.getSelectedItems() ),
                owner.getString( R.string.tab_patologie ) );
    }
}
