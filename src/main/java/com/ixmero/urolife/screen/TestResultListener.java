/*
 * Scores a finished test. It sums getPunteggio() over the owner's questions and asks the current
 * Diagnosis for the text matching that sum. It then starts TestResultActivity with that text under
 * the "testo" extra, sliding in from the left.
 */
package com.ixmero.urolife.screen;

import android.content.Intent;
import android.view.View;

import com.ixmero.urolife.activity.TestResultActivity;
import com.ixmero.urolife.widget.QuestionView;

import java.util.List;

class TestResultListener implements View.OnClickListener {

    final TestFragment owner;

    TestResultListener(TestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick( View v ) {
        int punteggio = 0;
        // Example: three questions scoring 2, 0 and 1 give a total of 3.
        for ( QuestionView o : (List<QuestionView>)owner.questions ) {
            punteggio += o.getPunteggio();
        }
        Intent i = new Intent( owner.getActivity(),
                TestResultActivity.class );
        i.putExtra( "testo", TestFragment.currentTestType.getAnswerText( punteggio ) );
        owner.getActivity().startActivity( i );
        owner.getActivity().overridePendingTransition( android.R.anim.slide_in_left, android.R.anim.slide_out_right );
    }
}
