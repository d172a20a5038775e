/*
 * One test question: a title plus either two toggle buttons or, for more than two answers, a list
 * of rows built by ButtonAdapter. The constructor picks the mode from the answer count and builds
 * the layout at once. getPunteggio() later maps the chosen answer, by index, to its entry in
 * scores.
 */
package com.ixmero.urolife.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmero.urolife.R;
import com.ixmero.urolife.adapter.ButtonAdapter;

import debug.DebugLog;

import java.util.Arrays;

@SuppressWarnings( "ALL" )
public class QuestionView extends RelativeLayout {

    boolean multipleChoice = false;
    String title;
    /**
     * Parallel to answers: scores[i] is the value of answer i.
     */
    int[] scores;
    String[] answers;

    LinearLayout listLayout;
    ButtonAdapter adapter;
    Button leftButton;
    Button rightButton;
    TextView titleView;

    public QuestionView( Context context, String title, String[] answers, int[] scores ) {
        super( context );

        this.title = title;
        this.answers = answers;
        this.scores = scores;

        // More than two answers use the row list; exactly two use the left and right buttons;
        // fewer throw.
        if( answers.length > 2 ) {
            multipleChoice = true;
        } else if( answers.length == 2 ) {
            multipleChoice = false;
        } else {
            throw new IllegalStateException( "le domande devono avere almeno 2 risposte" );
        }

        buildLayout();
    }

    private void buildLayout() {
        if( multipleChoice ) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            inflater.inflate( R.layout.listitem_test_linear, this, true );
            listLayout = (LinearLayout) findViewById( R.id.test_linear );
            adapter = new ButtonAdapter( getContext(), android.R.layout.simple_list_item_1, Arrays.asList( answers ),
                    null );
            for ( int i = 0; i < adapter.getCount(); i++ ) {
                // Rows come from the adapter one by one and are added to a plain LinearLayout,
                // with no view recycling.
                View child = adapter.getView( i, null, listLayout );
                listLayout.addView( child );
            }
        } else {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            inflater.inflate( R.layout.listitem_test, this, true );
            leftButton = (Button) findViewById( R.id.test_sx );
            rightButton = (Button) findViewById( R.id.test_dx );
            leftButton.setText( answers[ 0 ] );
            rightButton.setText( answers[ 1 ] );
            // The right answer starts selected, so an untouched two-answer question scores
            // scores[1].
            rightButton.setSelected( true );
            leftButton.setSelected( false );
            leftButton.setOnClickListener( new LeftAnswerListener( this ) );
            rightButton.setOnClickListener( new RightAnswerListener( this ) );
        }
        // Both layouts must contain test_titolo, since it is looked up after either branch.
        titleView = (TextView) findViewById( R.id.test_titolo );
        titleView.setText( title );
    }

    public int getPunteggio() {
        int punteggio;
        if( multipleChoice ) {
            DebugLog.log( "================================" );
            DebugLog.log( "Array: " + Arrays.toString( scores ) );
            DebugLog.log( "Selezione: " + adapter.getSelectedPosition() );
            DebugLog.log( "PUNTEGGIO: " + scores[adapter.getSelectedPosition()] );
            DebugLog.log( "================================" );
            // The selected row position indexes scores; for example, scores {0, 2, 5} with
            // position 1 gives 2.
            punteggio = scores[adapter.getSelectedPosition()];
        } else {
            // Only the left button's state is read; LeftAnswerListener and RightAnswerListener
            // keep the two buttons opposite.
            punteggio = leftButton.isSelected() ? scores[ 0 ] : scores[ 1 ];
        }
        return punteggio;
    }
}
