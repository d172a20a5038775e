package com.ixmero.urolife.widget;

import android.support.v4.app.Fragment;

/**
 * Fragment that carries a title. onResume() passes it to TitleBar, which shows the tab name when
 * it is null.
 */
public class TitledFragment extends Fragment {

    private String title;

    public String getTitle() {
        return title;
    }

    public void showBackButton() {
        TitleBar.setBackVisibility( true );
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    @Override
    public void onResume() {
        TitleBar.setTitolo( getTitle() );
        super.onResume();
    }
}
