/*
 * Robolectric helpers shared by the app tests. They run queued main-looper work, advance the
 * paused clock past the splash timer, and bring up the main screen either from an intent or
 * through the splash the way a launcher start does. Tests call startAgreed or show first;
 * mainController then lets them pause and resume that screen.
 */
package com.ixmero.urolife;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixmero.urolife.activity.MainActivity;
import com.ixmero.urolife.model.FeatureFlags;
import com.ixmero.urolife.model.Patient;
import com.ixmero.urolife.widget.CustomFragmentTabHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * Starts the app as its host does, and resets the statics that live across tests.
 */
public class AppTestSupport {

	public static UrolifeApp application() {
		return (UrolifeApp) RuntimeEnvironment.getApplication();
	}

	public static void idle() {
		// Runs everything already queued on the main looper without moving the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleSplash(SplashActivity splash) {
		// Moves the looper clock forward by the splash_timer resource, so that delayed work posted
		// by the splash, such as starting the next screen, comes due.
		shadowOf(Looper.getMainLooper()).idleFor(
				Duration.ofMillis(splash.getResources().getInteger(R.integer.splash_timer)));
	}

	/** The last main screen shown, to pause and resume it. */
	public static ActivityController<MainActivity> mainController;

	/**
	 * The tab stacks live on in a static map; on a device their fragments leave the fragment
	 * manager when the old main screen is destroyed, here they are emptied first.
	 */
	public static MainActivity show(Intent intent) {
		try {
			// The field is private, so it is reached by reflection; get(null) works because the
			// field is static.
			Field tabStacks = CustomFragmentTabHost.class.getDeclaredField("tabStacks");
			tabStacks.setAccessible(true);
			((Map<?, ?>) tabStacks.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			// A missing or renamed field fails the test at once instead of leaving stale stacks
			// behind.
			throw new AssertionError(e);
		}
		// setup drives the activity through create, start, postCreate, resume and visible, so the
		// screen is fully shown.
		mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
		idle();
		return mainController.get();
	}

	/**
	 * From the launcher with the terms already agreed: the splash opens the main screen.
	 */
	public static MainActivity startAgreed() {
		// Patient and FeatureFlags are static and survive from test to test, so they are set to
		// known values first.
		Patient.setSex(-1);
		Patient.setAge(12);
		FeatureFlags.enabled = true;
		// This splash is only created, to reach the application object and save the agreement
		// before the splash that matters runs.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
		((UrolifeApp) splash.getApplication()).setTermsAgreed(true);
		// A second, fully set up splash reads the saved agreement and posts its timed start of the
		// main screen.
		Robolectric.buildActivity(SplashActivity.class).setup();
		// The first splash serves only to read the timer resource, which both instances share.
		idleSplash(splash);
		// The intent the splash sent, taken from the application's record of started activities,
		// is replayed to build the main screen.
		return show(shadowOf(splash.getApplication()).getNextStartedActivity());
	}
}
