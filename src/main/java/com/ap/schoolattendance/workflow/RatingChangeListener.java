/*
 * Rating-bar listener that stores the new rating as text in the current question of one of four
 * fragment kinds, chosen by type: 0, 1, 2 or any other value. The rating is written as a float
 * string, so 3 stars becomes "3.0". Only type 1 also saves the question to the exam database at
 * once, keyed by the student, device and exam ids from the fragment's exam response; the other
 * types only call setValue.
 */
package com.ap.schoolattendance.workflow;

import android.widget.RatingBar;

import app.audit.SocialAuditQuestionFragment;
import app.exams.ui.ExamQuestionFragment;

import com.ap.schoolattendance.workflow.teachtoolobservations.AuditQuestionFragment;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final int type;
    public final androidx.fragment.app.Fragment fragment;

    public RatingChangeListener(androidx.fragment.app.Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (this.type) {
            case 0: {
                ((ObservationHolder) this.fragment).question.setValue("" + rating);
                return;
            }
            case 1: {
                ((ExamQuestionFragment) this.fragment).question.setValue("" + rating);
                ((ExamQuestionFragment) this.fragment).db.saveExamQuestionValue(((ExamQuestionFragment) this.fragment).question, ((ExamQuestionFragment) this.fragment).examResponse.getStudentId(), ((ExamQuestionFragment) this.fragment).examResponse.getDeviceId(), ((ExamQuestionFragment) this.fragment).examResponse.getExamId());
                return;
            }
            case 2: {
                ((SocialAuditQuestionFragment) this.fragment).question.setValue("" + rating);
                return;
            }
            default: {
                ((AuditQuestionFragment) this.fragment).question.setValue("" + rating);
                return;
            }
        }
    }
}
