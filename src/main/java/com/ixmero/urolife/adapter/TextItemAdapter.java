/*
 * Lists Pathology items as text rows built in code. Each row is a new TextView with the item's
 * title, a right-arrow drawable at its end, margin-sized padding and 20sp text. The padding is
 * read from dimension resources once, in the constructor.
 */
package com.ixmero.urolife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmero.urolife.R;
import com.ixmero.urolife.model.Pathology;

import java.util.List;

public class TextItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context; // the context using this adapter
	private List items;

	int verticalPadding, horizontalPadding, textSize;

	public TextItemAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;

		// getDimension returns pixels as a float, and the cast truncates, so 16.5 becomes 16.
		this.verticalPadding = (int)this.context.getResources().getDimension(R.dimen.activity_vertical_margin);
		this.horizontalPadding = (int)this.context.getResources().getDimension(R.dimen.activity_horizontal_margin);
		// setTextSize reads this as scaled pixels (sp).
		this.textSize = 20;
	}

	public Pathology getItemAt(int i) {
		return (Pathology)this.items.get(i);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int i) {
		return this.getItemAt(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		// A new TextView is built on every call and convertView is not reused.
		TextView customView = new TextView(this.context);
		customView.setText(this.getItemAt(i).getTitle());
		// Only the right-hand drawable is set. A 0 leaves that side without a drawable.
		customView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
		customView.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
		customView.setTextSize(this.textSize);

		return customView;
	}

}
