/*
 * Reminder screen that first asks for an e-mail address and then lists saved reminders. The
 * application object decides whether an address is stored: if so, the overlay is hidden, the title
 * bar's add button shown and the list filled; if not, the overlay asks for the address and its OK
 * button is wired to ReminderSaveListener.
 */
package com.ixmero.urolife.screen;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixmero.urolife.R;
import com.ixmero.urolife.UrolifeApp;
import com.ixmero.urolife.adapter.ReminderAdapter;
import com.ixmero.urolife.widget.TitleBar;
import com.ixmero.urolife.widget.TitledFragment;

public class ReminderFragment extends TitledFragment {
	EditText emailField;
	private Button okButton;
	private ListView remindersList;
	RelativeLayout overlay;
	UrolifeApp app;

	private void setOkClickListener(){
		okButton.setOnClickListener(new ReminderSaveListener(this));
	}
	private boolean isEmailSet(){
		return ((UrolifeApp)getActivity().getApplication()).isActive();
	}
	/**
	 * The address is saved only when it matches Patterns.EMAIL_ADDRESS; the return value tells the
	 * caller whether it was stored.
	 */
	boolean saveEmail(String mail) {
		boolean isValid;
		if(Patterns.EMAIL_ADDRESS.matcher(mail).matches()){
			((UrolifeApp)getActivity().getApplication()).saveMailAddress(mail);		
			isValid = true;
		} else {
			isValid = false;
		}
		return isValid;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_reminder, container, false);

		overlay = (RelativeLayout) v.findViewById(R.id.reminder_mail_overlay);
		emailField = (EditText) v.findViewById(R.id.reminder_mail);
		okButton = (Button) v.findViewById(R.id.reminder_ok);
		remindersList = (ListView) v.findViewById(R.id.reminder_list);
		app = (UrolifeApp)getActivity().getApplication();

		if(isEmailSet()){
			overlay.setVisibility(View.GONE);
			TitleBar.setAddVisibility(true);
			remindersList.setAdapter(new ReminderAdapter(getActivity(), app.loadReminders()));
		} else {
			overlay.setVisibility(View.VISIBLE);
			TitleBar.setAddVisibility(false);
			setOkClickListener();
		}
		return v;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Both steps repeat on each resume, so the add button and the list follow the current
		// state of the application object.
		TitleBar.setAddVisibility(isEmailSet());
		remindersList.setAdapter(new ReminderAdapter(getActivity(), app.loadReminders()));
	}
}
