package com.ixmero.urolife;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixmero.urolife.activity.MainActivity;
import com.ixmero.urolife.model.FeatureFlags;
import com.ixmero.urolife.model.Patient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as its host does, and resets the statics that live across tests.
 */
public class AppTestSupport {

	public static UrolifeApp application() {
		return (UrolifeApp) RuntimeEnvironment.getApplication();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleSplash(SplashActivity splash) {
		shadowOf(Looper.getMainLooper()).idleFor(
				Duration.ofMillis(splash.getResources().getInteger(R.integer.splash_timer)));
	}

	/** The last main screen shown, to pause and resume it. */
	public static ActivityController<MainActivity> mainController;

	public static MainActivity show(Intent intent) {
		mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
		idle();
		return mainController.get();
	}

	/**
	 * From the launcher with the terms already agreed: the splash opens the main screen.
	 */
	public static MainActivity startAgreed() {
		Patient.setSex(-1);
		Patient.setAge(12);
		FeatureFlags.enabled = true;
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
		((UrolifeApp) splash.getApplication()).setTermsAgreed(true);
		Robolectric.buildActivity(SplashActivity.class).setup();
		idleSplash(splash);
		return show(shadowOf(splash.getApplication()).getNextStartedActivity());
	}
}
