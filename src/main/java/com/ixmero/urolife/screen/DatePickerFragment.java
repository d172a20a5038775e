/*
 * Shows a date dialog for the TextView whose id, start date and optional bounds arrive as
 * dd/MM/yyyy argument strings, then writes the chosen date into that view. The parsed bounds go to
 * LimitedDatePickerDialog, which reports the final choice back through onDateSet.
 */
package com.ixmero.urolife.screen;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
	
	TextView dateTextView;
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	int targetViewId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	targetViewId = getArguments().getInt("id");
    	String data = getArguments().getString("data");
    	String min = getArguments().getString("min");
    	String max = getArguments().getString("max");
    	Calendar cal = Calendar.getInstance();
    	try {
    		// A ParseException leaves cal at the current date, so the dialog opens on today.
    		cal.setTime(dateFormat.parse(data));
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
    	Calendar minCal = Calendar.getInstance();
    	try {
    		minCal.setTime(dateFormat.parse(min));
    	} catch (Exception e) {
    		// Any exception while parsing a bound makes it null, which LimitedDatePickerDialog
    		// reads as no limit on that side.
    		minCal = null;
    	}
    	Calendar maxCal = Calendar.getInstance();
    	try {
    		maxCal.setTime(dateFormat.parse(max));
    	} catch (Exception e) {
    		maxCal = null;
    	}
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new LimitedDatePickerDialog(this, getActivity(), this, year, month, day, minCal, maxCal);
    }

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// DatePicker months start at 0, so the month is incremented and then zero-padded while the
		// day is not: day 5 with monthOfYear 2 gives "5/03/" followed by the year.
		monthOfYear++;
		String month = (monthOfYear < 10) ? "0" + monthOfYear : "" + monthOfYear;
		dateTextView = (TextView) getActivity().findViewById(targetViewId);
		dateTextView.setText(dayOfMonth + "/" + month + "/" + year);
	}
}
