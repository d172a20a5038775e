/*
 * Robolectric tests of the path from the home screen through the symptoms list to the matching
 * pathologies. Choosing a sex and an age enables and opens the symptoms tab, at most three
 * symptoms can be checked, and the result lists pathologies whose detail page opens on tap. The
 * last test checks the age filter, that every pathology's asset page exists, and that no bundle
 * claims file descriptors.
 */
package com.ixmero.urolife.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixmero.urolife.AppTestSupport;
import com.ixmero.urolife.R;
import com.ixmero.urolife.activity.MainActivity;
import com.ixmero.urolife.model.Pathology;
import com.ixmero.urolife.model.Patient;
import com.ixmero.urolife.model.Symptom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeSymptomsTest {

	static ListView openSymptoms(MainActivity main, int age) {
		Button start = main.findViewById(R.id.home_inizia);
		// The start button stays disabled until a sex is chosen; tapping the male option enables
		// it.
		assertFalse(start.isEnabled());
		main.findViewById(R.id.home_uomo).performClick();
		assertTrue(start.isEnabled());
		((SeekBar) main.findViewById(R.id.home_eta_seekbar)).setProgress(age - 12);
		assertEquals(age + "", ((TextView) main.findViewById(R.id.home_anni)).getText().toString());
		start.performClick();
		AppTestSupport.idle();
		TabHost tabHost = main.findViewById(android.R.id.tabhost);
		// Start switches the tab host to tab 1, the symptoms tab, and enables it.
		assertEquals(1, tabHost.getCurrentTab());
		assertTrue(tabHost.getTabWidget().getChildTabViewAt(1).isEnabled());
		return main.findViewById(R.id.sintomi_lista);
	}

	static CheckedTextView row(ListView list, int position) {
		// getChildAt counts only rows on screen, so the adapter position is shifted by the first
		// visible one; position 5 with row 3 first visible is child 2.
		return (CheckedTextView) list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static void tap(ListView list, int position) {
		row(list, position).performClick();
		AppTestSupport.idle();
	}

	@Test
	public void maleOfFortyChecksTwoSymptomsAndGetsTheirPathologies() {
		MainActivity main = AppTestSupport.startAgreed();
		// Before start, tab 1 is disabled, so the symptoms cannot be reached from the tab bar.
		assertFalse(((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).isEnabled());
		ListView symptoms = openSymptoms(main, 40);
		// 34 rows, the same count as the codes 1 to 34 used in the last test.
		assertEquals(34, symptoms.getAdapter().getCount());

		tap(symptoms, 0);
		tap(symptoms, 2);
		assertTrue(row(symptoms, 0).isChecked());
		// Replaces the content with the pathology fragment, whose root view is the ListView read
		// below.
		main.findViewById(R.id.sintomi_completed).performClick();
		AppTestSupport.idle();

		ListView pathologies = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < pathologies.getAdapter().getCount(); i++) {
			titles.add(((Pathology) pathologies.getAdapter().getItem(i)).getTitle());
		}
		// The whole printed list is compared, so the order matters as well as the titles.
		assertEquals("[Prostatite acuta, Prostatite cronica, Uretrite, Cistite, Calcolosi vescicale, "
				+ "Calcolosi renale-ureterale, Neoplasia vescicale, Fimosi, Balanite, "
				+ "Stenosi giunto pielo-ureterale, Megauretere]", titles.toString());

		// performItemClick with a null view still fires the item listener; position 3 is the
		// fourth title, Cistite.
		pathologies.performItemClick(null, 3, 0);
		AppTestSupport.idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof PathologyDetailFragment);
		// The title bar shows the chosen pathology's title.
		assertEquals("Cistite", ((TextView) main.findViewById(R.id.titlebar_titolo)).getText().toString());
	}

	@Test
	public void aFourthSymptomIsRefusedUntilOneIsUnchecked() {
		ListView symptoms = openSymptoms(AppTestSupport.startAgreed(), 30);
		// Taps the first four rows; the fourth must be refused, leaving three checked.
		for (int i = 0; i < 4; i++) {
			tap(symptoms, i);
		}
		assertFalse(row(symptoms, 3).isChecked());
		// Unchecking row 0 frees a slot, so the next tap on row 3 is accepted.
		tap(symptoms, 0);
		tap(symptoms, 3);
		assertFalse(row(symptoms, 0).isChecked());
		assertTrue(row(symptoms, 3).isChecked());
	}

	@Test
	public void pathologiesAboveThePatientsAgeAreLeftOutAndEveryNameHasItsPage() throws Exception {
		// Sex and age are static on Patient and change what pathologiesForCodes returns, so they
		// are set first.
		Patient.setSex(0);
		Patient.setAge(12);
		// At age 12, code 20 must give exactly one pathology.
		assertEquals(1, Pathology.pathologiesForCodes(new int[] {20}).size());
		Patient.setAge(100);
		assertEquals("Torsione subtorsione del testicolo",
				((Pathology) Pathology.pathologiesForCodes(new int[] {31}).get(0)).getTitle());
		assertEquals("Tumore al testicolo",
				((Pathology) Pathology.pathologiesForCodes(new int[] {29}).get(0)).getTitle());
		// The framework refuses bundles whose parcelables say they carry file descriptors.
		assertFalse(SymptomsFragment.newInstance(Symptom.getSymptoms()).getArguments().hasFileDescriptors());
		// all[i] = i + 1 gives every code from 1 to 34.
		int[] all = new int[34];
		for (int i = 0; i < 34; i++) {
			all[i] = i + 1;
		}
		// Each sex is tried so that every pathology either sex can receive gets checked.
		for (int sex = 0; sex <= 1; sex++) {
			Patient.setSex(sex);
			for (Object p : Pathology.pathologiesForCodes(all)) {
				// Opening and closing the asset throws if getAssetPath names a missing file, which
				// fails the test.
				AppTestSupport.application().getAssets().open(((Pathology) p).getAssetPath()).close();
				// Each detail fragment's arguments must carry the pathology without claiming file
				// descriptors.
				assertFalse(PathologyDetailFragment.newInstance((Pathology) p).getArguments().hasFileDescriptors());
			}
		}
	}
}
