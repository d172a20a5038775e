/*
 * Date picker dialog that keeps the selection inside an optional range: after every change it
 * compares the picked day with the bounds, snaps back to a violated bound with a toast, and keeps
 * the title showing the current date in the locale's full format.
 */
package com.ixmero.urolife.screen;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.Toast;

import com.ixmero.urolife.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LimitedDatePickerDialog extends DatePickerDialog {

	/**
	 * Either bound may be null, meaning that side is open.
	 */
	private Calendar minDate;
	private Calendar maxDate;
	private DateFormat dateFormat;
	/**
	 * Used only to read the error strings for the toasts.
	 */
	final DatePickerFragment parent;

	public LimitedDatePickerDialog(DatePickerFragment parent, Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, Calendar min, Calendar max) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		this.parent = parent;
		minDate = min;
		maxDate = max;
		dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
	}

	// Keeps the selection inside the optional min/max range
	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		// newDate is cleared to midnight, where the parsed bounds sit, so picking either bound day
		// itself passes its check.
		SimpleDateFormat simpleFormat = new SimpleDateFormat("dd/MM/yyyy");
		Calendar newDate = Calendar.getInstance();
		newDate.clear();
		newDate.set(year, month, day);
		// With minDate on day D, picking the day before makes after() true, so the picker returns
		// to D and the toast shows D as dd/MM/yyyy.
		if(minDate != null && minDate.after(newDate)){
			// init gets this dialog as listener again so later changes still come back here.
			view.init(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH), this);
			setTitle(dateFormat.format(minDate.getTime()));
			Toast.makeText(getContext(), parent.getString(R.string.error_data_min) + " " + simpleFormat.format(minDate.getTime()), Toast.LENGTH_SHORT).show();
		} else if (maxDate != null && maxDate.before(newDate)){
			view.init(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH), this);
			setTitle(dateFormat.format(maxDate.getTime()));
			Toast.makeText(getContext(), parent.getString(R.string.error_data_max) + " " + simpleFormat.format(maxDate.getTime()), Toast.LENGTH_SHORT).show();			
		} else {
			view.init(year,month,day, this);
			setTitle(dateFormat.format(newDate.getTime()));
		}
	}
}
