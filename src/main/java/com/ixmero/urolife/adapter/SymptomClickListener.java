/*
 * Toggles one symptom row. A checked row is unchecked, the count is decremented and the symptom
 * leaves the shared selection. An unchecked row is checked and added only while selectedCount is
 * below maxSelections. For example, with 3 already chosen, a fourth tap returns early and nothing
 * changes.
 */
package com.ixmero.urolife.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.ixmero.urolife.model.Symptom;

class SymptomClickListener implements View.OnClickListener {

    final SymptomChecklistAdapter adapter;
    private final CheckedTextView textView;
    private final ListView listView;
    private final int position;
    private final Symptom item;

    SymptomClickListener(SymptomChecklistAdapter adapter, CheckedTextView textView, ListView listView, int position, Symptom item) {
        this.adapter = adapter;
        this.textView = textView;
        this.listView = listView;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // The current state is read from the row's CheckedTextView, not from the ListView.
        if(this.textView.isChecked()) {
            this.listView.setItemChecked(this.position, false); // we remove the check
            this.adapter.selectedCount--;
            SymptomChecklistAdapter.selectedItems.remove(this.item);
        }
        else  {
            // The limit check comes before any change, so a rejected tap leaves the count, list
            // and checks untouched.
            if (this.adapter.selectedCount >= this.adapter.maxSelections) { // selection limit reached
                return;
            }
            this.listView.setItemChecked(this.position, true);
            this.adapter.selectedCount++;
            SymptomChecklistAdapter.selectedItems.add(this.item);
        }

        // Stored so that rows rebuilt later by getView show the same checks.
        this.adapter.checkedPositions = this.listView.getCheckedItemPositions();
    }
}
