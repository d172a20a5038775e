package com.ixmero.urolife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixmero.urolife.activity.MainActivity;
import com.ixmero.urolife.model.Pathology;

public class SplashActivity extends Activity {

    UrolifeApp app;
    final Handler handler = new Handler();

    /**
     * Pathologies are loaded before MainActivity starts. finish() takes the splash off the back
     * stack.
     */
    final void openMainScreen() {

        
        Pathology.loadPathologies(SplashActivity.this);
        this.startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		app = (UrolifeApp) getApplication();

		// isFirstLaunch records the flag when called, so the service is started once per install.
		if (app.isFirstLaunch()) {
            startService(new Intent(app, ReminderService.class));
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Posted on every resume and taken back on pause, so one is pending at a time; the delay
		// comes from a resource value.
		handler.postDelayed(new SplashRunnable(this), getResources().getInteger(R.integer.splash_timer));
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacksAndMessages(null);
	}


}
