package com.ixmero.urolife;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list of its own and never adds them to the
 * TabWidget; this one, registered in robolectric.properties, lets the platform's TabHost run.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}
}
