/*
 * Spinner adapter for string items with optional left icons. The closed spinner uses the base
 * ArrayAdapter view, restyled with 12sp text coloured by the patient's sex. Each drop-down entry
 * is inflated fresh from its own layout. Icons come from iconIds by position whenever that list is
 * given.
 */
package com.ixmero.urolife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixmero.urolife.R;
import com.ixmero.urolife.model.Patient;

import java.util.List;

public class SpinnerIconAdapter extends ArrayAdapter {

    List iconIds;

    public SpinnerIconAdapter(Context context, int resource, List objects, List iconIds) {
        super(context, resource, objects);
        this.iconIds = iconIds;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so a new drop-down row is inflated on every call.
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView customView = (TextView)inflater.inflate(R.layout.listitem_spinner_dropdown, parent, false);

        // Items must be CharSequence values, or this cast fails.
        customView.setText((CharSequence)this.getItem(position));

        if(this.iconIds != null) {
            customView.setCompoundDrawablesWithIntrinsicBounds(this.getContext().getResources().getDrawable((Integer) this.iconIds.get(position)), null, null, null);
            customView.setCompoundDrawablePadding((int) this.getContext().getResources().getDimension(R.dimen.activity_vertical_margin));
        }
        return customView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates the layout resource passed to the constructor, and its root must
        // be a TextView for this cast.
        TextView customView = (TextView)super.getView(position, convertView, parent);
        // The value is taken as scaled pixels (sp).
        customView.setTextSize(12);
        // A sex value of 0 or below gives azzurro and anything above gives magenta. For example, 0
        // picks azzurro and 1 picks magenta.
        customView.setTextColor(Patient.getSex() <= 0 ? this.getContext().getResources().getColor(R.color.azzurro) : this.getContext().getResources().getColor(R.color.magenta));

        if(this.iconIds != null) {
            // The icon is set again on every call because the base view may be recycled from
            // another position.
            customView.setCompoundDrawablesWithIntrinsicBounds(this.getContext().getResources().getDrawable((Integer) this.iconIds.get(position)), null, null, null);
            customView.setCompoundDrawablePadding((int) this.getContext().getResources().getDimension(R.dimen.activity_vertical_margin));
        }
        return customView;
    }
}
