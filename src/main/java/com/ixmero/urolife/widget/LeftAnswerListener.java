/*
 * Selects the left answer of a two-answer QuestionView and clears the right one, so exactly one
 * stays selected for getPunteggio().
 */
package com.ixmero.urolife.widget;

import android.view.View;

class LeftAnswerListener implements View.OnClickListener {

    final QuestionView question;

    LeftAnswerListener(QuestionView question) {
        this.question = question;
    }

    @Override
    public void onClick( View v ) {
        question.leftButton.setSelected( true );
        question.rightButton.setSelected( false );
    }
}
