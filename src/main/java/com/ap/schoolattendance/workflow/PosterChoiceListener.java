/*
 * Reacts to a checked change in one of two four-option questions in MisconceptionPostersActivity.
 * Mode 0 handles question 1's group and every other mode handles question 2's group. The chosen
 * option gets white text on next_btn_bg, the other three get question_color text on
 * radio_not_selected_bg, and the chosen option's label is stored in selectedAnswer1 or
 * selectedAnswer2. Each branch restyles all four options, so only one option looks selected at any
 * time, whatever was styled before.
 */
package com.ap.schoolattendance.workflow;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.ap.schoolattendance.R;

public final class PosterChoiceListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 routes to question 1's ids q1rb1 to q1rb4; any other value routes to q2rb1 to q2rb4.
     */
    public final int mode;
    public final MisconceptionPostersActivity activity;
    public PosterChoiceListener(MisconceptionPostersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode){
            case 0:
                TextView selectedRadioButton;
                // For example, checking q1rb3 turns question1Option3 white on next_btn_bg, resets
                // options 1, 2 and 4, and stores option 3's text in selectedAnswer1.
                if (checkedId == R.id.q1rb1) {
                    AttendanceUtils.setButtonTextColor(activity, R.color.white, activity.question1Option1);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.next_btn_bg, activity.question1Option1);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option2);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option2);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option3);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option3);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option4);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option4);
                    selectedRadioButton = (activity.question1Option1);
                } else if (checkedId == R.id.q1rb2) {
                    AttendanceUtils.setButtonTextColor(activity, R.color.white, activity.question1Option2);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.next_btn_bg, activity.question1Option2);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option1);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option1);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option3);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option3);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option4);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option4);
                    selectedRadioButton = (activity.question1Option2);
                } else if (checkedId == R.id.q1rb3) {
                    AttendanceUtils.setButtonTextColor(activity, R.color.white, activity.question1Option3);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.next_btn_bg, activity.question1Option3);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option1);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option1);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option2);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option2);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option4);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option4);
                    selectedRadioButton = (activity.question1Option3);
                } else if (checkedId == R.id.q1rb4) {
                    AttendanceUtils.setButtonTextColor(activity, R.color.white, activity.question1Option4);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.next_btn_bg, activity.question1Option4);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option1);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option1);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option3);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option3);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question1Option2);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question1Option2);
                    selectedRadioButton = (activity.question1Option4);
                } else {
                    // An id outside this question's four options, such as the -1 that
                    // RadioGroup.clearCheck sends, returns before any change, so the styles and
                    // selectedAnswer1 keep their earlier values.
                    return;
                }

            // The stored answer is the option's visible label text, not its id, so changing a
            // label changes the value recorded for the answer.
            activity.selectedAnswer1 = selectedRadioButton.getText().toString();
            break;

            default:
                TextView selectedRadioButton1;
                // Mirrors the question 1 branch using question 2's views and ids. Every option is
                // restyled on each change.
                if (checkedId == R.id.q2rb1) {
                    AttendanceUtils.setButtonTextColor(activity, R.color.white, activity.question2Option1);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.next_btn_bg, activity.question2Option1);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option2);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option2);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option3);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option3);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option4);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option4);
                    selectedRadioButton1 = (activity.question2Option1);
                } else if (checkedId == R.id.q2rb2) {
                    AttendanceUtils.setButtonTextColor(activity, R.color.white, activity.question2Option2);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.next_btn_bg, activity.question2Option2);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option1);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option1);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option3);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option3);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option4);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option4);
                    selectedRadioButton1 = (activity.question2Option2);
                } else if (checkedId == R.id.q2rb3) {
                    AttendanceUtils.setButtonTextColor(activity, R.color.white, activity.question2Option3);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.next_btn_bg, activity.question2Option3);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option1);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option1);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option2);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option2);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option4);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option4);
                    selectedRadioButton1 = (activity.question2Option3);
                } else if (checkedId == R.id.q2rb4) {
                    AttendanceUtils.setButtonTextColor(activity, R.color.white, activity.question2Option4);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.next_btn_bg, activity.question2Option4);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option1);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option1);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option3);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option3);
                    AttendanceUtils.setButtonTextColor(activity, R.color.question_color, activity.question2Option2);
                    AttendanceUtils.setButtonBackground(activity, R.drawable.radio_not_selected_bg, activity.question2Option2);
                    selectedRadioButton1 = (activity.question2Option4);
                } else {
                    // An unknown id, including -1 from clearCheck, leaves the styles and
                    // selectedAnswer2 unchanged.
                    return;
                }

                // The label of the checked option is stored as question 2's answer.
                activity.selectedAnswer2 = selectedRadioButton1.getText().toString();
                break;
        }

    }
}
