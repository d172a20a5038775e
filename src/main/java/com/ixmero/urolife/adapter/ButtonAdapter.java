/*
 * Shows each string item as a button, with an optional left icon taken from iconIds at the same
 * index. The chosen index is kept in selectedPosition. getView reads it to mark the matching
 * button as selected, and each button's ButtonClickListener writes its own index there when
 * tapped.
 */
package com.ixmero.urolife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.ixmero.urolife.R;

import java.util.List;

public class ButtonAdapter extends ArrayAdapter {

    /**
     * The default is 0, so the first button shows as selected until a click changes it.
     */
    int selectedPosition;

    List iconIds;
	
	public ButtonAdapter(Context context, int resource, List objects, List iconIds) {
		super(context, resource, objects);
        this.iconIds = iconIds;
	}

    public int getSelectedPosition() {
        return selectedPosition;
    }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
		 
	    // A new button is inflated on every call and convertView is not reused, so each button
	    // gets its own listener for its position.
	    Button buttonView = (Button)LayoutInflater.from(this.getContext()).inflate(R.layout.listitem_button, parent, false);
	    buttonView.setText((CharSequence)this.getItem(position));

        if(position == this.selectedPosition) {
            buttonView.setSelected(true);
        }

        if(this.iconIds != null) {
            // iconIds must hold an Integer drawable resource id for every item position, or the
            // get or the cast fails.
            buttonView.setCompoundDrawablesWithIntrinsicBounds(this.getContext().getResources().getDrawable((Integer) this.iconIds.get(position)), null, null, null);
            buttonView.setCompoundDrawablePadding((int) this.getContext().getResources().getDimension(R.dimen.activity_vertical_margin));
        }

        ButtonClickListener listener = new ButtonClickListener(this, position, parent);
        buttonView.setOnClickListener(listener);

	    return buttonView;
	  }

}
