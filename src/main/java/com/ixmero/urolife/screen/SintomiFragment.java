/*
 * Shows the symptom checklist as a multiple-choice list, with a completion button whose click is
 * handled by SintomiClickListener. The views are looked up once in onCreateView. onResume rebuilds
 * the adapter from Symptom.getSymptoms() with its selection cleared, so each return to the screen
 * starts with nothing checked.
 */
package com.ixmero.urolife.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.ixmero.urolife.R;
import com.ixmero.urolife.adapter.SymptomChecklistAdapter;
import com.ixmero.urolife.model.Patient;
import com.ixmero.urolife.model.Symptom;
import com.ixmero.urolife.widget.TitledFragment;

@SuppressWarnings( "ALL" )
public class SintomiFragment extends TitledFragment {

    private ListView listView;
    /**
     * Package-visible so SintomiClickListener can read the selection; it stays null until the
     * first onResume.
     */
    SymptomChecklistAdapter adapter;
    private Button completedButton;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View v = inflater.inflate( R.layout.fragment_sintomi, container, false );
        listView = (ListView) v.findViewById( R.id.sintomi_lista );
        completedButton = (Button) v.findViewById( R.id.sintomi_completed );
        completedButton.setOnClickListener( new SintomiClickListener( this ) );
        return v;
    }

    @Override
    public void onResume() {
        // A getSex() value of 0 picks the blu background; any other value picks magenta.
        completedButton.setBackgroundResource( Patient.getSex() == 0 ? R.drawable.blu : R.drawable.magenta );
        adapter = new SymptomChecklistAdapter( getActivity(), Symptom.getSymptoms() );
        adapter.clearSelection();
        listView.setChoiceMode( ListView.CHOICE_MODE_MULTIPLE );
        listView.setAdapter( adapter );
        super.onResume();
    }
}
