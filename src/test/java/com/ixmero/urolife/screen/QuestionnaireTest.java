/*
 * Robolectric tests of the questionnaires in the fourth tab (index 3). openTest reloads the
 * diagnoses for the current activity, expects six tests, opens one by its index and returns the
 * layout holding its question rows. The tests answer questions and start the result screen from
 * the intent the main activity fires. They also check the first test's banner link, the verdict
 * thresholds, and the scoring of QuestionView and ButtonAdapter directly.
 */
package com.ixmero.urolife.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixmero.urolife.AppTestSupport;
import com.ixmero.urolife.R;
import com.ixmero.urolife.activity.MainActivity;
import com.ixmero.urolife.activity.TestResultActivity;
import com.ixmero.urolife.adapter.ButtonAdapter;
import com.ixmero.urolife.model.Diagnosis;
import com.ixmero.urolife.widget.QuestionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

	static LinearLayout openTest(MainActivity main, int test) {
		// The questions are cached with the activity that built them: each test builds its own.
		Diagnosis.loadDiagnoses(main);
		((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
		AppTestSupport.idle();
		ViewGroup tests = main.findViewById(R.id.test_animatedlinearlayout);
		assertEquals(6, tests.getChildCount());
		tests.getChildAt(test).performClick();
		AppTestSupport.idle();
		return main.findViewById(R.id.test_lista);
	}

	@Test
	public void threeYesAnswersToTheCystitisTestGiveProbableCystitis() {
		MainActivity main = AppTestSupport.startAgreed();
		// Index 1 is the cystitis test with ten question rows; test_sx on the first three rows,
		// then test_inizia, gives the "probabile cistite" verdict.
		LinearLayout questions = openTest(main, 1);
		assertEquals("Cistite", ((TextView) main.findViewById(R.id.titlebar_titolo)).getText().toString());
		assertEquals(10, questions.getChildCount());
		for (int i = 0; i < 3; i++) {
			questions.getChildAt(i).findViewById(R.id.test_sx).performClick();
		}
		main.findViewById(R.id.test_inizia).performClick();

		Intent result = shadowOf(main).getNextStartedActivity();
		assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
		// The result screen is built from the very intent the click started, so it receives
		// whatever the questionnaire put into it.
		TestResultActivity screen = Robolectric.buildActivity(TestResultActivity.class, result).setup().get();
		assertEquals("probabile cistite", ((TextView) screen.findViewById(R.id.risultato_testo)).getText().toString());
		screen.findViewById(R.id.risultato_back).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theFirstTestsBannerOpensItsUrl() {
		MainActivity main = AppTestSupport.startAgreed();
		openTest(main, 0).findViewById(R.id.banner).performClick();
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(TestFragment.bannerUrl, view.getDataString());
	}

	@Test
	public void theVerdictIsTheFirstThresholdNotBelowTheScore() {
		// Score 2 and 3 give different texts, 3 and 6 share one, and 7 differs, so the thresholds
		// include 2 and 6: a score of 3 passes over 2 and lands on 6.
		Diagnosis cystitis = Diagnosis.getDiagnoses(AppTestSupport.application()).get(1);
		assertEquals("cistite non certa", cystitis.getAnswerText(2));
		assertEquals("probabile cistite", cystitis.getAnswerText(3));
		assertEquals("probabile cistite", cystitis.getAnswerText(6));
		assertEquals("molto probabilmente cistite", cystitis.getAnswerText(7));
	}

	@Test
	public void aListQuestionScoresTheChosenAnswer() {
		MainActivity main = AppTestSupport.startAgreed();
		QuestionView question = new QuestionView(main, "?", new String[] {"a", "b", "c"}, new int[] {0, 1, 3});
		// Before any click the score is 0; clicking the third answer selects only it and gives 3,
		// its entry in the scores array.
		assertEquals(0, question.getPunteggio());
		LinearLayout answers = question.findViewById(R.id.test_linear);
		Button third = (Button) answers.getChildAt(2);
		third.performClick();
		assertTrue(third.isSelected());
		assertFalse(answers.getChildAt(0).isSelected());
		assertEquals(3, question.getPunteggio());

		// A list that builds its rows again draws the chosen one, and only it, as selected.
		ButtonAdapter adapter = new ButtonAdapter(main, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c"), null);
		LinearLayout rows = new LinearLayout(main);
		adapter.getView(0, null, rows);
		// A freshly built row for position 0 already comes out selected before any click.
		assertTrue(adapter.getView(0, null, rows).isSelected());
		rows.addView(adapter.getView(2, null, rows));
		// The only child in rows is the row for position 2, so this click moves the adapter's
		// choice there, and rows rebuilt afterwards show it.
		rows.getChildAt(0).performClick();
		assertTrue(adapter.getView(2, null, rows).isSelected());
		assertFalse(adapter.getView(0, null, rows).isSelected());
	}
}
