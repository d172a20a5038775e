package com.ixmero.urolife.widget;

/**
 * Fragment that carries a title. m() passes it to TitleBar, which shows the tab name when it is
 * null.
 */
public class TitledFragment extends b.a.a.a.g {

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
    public void m() {
        TitleBar.setTitolo( getTitle() );
        super.m();
    }
}
