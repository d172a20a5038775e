/*
 * Counterpart of LeftAnswerListener: it selects the right answer and clears the left, after which
 * getPunteggio() returns scores[1].
 */
package com.ixmero.urolife.widget;

import android.view.View;

class RightAnswerListener implements View.OnClickListener {

    final QuestionView question;

    RightAnswerListener(QuestionView question) {
        this.question = question;
    }

    @Override
    public void onClick( View v ) {
        question.leftButton.setSelected( false );
        question.rightButton.setSelected( true );
    }
}
