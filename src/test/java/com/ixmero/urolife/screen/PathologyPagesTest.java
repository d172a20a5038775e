/*
 * Robolectric tests of the pathology pages: the list in the third tab (index 2), each pathology's
 * detail page, the exam, therapy and intervention pages it opens in the shared web view, and the
 * back path through them. The static helpers are shared by all tests: openList switches tab and
 * returns the fragment's view as a ListView, open clicks the row whose Pathology title matches,
 * and current and url read the resulting fragment and loaded asset. Every step that changes the
 * screen is followed by AppTestSupport.idle before its views are read.
 */
package com.ixmero.urolife.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixmero.urolife.AppTestSupport;
import com.ixmero.urolife.R;
import com.ixmero.urolife.activity.MainActivity;
import com.ixmero.urolife.model.Pathology;
import com.ixmero.urolife.model.Patient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathologyPagesTest {

	/**
	 * Returns whichever fragment now fills realtabcontent, so a test can check which page a
	 * navigation step left showing.
	 */
	static Fragment current(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
	}

	static ListView openList(MainActivity main) {
		((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
		AppTestSupport.idle();
		return (ListView) current(main).getView();
	}

	/**
	 * Clicks the first Pathology whose title matches exactly, passing a null view and id 0; a
	 * title that is not listed fails the test with an AssertionError instead of silently clicking
	 * nothing.
	 */
	static void open(MainActivity main, ListView list, String title) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((Pathology) list.getAdapter().getItem(i)).getTitle().equals(title)) {
				list.performItemClick(null, i, 0);
				AppTestSupport.idle();
				return;
			}
		}
		throw new AssertionError(title + " not listed");
	}

	static String url(MainActivity main, int webView) {
		return shadowOf((WebView) main.findViewById(webView)).getLastLoadedUrl();
	}

	@Test
	public void listDetailExamsAndBackToTheList() {
		MainActivity main = AppTestSupport.startAgreed();
		ListView list = openList(main);
		// With no sex chosen all 28 pathologies are listed, against 11 in the sex-filtered test
		// below.
		assertEquals(28, list.getAdapter().getCount());

		open(main, list, "Cistite");
		assertTrue(current(main) instanceof PathologyDetailFragment);
		assertEquals("file:///android_asset/patologie/CISTITE_UD_14_.HTML", url(main, R.id.dettaglio_webview));
		View exams = main.findViewById(R.id.dettaglio_button_esami);
		assertEquals(View.VISIBLE, exams.getVisibility());

		exams.performClick();
		AppTestSupport.idle();
		// The exam page reuses the detail page's file name, CISTITE_UD_14_.HTML, under esami
		// instead of patologie.
		assertEquals("file:///android_asset/esami/CISTITE_UD_14_.HTML", url(main, R.id.web_webview));
		assertEquals(View.GONE, main.findViewById(R.id.web_button_interventi).getVisibility());
		TextView back = main.findViewById(R.id.titlebar_back);
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals("Cistite", back.getText().toString());

		back.performClick();
		AppTestSupport.idle();
		assertTrue(current(main) instanceof PathologyDetailFragment);
		// Back moves one page at a time: the title bar back returned to the detail page, this
		// press returns to the list, and only the next press finishes the activity.
		main.onBackPressed();
		AppTestSupport.idle();
		assertTrue(current(main) instanceof PathologyListFragment);
		assertEquals(View.GONE, main.findViewById(R.id.titlebar_back).getVisibility());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void therapiesFallBackToTheDefaultPageAndInterventionsOpenTheirOwn() {
		MainActivity main = AppTestSupport.startAgreed();
		open(main, openList(main), "Balanite");
		assertEquals(View.GONE, main.findViewById(R.id.dettaglio_button_esami).getVisibility());
		main.findViewById(R.id.dettaglio_button_terapie).performClick();
		AppTestSupport.idle();
		// Balanite has no exam page, so its exam button is gone, and its therapy button opens
		// terapie/default.html rather than a page named after it.
		assertEquals("file:///android_asset/terapie/default.html", url(main, R.id.web_webview));

		main.onBackPressed();
		main.onBackPressed();
		AppTestSupport.idle();
		open(main, (ListView) current(main).getView(), "Calcolosi renale-ureterale");
		main.findViewById(R.id.dettaglio_button_terapie).performClick();
		AppTestSupport.idle();
		// Therapy and intervention pages share one file name, space included, in different
		// folders.
		assertEquals("file:///android_asset/terapie/CALCOLOSI RENALE-URETERALE_UD_12_.HTML", url(main, R.id.web_webview));
		main.findViewById(R.id.web_button_interventi).performClick();
		AppTestSupport.idle();
		assertEquals("file:///android_asset/interventi/CALCOLOSI RENALE-URETERALE_UD_12_.HTML", url(main, R.id.web_webview));
	}

	@Test
	public void theListShowsOnlyThePagesForTheChosenSex() {
		MainActivity main = AppTestSupport.startAgreed();
		// With sex 1 set before the list is built, only 11 rows appear, each with urgency -1;
		// after setSex(0) the count is read again from the list fragment shown on returning from
		// the reminders screen.
		Patient.setSex(1);
		ListView list = openList(main);
		assertEquals(11, list.getAdapter().getCount());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			assertEquals(-1, ((Pathology) list.getAdapter().getItem(i)).getUrgency());
		}
		Patient.setSex(0);
		main.findViewById(R.id.titlebar_reminder).performClick();
		AppTestSupport.idle();
		main.onBackPressed();
		AppTestSupport.idle();
		assertEquals(28, ((ListView) current(main).getView()).getAdapter().getCount());
	}
}
