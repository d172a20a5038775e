/*
 * Runs the app's main screen. onCreate builds a tab host with five fragment tabs, disables the
 * second tab until selectSecondTab enables and clicks it, and starts reminder scheduling. The tab
 * host, the second tab's view and the current activity are kept in static fields, so
 * selectSecondTab and onBackPressed rely on onCreate having run first.
 */
package com.ixmero.urolife.activity;

import android.os.Bundle;
import android.view.View;

import android.support.v4.app.FragmentActivity;

import com.ixmero.urolife.R;
import com.ixmero.urolife.ReminderReceiver;
import com.ixmero.urolife.screen.HomeFragment;
import com.ixmero.urolife.screen.InfoFragment;
import com.ixmero.urolife.screen.PathologyListFragment;
import com.ixmero.urolife.screen.SintomiFragment;
import com.ixmero.urolife.screen.TestListFragment;
import com.ixmero.urolife.widget.CustomFragmentTabHost;

/**
 * Classe che gestisce la schermata principale dell'applicazione, con tutte le Tabs, i Fragment ed il navigation stack.
 */
public class MainActivity extends FragmentActivity
{
	private static CustomFragmentTabHost tabHost;
	private static View secondTabView;
	private static MainActivity instance;

	/**
	 * Metodo per cliccare automaticamente la seconda tab, dall'esterno.
	 */
	public static void selectSecondTab()
	{
		// The stored tab view is clicked first and then index 1 is enabled. Both static fields are
		// set only in onCreate.
		secondTabView.performClick();
		tabHost.enableTab(1);
	}

	@Override
	public void onBackPressed()
	{
		// The tab host gets the first chance to handle back. Only when popBackStack returns false
		// does the default back behaviour run.
		if(!tabHost.popBackStack(this))
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_main);

		tabHost = (CustomFragmentTabHost)findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabHost.getTabWidget().setDividerDrawable(null);

		tabHost.addTab(getString(R.string.tab_home), R.drawable.home_selector, new HomeFragment(), null);
		tabHost.addTab(getString(R.string.tab_sintomi), R.drawable.sintomi_selector, new SintomiFragment(), null);
		tabHost.addTab(getString(R.string.tab_patologie), R.drawable.patologie_selector, new PathologyListFragment(), null);
		tabHost.addTab(getString(R.string.tab_test), R.drawable.test_selector, new TestListFragment(), null);
		tabHost.addTab(getString(R.string.tab_info), R.drawable.info_selector, new InfoFragment(), null);

		// Index 1 is the second tab added above. Its view is kept so selectSecondTab can click it
		// later, and disableTab keeps that tab unavailable until then.
		secondTabView = tabHost.getTabWidget().getChildTabViewAt(1);
		tabHost.disableTab(1);

		// Avvio della gestione dei promemoria
		ReminderReceiver.scheduleReminders(this);
	}
}
