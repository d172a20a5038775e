/*
 * Robolectric test of the info tab, the fifth tab (index 4) of the main activity's TabHost. It
 * checks that each of two labels starts an ACTION_VIEW intent for its own site URL string, and
 * that the bibliography entry loads the bundled bibliography page into the shared web view and
 * sets the title bar text.
 */
package com.ixmero.urolife.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixmero.urolife.AppTestSupport;
import com.ixmero.urolife.R;
import com.ixmero.urolife.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	@Test
	public void labelsOpenTheirWebsitesAndTheBibliographyOpensInTheTab() {
		MainActivity main = AppTestSupport.startAgreed();
		((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4).performClick();
		AppTestSupport.idle();

		// labels and urls are parallel arrays: the label at index i must open the URL string at
		// the same index.
		int[] labels = {R.id.info_sito, R.id.info_sito_urolife};
		int[] urls = {R.string.url_urologia, R.string.url_urololife};
		for (int i = 0; i < labels.length; i++) {
			main.findViewById(labels[i]).performClick();
			// Each pass takes the intent its own click started; if a label started nothing this
			// gives null and the test fails on getAction.
			Intent view = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(main.getString(urls[i]), view.getDataString());
		}

		main.findViewById(R.id.info_bibliografia).performClick();
		AppTestSupport.idle();
		assertEquals("file:///android_asset/bibliografia.html",
				shadowOf((WebView) main.findViewById(R.id.web_webview)).getLastLoadedUrl());
		assertEquals(main.getString(R.string.info_bibliografia),
				((TextView) main.findViewById(R.id.titlebar_titolo)).getText().toString());
	}
}
