package com.ixmero.urolife.adapter;

import android.view.View;
import android.view.ViewGroup;

import debug.DebugLog;

/**
 * Handles a tap on one button, making it the only highlighted button.
 */
class ButtonClickListener implements View.OnClickListener {

    final ButtonAdapter adapter;
    int position; // position of this listener's button in the adapter
    ViewGroup parent;

    public ButtonClickListener(ButtonAdapter adapter, int position, ViewGroup parent) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

        // reset the state of all the children views
        for(int i = 0; i < this.parent.getChildCount(); i++) {
            // Only children currently attached to the parent are cleared.
            this.parent.getChildAt(i).setSelected(false);
        }

        // activate the current selection
        v.setSelected(true);
        // Writes the adapter's field directly. getSelectedPosition returns this value.
        this.adapter.selectedPosition = this.position;

        DebugLog.log(this.adapter.getContext(), "POSIZIONE SELEZIONATA: " + this.adapter.selectedPosition);
    }
}
