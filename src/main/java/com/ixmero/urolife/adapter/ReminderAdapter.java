/*
 * Backs a list of Reminder objects. Each row is filled from a recycled layout through a cached
 * ReminderViewHolder. Every row opens the edit screen on tap and offers a delete dialog on long
 * press. The reminders list and context are package-visible: DeleteConfirmListener swaps in a
 * reloaded list, and the click listeners use the context to start activities and build dialogs.
 */
package com.ixmero.urolife.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmero.urolife.R;
import com.ixmero.urolife.model.Reminder;

import java.text.DateFormat;
import java.util.List;

/**
 * List adapter for reminders.
 */
public class ReminderAdapter extends BaseAdapter {
    /**
     * Long, locale-dependent date style used for each row's start date.
     */
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);

	private LayoutInflater inflater;

	List reminders;
	/**
	 * Must be an Activity, because getView and DeleteConfirmListener both cast it.
	 */
	Context context;

	public ReminderAdapter(Context context, List reminders) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.reminders = reminders;
	}

    /**
     * The message is the delete_message string, a space, the reminder text and a question mark.
     * Yes runs DeleteConfirmListener and No only dismisses through CancelListener.
     */
    AlertDialog buildDeleteDialog(Reminder reminder) {

         AlertDialog dialog = new AlertDialog.Builder(this.context)
            .setMessage(this.context.getString(R.string.delete_message) + " " + reminder.getText() + "?")
            .setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this, reminder))
            .setNegativeButton(android.R.string.no, new CancelListener(this))
            .create();

        return dialog;
    }

    public Reminder getReminder(int i) {
        return (Reminder)this.reminders.get(i);
    }

	@Override
	public int getCount() {
		return this.reminders.size();
	}

	@Override
	public Object getItem(int i) {
		return this.getReminder(i);
	}

	@Override
	public long getItemId(int i) {
		// Every position reports id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {

        ReminderViewHolder holder;

        // With no view to recycle, the row is inflated and its child views are looked up once and
        // stored as the tag. A recycled row reuses the stored holder instead.
        if (view == null) {
            view = ((Activity)context).getLayoutInflater().inflate(R.layout.listitem_reminder, viewGroup, false);
            holder = new ReminderViewHolder();
            holder.titleView = (TextView)view.findViewById(R.id.reminder_titolo);
            holder.startDateView = (TextView)view.findViewById(R.id.reminder_data_inizio);
            holder.daysView = (TextView)view.findViewById(R.id.reminder_giorni);
            holder.timesPerDayView = (TextView)view.findViewById(R.id.reminder_voltealdi);
            holder.dosageView = (TextView)view.findViewById(R.id.reminder_dosaggio);
            holder.formView = (TextView)view.findViewById(R.id.reminder_forma);
            holder.iconView = (ImageView)view.findViewById(R.id.reminder_icon);

            view.setTag(holder);
        }
        else
        {
            holder = (ReminderViewHolder) view.getTag();
        }

        // Every field is rebound on each call, because a recycled row may have shown a different
        // reminder before.
        Reminder reminder = (Reminder)this.reminders.get(position);
        holder.titleView.setText(reminder.getText());
        holder.startDateView.setText(dateFormat.format(reminder.getDate()));
        holder.daysView.setText(reminder.getDays()+"");
        holder.timesPerDayView.setText(reminder.getFrequency()+"");
        holder.dosageView.setText(reminder.getOrder()+"");
        holder.formView.setText(reminder.getTypeName(this.context));
        holder.iconView.setImageResource(reminder.getIconRes());

        // New listeners are attached on every bind and replace the old ones, so tap and long press
        // act on the reminder now shown rather than the one the recycled view held earlier.
        ReminderLongClickListener longClickListener = new ReminderLongClickListener(this, reminder);
        view.setOnLongClickListener(longClickListener);

        ReminderClickListener clickListener = new ReminderClickListener(this, reminder);
        view.setOnClickListener(clickListener);

		return view;
	}
}
