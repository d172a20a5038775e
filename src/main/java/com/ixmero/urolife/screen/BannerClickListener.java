/*
 * The static TestFragment.bannerUrl is read only at click time, so whatever value it holds at that
 * moment is what opens.
 */
package com.ixmero.urolife.screen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the banner's URL, TestFragment.bannerUrl, in a browser.
 */
class BannerClickListener implements View.OnClickListener {

    final TestFragment owner;

    BannerClickListener( TestFragment owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View v ) {
        owner.getActivity().startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( TestFragment.bannerUrl ) ) );
    }
}
