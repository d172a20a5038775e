/*
 * Shows symptoms as checkable ListView rows and allows at most maxSelections of them, which is 3.
 * SymptomClickListener does the toggling: it updates the list's checked state, selectedCount and
 * the static selectedItems, then copies the ListView's checked positions into checkedPositions.
 * getView reads checkedPositions to restore checks on rows it rebuilds. Because selectedItems is
 * static, every adapter instance shares one selection list.
 */
package com.ixmero.urolife.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.ixmero.urolife.R;
import com.ixmero.urolife.model.Patient;
import com.ixmero.urolife.model.Symptom;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for choosing symptoms.
 */
public class SymptomChecklistAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List items;
    /**
     * Static, so it is shared by all instances and keeps its contents across adapter instances
     * until clearSelection empties it.
     */
    static ArrayList selectedItems = new ArrayList();

    /**
     * Holds a copy of the ListView's checked positions, refreshed after each click, and is empty
     * at start.
     */
    SparseBooleanArray checkedPositions = new SparseBooleanArray();

    int maxSelections = 3;
    int selectedCount = 0;

	public SymptomChecklistAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}

	public Symptom getItemAt(int i) {
		return (Symptom)this.items.get(i);
	}

    public ArrayList getSelectedItems() { return this.selectedItems; }

    /**
     * Resets the count and the shared list but leaves checkedPositions and the ListView's check
     * marks as they are.
     */
    public void clearSelection() {
        this.selectedCount = 0;
        this.selectedItems.clear();
        this.selectedItems.trimToSize();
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
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		// The item layout depends on the patient's sex
		int currLayoutId = Patient.getSex() == 0 ? R.layout.sintomichecklistitem_uomo : R.layout.sintomichecklistitem_donna;
		// A new row is inflated on every call, with no parent attached.
		View customView = inflater.inflate(currLayoutId, null);

		CheckedTextView checkedTextView = (CheckedTextView)customView.findViewById(R.id.listitem_textview);
        // The parent must be a ListView, since check state is kept by the list.
        ListView listView = (ListView)viewGroup;

		Symptom symptom = this.getItemAt(i);
		checkedTextView.setText(symptom.getDescription());

        // The listener captures this row's position and symptom so a tap toggles the right entry.
        SymptomClickListener checkboxClickListener = new SymptomClickListener(this, checkedTextView, listView, i, symptom);
        checkedTextView.setOnClickListener(checkboxClickListener);

        // A rebuilt row has lost its check mark, so it is checked again from checkedPositions and
        // its drawable refreshed to show it.
        if(this.checkedPositions.get(i)) {
            listView.setItemChecked(i, true);
            checkedTextView.refreshDrawableState();
        }

		return customView;
	}

}
