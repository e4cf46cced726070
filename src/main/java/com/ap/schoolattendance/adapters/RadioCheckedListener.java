package com.ap.schoolattendance.adapters;

import android.widget.CompoundButton;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionFragment;

import app.ui.ButtonBackgrounds;

/**
 * Option buttons of a single-choice exam question (mode 6, ExamQuestionFragment of the exams
 * module): checking option position answers the question with it, styles the chosen button in the
 * exam's colours and the others as unchosen, and saves the answer for the student's exam.
 */
public final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int position;
    public final int mode;

    public RadioCheckedListener(Object owner, int position, int mode) {
        this.owner = owner;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (mode != 6 || !isChecked) {
            return;
        }
        ExamQuestionFragment fragment = (ExamQuestionFragment) owner;
        OptionsModel chosen = (OptionsModel) fragment.radioList1.get(position);
        fragment.question.setSelectedOptionId(chosen.getOptionId());
        fragment.question.setValue(chosen.getValue());
        for (int i = 0; i < fragment.radioButton.length; i++) {
            boolean selected = i == position;
            fragment.radioButton[i].setChecked(selected);
            fragment.radioButton[i].setTextColor(fragment.requireActivity().getResources().getColor(selected ? R.color.white : R.color.question_color));
            fragment.radioButton[i].setBackground(selected ? ButtonBackgrounds.twoColorBackground(fragment.primaryColor, fragment.secondaryColor)
                    : fragment.requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
        }
        fragment.masterDB.saveExamQuestionValue(fragment.question, fragment.examMasterResponse.getStudentId(), fragment.examMasterResponse.getDeviceId(), fragment.examMasterResponse.getExamId());
    }
}
