/*
 * Robolectric tests of the reminders list in the main activity and of AddReminderActivity. They
 * add two reminders, edit one by tapping its row, delete one through a long-press dialog, reject a
 * form with empty required fields, and check that the date picker writes its choice back and snaps
 * to its bounds. Results are checked both in the list and in the application's stored reminders,
 * and each AddReminderActivity is built from the intent the main screen recorded.
 */
package com.ixmero.urolife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixmero.urolife.AppTestSupport;
import com.ixmero.urolife.R;
import com.ixmero.urolife.UrolifeApp;
import com.ixmero.urolife.model.Reminder;
import com.ixmero.urolife.screen.DatePickerFragment;
import com.ixmero.urolife.screen.LimitedDatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

	static MainActivity openRegisteredReminders() {
		// An e-mail address is saved before the title-bar reminder button is pressed, so the list
		// opens as for a registered user.
		MainActivity main = AppTestSupport.startAgreed();
		((UrolifeApp) main.getApplication()).saveMailAddress("mario.rossi@esempio.it");
		main.findViewById(R.id.titlebar_reminder).performClick();
		AppTestSupport.idle();
		return main;
	}

	static AddReminderActivity next(MainActivity main) {
		// Robolectric records started activities without launching them, so the recorded intent is
		// used to build AddReminderActivity by hand.
		Intent intent = shadowOf(main).getNextStartedActivity();
		// setup runs it to resumed with that same intent, as a real launch would.
		return Robolectric.buildActivity(AddReminderActivity.class, intent).setup().get();
	}

	static AddReminderActivity add(MainActivity main) {
		main.findViewById(R.id.titlebar_add).performClick();
		return next(main);
	}

	static String names(MainActivity main) {
		StringBuilder names = new StringBuilder();
		// loadReminders yields untyped objects, so each is cast; every name ends with ';', so an
		// empty store gives an empty string.
		for (Object reminder : ((UrolifeApp) main.getApplication()).loadReminders()) {
			names.append(((Reminder) reminder).getText()).append(';');
		}
		return names.toString();
	}

	/** A finger held on the row past the long-press timeout, then lifted. */
	static void longPress(View row) {
		long down = SystemClock.uptimeMillis();
		// Both events share the down time, as in a real gesture; ACTION_DOWN arms the view's
		// long-press check.
		row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Moving the paused clock past the long-press timeout, with a 100 ms margin, lets the
		// pending long-press callback fire while the finger is still down.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		// This UP comes after the long press has fired, and the test then expects no activity
		// start, so it must not count as a tap.
		row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		AppTestSupport.idle();
	}

	static ListView refreshedList(MainActivity main) {
		// A pause and resume of the main screen is used to make the list show what
		// AddReminderActivity saved.
		AppTestSupport.mainController.pause().resume();
		AppTestSupport.idle();
		return main.findViewById(R.id.reminder_list);
	}

	@Test
	public void addEditAndDeleteReminders() {
		MainActivity main = openRegisteredReminders();
		ImageView icon = main.findViewById(R.id.titlebar_reminder);
		// The icon starts as reminder_off; after leaving the list with one reminder stored it must
		// show reminder_on.
		assertEquals(R.drawable.reminder_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

		for (String name : new String[] {"Antibiotico", "Integratore"}) {
			AddReminderActivity screen = add(main);
			// The date field defaults to today as dd/MM/yyyy, and the form spinner to position 1,
			// which the list later shows as Compressa.
			assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
					((TextView) screen.findViewById(R.id.aggiungi_data)).getText().toString());
			assertEquals(1, ((Spinner) screen.findViewById(R.id.aggiungi_forma)).getSelectedItemPosition());
			((EditText) screen.findViewById(R.id.aggiungi_nome)).setText(name);
			screen.findViewById(R.id.aggiungi_salva).performClick();
			// Saving a complete form finishes the activity.
			assertTrue(screen.isFinishing());
		}
		ListView list = refreshedList(main);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Antibiotico;Integratore;", names(main));
		assertEquals("Compressa", ((TextView) list.getChildAt(0).findViewById(R.id.reminder_forma)).getText().toString());

		// A plain tap opens AddReminderActivity for editing, filled in with the stored values.
		list.getChildAt(0).performClick();
		AddReminderActivity edit = next(main);
		EditText name = edit.findViewById(R.id.aggiungi_nome);
		assertEquals("Antibiotico", name.getText().toString());
		name.setText("Antibiotico bis");
		edit.findViewById(R.id.aggiungi_salva).performClick();
		// The edit replaces the first reminder in place; storage order is unchanged.
		assertEquals("Antibiotico bis;Integratore;", names(main));

		list = refreshedList(main);
		longPress(list.getChildAt(1));
		assertNull(shadowOf(main).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message is the delete_message string followed by the reminder's name and a question
		// mark.
		assertEquals(main.getString(R.string.delete_message) + " Integratore?", shadowOf(dialog).getMessage().toString());
		// The negative button cancels, so both rows remain.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTestSupport.idle();
		assertEquals(2, list.getAdapter().getCount());
		// performLongClick reaches the same dialog without a touch sequence.
		list.getChildAt(1).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Antibiotico bis;", names(main));

		// Leaving the list while a reminder is stored switches the title-bar icon to reminder_on.
		main.onBackPressed();
		AppTestSupport.idle();
		assertEquals(R.drawable.reminder_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void emptyFieldsAreMarkedAndNothingIsSaved() {
		MainActivity main = openRegisteredReminders();
		AddReminderActivity screen = add(main);
		EditText days = screen.findViewById(R.id.aggiungi_giorni);
		// Days is emptied and the name was never filled, so two required fields are missing.
		days.setText("");
		screen.findViewById(R.id.aggiungi_salva).performClick();

		String error = screen.getString(R.string.error_campo_obbligatorio);
		assertEquals(error, ((EditText) screen.findViewById(R.id.aggiungi_nome)).getError().toString());
		assertEquals(error, days.getError().toString());
		// The dosage value keeps what the form put there and must get no error, so only empty
		// fields are marked.
		assertNull(((EditText) screen.findViewById(R.id.aggiungi_dosaggio_val)).getError());
		// A failed check keeps the activity open and writes nothing to storage.
		assertFalse(screen.isFinishing());
		assertEquals("", names(main));
	}

	@Test
	public void theDatePickerWritesTheChosenDateBack() {
		AddReminderActivity screen = add(openRegisteredReminders());
		TextView date = screen.findViewById(R.id.aggiungi_data);
		date.performClick();
		AppTestSupport.idle();
		LimitedDatePickerDialog dialog = (LimitedDatePickerDialog) ShadowAlertDialog.getLatestDialog();
		// DatePicker months count from 0, so month index 2 shows as 03 in the field.
		dialog.updateDate(2027, 2, 15);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle();
		assertEquals("15/03/2027", date.getText().toString());
	}

	@Test
	public void aDateOutsideTheBoundsSnapsToTheBound() {
		AddReminderActivity screen = add(openRegisteredReminders());
		// Built by hand so the test can set its own values: the shown date under data, limits
		// under min and max, all dd/MM/yyyy, and the target view under id.
		DatePickerFragment picker = new DatePickerFragment();
		Bundle args = new Bundle();
		args.putString("data", "15/03/2027");
		args.putString("min", "10/03/2027");
		args.putString("max", "20/03/2027");
		args.putInt("id", R.id.aggiungi_data);
		picker.setArguments(args);
		picker.show(screen.getSupportFragmentManager(), "datePicker");
		AppTestSupport.idle();
		LimitedDatePickerDialog dialog = (LimitedDatePickerDialog) picker.getDialog();
		DatePicker view = dialog.getDatePicker();

		// A date before min is replaced by min, and a toast shows error_data_min followed by the
		// bound.
		dialog.onDateChanged(view, 2027, 2, 1);
		assertEquals(10, view.getDayOfMonth());
		assertEquals(screen.getString(R.string.error_data_min) + " 10/03/2027", ShadowToast.getTextOfLatestToast());
		// Month index 3 lies past max, so both the day and the month snap back to max.
		dialog.onDateChanged(view, 2027, 3, 1);
		assertEquals(20, view.getDayOfMonth());
		assertEquals(2, view.getMonth());
		assertEquals(screen.getString(R.string.error_data_max) + " 20/03/2027", ShadowToast.getTextOfLatestToast());
		// A date inside the range is kept as chosen.
		dialog.onDateChanged(view, 2027, 2, 12);
		assertEquals(12, view.getDayOfMonth());
	}
}
