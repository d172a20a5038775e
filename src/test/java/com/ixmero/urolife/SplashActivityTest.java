/*
 * Drives the splash screen under Robolectric. A first launch starts ReminderService, waits out the
 * timer and shows a terms dialog that cannot be cancelled; accepting saves the agreement and opens
 * a five-tab main screen on the home tab, and later launches go straight there. The second test
 * checks that pausing and resuming before the timer ends still opens the main screen just once.
 */
package com.ixmero.urolife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TabHost;

import com.ixmero.urolife.activity.MainActivity;
import com.ixmero.urolife.screen.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void firstLaunchAsksForTermsThenOpensMainScreenAndLaterLaunchesSkipThem() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		UrolifeApp app = (UrolifeApp) splash.getApplication();
		// The service start is already recorded before the timer runs, so the reminder pass does
		// not wait for the terms.
		assertEquals(ReminderService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		AppTestSupport.idleSplash(splash);

		// getLatestDialog keeps returning the last dialog shown, which the second launch check
		// relies on.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(splash.getString(R.string.condizioni_generali_title), shadowOf(dialog).getTitle());
		// Not cancelable, so back or an outside touch cannot dismiss it without a choice.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("Accetta", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work queued by the click, including the splash's start of the main screen.
		AppTestSupport.idle();

		assertTrue(app.hasAgreedToTerms());
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// show empties the static tab stacks and builds the main screen from the intent the splash
		// sent.
		MainActivity main = AppTestSupport.show(next);
		TabHost tabHost = main.findViewById(android.R.id.tabhost);
		assertEquals(5, tabHost.getTabWidget().getTabCount());
		assertEquals(0, tabHost.getCurrentTab());
		// The tab host's content frame is first filled with the home fragment.
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof HomeFragment);

		// Second launch: no dialog, no service, straight to the main screen.
		SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		AppTestSupport.idleSplash(again);
		// The latest dialog is still the first one, so the second launch showed no dialog.
		assertSame(dialog, ShadowAlertDialog.getLatestDialog());
		// The first launch's start was consumed by the earlier check, so null means the second
		// launch started no service.
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals(MainActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingAndComingBackBeforeTheTimerOpensTheMainScreenOnce() {
		// The agreement is saved first so that the splash goes straight on and no dialog appears.
		AppTestSupport.application().setTermsAgreed(true);
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		// Pausing and resuming before the timer fires must not queue a second start of the main
		// screen.
		controller.pause().resume();
		AppTestSupport.idleSplash(controller.get());
		assertEquals(MainActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		// A second read is null, so only one start was recorded.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
