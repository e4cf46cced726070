package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BaselineAssessmentAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public EditText edit_text_view;
    public RadioButton can_radio, cannot_radio, radio_WrongAnswer, radio_CorrectAnswer, radio_NotAttempt;
    public RadioGroup baseline_RadioGroup_Two, questions_RadioGroup_Three;
    public Spinner baseline_spinner_bold, baseline_Spinner;
    public LinearLayout three_Radio_Layout, two_Radio_Layout, text_box_layout, spinner_Layout, spinner_layout_heading, text_Layout, text_H_Layout;
    public TextView tv_Radio_Two, tv_QuestionNames_Three, tv_Spinner, tv_spinner_bold, tv_Text, tv_Text_H, tv_edit_text;

    public BaselineAssessmentAdapter$MyViewHolder(View view) {
        super(view);
    }

}
