/*
 * Writes a rating bar's value into the current question of one of four fragment types, chosen by
 * classId; the Float is stored as text, so 3.5 becomes "3.5". Only the exam fragment (classId 1)
 * also saves the answer to masterDB right away, and any classId other than 0–2 is treated as a
 * CalriNexQuestionFragment.
 */
package com.ap.schoolattendance.workflow

import android.widget.RatingBar

import androidx.fragment.app.Fragment

import com.ap.schoolattendance.workflow.exams_module.ExamQuestionFragment
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionFragment
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment

class QuestionFragmentRatingBarListener(private val target: Fragment, private val classId: Int) : RatingBar.OnRatingBarChangeListener {
    /**
     * fromUser is not checked, so a programmatic setRating also overwrites the stored answer and,
     * for exams, saves it.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        when(classId) {
            0 -> {
                (target as QuestionFragment).question!!.value = "" + rating
            }
            1 -> {
                val frag = target as ExamQuestionFragment
                frag.question.value = "" + rating
                frag.masterDB.saveExamQuestionValue(frag.question, frag.examMasterResponse.studentId, frag.examMasterResponse.deviceId, frag.examMasterResponse.examId)
            }
            2 -> {
                (target as SocialAuditQuestionFragment).question.value = "" + rating
            }
            else -> {
                (target as CalriNexQuestionFragment).question!!.value = "" + rating
            }
        }
    }
}
