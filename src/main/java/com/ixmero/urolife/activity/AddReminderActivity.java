package com.ixmero.urolife.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.ixmero.urolife.R;
import com.ixmero.urolife.UrolifeApp;
import com.ixmero.urolife.adapter.SpinnerIconAdapter;
import com.ixmero.urolife.model.Patient;
import com.ixmero.urolife.model.Reminder;
import com.ixmero.urolife.screen.DatePickerFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Classe che gestisce l'activity per l'inserimento di nuovi promemoria.
 */
public class AddReminderActivity extends FragmentActivity
{
	/**
	 * Views of this instance; the date listeners read dateInput through their activity.
	 */
	private EditText nameInput, daysInput, dosageInput;
	TextView dateInput;
	private TextView saveButton, backButton;
	private Spinner frequencySpinner, formSpinner;

	UrolifeApp app;

	/**
	 * Day/month/four-digit-year pattern, used both to display the date field and to parse it back
	 * in save().
	 */
	final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	// Da valorizzare solo in caso di aggiornamento, ovvero di modifica di promemoria già esistente
	Reminder reminder;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aggiungi_reminder);

		int sexColor;
		app = (UrolifeApp) getApplication();

		nameInput 		= (EditText) findViewById(R.id.aggiungi_nome);
		dateInput 		= (TextView) findViewById(R.id.aggiungi_data);
		daysInput 		= (EditText) findViewById(R.id.aggiungi_giorni);
		dosageInput 	= (EditText) findViewById(R.id.aggiungi_dosaggio_val);
		backButton 		= (TextView) findViewById(R.id.aggiungi_back);
		saveButton 		= (TextView) findViewById(R.id.aggiungi_salva);
		frequencySpinner = (Spinner) findViewById(R.id.aggiungi_voltealdi);
		formSpinner 	= (Spinner) findViewById(R.id.aggiungi_forma);

		// Any sex value above zero picks magenta; zero or negative values pick azzurro.
		sexColor = (Patient.getSex() > 0 ? getResources().getColor(R.color.magenta) : getResources().getColor(R.color.azzurro));
		nameInput.setTextColor(sexColor);
		dateInput.setTextColor(sexColor);
		daysInput.setTextColor(sexColor);
		dosageInput.setTextColor(sexColor);
		backButton.setTextColor(sexColor);
		saveButton.setTextColor(sexColor);

		frequencySpinner = (Spinner) findViewById(R.id.aggiungi_voltealdi);
		formSpinner = (Spinner) findViewById(R.id.aggiungi_forma);

		// Nel bundle proveniente dall'intent ci sarebbe un promemoria da modificare?
		if(getIntent().getExtras() != null)
			this.reminder = (Reminder) getIntent().getExtras().getSerializable("reminder");

		// Spinner con le frequenze
		final ArrayList<String> frequency = new ArrayList<>();
		// The selected position plus one is saved as the frequency, so position 0 means 1 and
		// position 3 means 4; reordering these entries changes stored meanings.
		frequency.add("1");
		frequency.add("2");
		frequency.add("3");
		frequency.add("4");

		// Spinner con le forme
		final List<String> forms = Arrays.asList(getResources().getStringArray(R.array.reminder_tipo));

		// Array di mappatura con le icone delle forme
		final List<Integer> images = new ArrayList<>();
		// The form spinner position is saved directly as the reminder type, so this icon order and
		// the order of R.array.reminder_tipo give stored type numbers their meaning.
		images.add(R.drawable.bustina);
		images.add(R.drawable.icona_compressa);
		images.add(R.drawable.icona_crema);
		images.add(R.drawable.icona_detergente);
		images.add(R.drawable.icona_gocce);
		images.add(R.drawable.icona_iniezione);
		images.add(R.drawable.icona_sciroppo);

		// Collego i due adapter ai relativi Spinner
		frequencySpinner.setAdapter(new SpinnerIconAdapter(AddReminderActivity.this, R.layout.listitem_spinner, frequency, null));
		formSpinner.setAdapter(new SpinnerIconAdapter(AddReminderActivity.this, R.layout.listitem_spinner, forms, images));

		// Aggiungo un listener al pulsante "Indietro", per gestire la chiusura dell'activity
		backButton.setOnClickListener(new AddReminderBackListener(this));

		// Aggiungo un listener al pulsante "Salva", per gestire il salvataggio di un nuovo promemoria o l'update di uno esistente
		saveButton.setOnClickListener(new AddReminderSaveListener(this));

		// Aggiungo un listener al textview della data, per gestire il date picker
		dateInput.setOnClickListener(new AddReminderDateClickListener(this));
		// The picker also opens whenever the field gains focus, including when save() calls
		// requestFocus on an empty date.
		dateInput.setOnFocusChangeListener(new AddReminderDateFocusListener(this));

		// Se si tratta di un aggiornamento, deve essere riempita con i dati vecchi
		if(this.reminder != null)
		{
			nameInput.setText(this.reminder.getText());
			dateInput.setText(dateFormat.format(this.reminder.getDate()));
			// The number is turned into a String because setText with an int would be read as a
			// resource id.
			daysInput.setText(this.reminder.getDays() + "");
			dosageInput.setText(this.reminder.getOrder() + "");
			// Stored frequency is 1-based; for example, frequency 3 selects position 2.
			frequencySpinner.setSelection(this.reminder.getFrequency() - 1);
			formSpinner.setSelection(this.reminder.getType());
		}
		else
		{
			// New reminder defaults: today's date, 1 day, dosage 1, frequency "1" (position 0) and
			// the second form entry (position 1).
			dateInput.setText(dateFormat.format(new Date()));
			daysInput.setText("1");
			dosageInput.setText("1");
			frequencySpinner.setSelection(0);
			formSpinner.setSelection(1);
		}
	}

	/**
	 * Metodo di utilità che salva nuovi promemoria oppure aggiorna quelli esistenti, prima verificando che i campi di testo siano tutti stati riempiti.
	 */
	final void save()
	{
		// Every empty field gets an error mark, but only the first empty one in screen order takes
		// focus.
		boolean error = false;

		if(nameInput.getText().toString().length() < 1)
		{
			error = true;
			nameInput.setError(createErrorText());
			nameInput.requestFocus();
		}

		if(dateInput.getText().toString().length() < 1)
		{
			dateInput.setError(createErrorText());
			if(!error)
				dateInput.requestFocus();
			error = true;
		}

		if(daysInput.getText().toString().length() < 1)
		{
			daysInput.setError(createErrorText());
			if(!error)
				daysInput.requestFocus();
			error = true;
		}

		if(dosageInput.getText().toString().length() < 1)
		{
			dosageInput.setError(createErrorText());
			if(!error)
				dosageInput.requestFocus();
			error = true;
		}

		// The activity stays open while any field is empty.
		if(!error)
		{
			// If parsing fails, the current date and time are kept.
			Date date = new Date();
			try
			{
				date = dateFormat.parse(dateInput.getText().toString());
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}

			if(reminder == null)
			{
				// A new reminder uses the current time in milliseconds as its id; days and dosage
				// must hold plain integers for parseInt.
				reminder = new Reminder(System.currentTimeMillis(),
						formSpinner.getSelectedItemPosition(), nameInput.getText().toString(), date, Integer.parseInt(daysInput.getText().toString()),
						frequencySpinner.getSelectedItemPosition() + 1, Integer.parseInt(dosageInput.getText().toString()));

				app.insertReminder(reminder);
			}
			else
			{
				// An update builds a new object that keeps the old id, so the stored reminder is
				// replaced rather than duplicated.
				reminder = new Reminder(this.reminder.getId(),
						formSpinner.getSelectedItemPosition(), nameInput.getText().toString(), date, Integer.parseInt(daysInput.getText().toString()),
						frequencySpinner.getSelectedItemPosition() + 1, Integer.parseInt(dosageInput.getText().toString()));

				app.updateReminder(reminder);
			}

			this.finish();
		}
	}

	/**
	 * Metodo che mostra il Date Picker per la scelta della data, sulla base della TextView di riferimento.
	 *
	 * @param dtv TextView cui far riferimento per settare la data, il cui testo viene inserito nel bundle del DatePickerFragment
	 * @param date Data di riferimento, non utilizzata
	 */
	public void showDatePicker(TextView dtv, String date)
	{
		// The field's current text and view id go into the fragment arguments under "data" and
		// "id"; the date parameter is not read.
		DialogFragment newFragment = new DatePickerFragment();
		Bundle args = new Bundle();
		args.putString("data", dtv.getText().toString());
		args.putInt("id", dtv.getId());
		newFragment.setArguments(args);

		newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	/**
	 * Metodo di utilità che formatta correttamente il testo dell'errore generato da campi di testo vuoti.
	 * @return Stringa dell'errore formattata.
	 */
	public SpannableStringBuilder createErrorText()
	{
		final String error = getString(R.string.error_campo_obbligatorio);
		final ForegroundColorSpan bgColorSpan = new ForegroundColorSpan(Color.RED);
		final SpannableStringBuilder ssb = new SpannableStringBuilder(error);
		// The red span covers the whole message, from 0 to its length.
		ssb.setSpan(bgColorSpan, 0, error.length(), 0);

		return ssb;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// The slide animation applies to both hardware back and the on-screen back button.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
