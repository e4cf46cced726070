/*
 * Radio-group listener shared by two screens and picked by mode: mode 0 serves
 * TeacherAttendanceActivityNew and styles a two-button toggle, and any other mode serves
 * SmcDesignationActivity and switches a text field and the button's label. Each mode writes the
 * choice as "Y" or "N" into a public field of the host activity. The host, button and view passed
 * in must fit the mode, since they are cast to that mode's types without checks.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;


import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.smc.SmcDesignationActivity;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AppCompatActivity;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final View view;
    public final Button button;
    public final AppCompatActivity host;
    /**
     * 0 for the attendance toggle; any other value for the designation question.
     */
    public final int mode;

    public RadioCheckListener(AppCompatActivity host, Button button, View view, int mode) {
        this.mode = mode;
        this.host = host;
        this.button = button;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Default answer; in mode 0 it stays "N" when radioButton2 is checked.
        String status = "N";
        switch (this.mode) {
            case 0: {
                TeacherAttendanceActivityNew attendanceActivity;
                // In mode 0, button is the first radio button and view the second, and both must
                // be RadioButtons.
                if (checkedId == R.id.radioButton1) {
                    RadioButton selectedButton = (RadioButton) this.button;
                    attendanceActivity = (TeacherAttendanceActivityNew) this.host;
                    // The checked button gets white text on next_btn_bg and the other is reset to
                    // question_color on radio_not_selected_bg, so only one of the pair looks
                    // selected.
                    selectedButton.setTextColor(attendanceActivity.getResources().getColor(R.color.white));
                    selectedButton.setBackground(attendanceActivity.getResources().getDrawable(R.drawable.next_btn_bg));
                    RadioButton otherButton = (RadioButton) this.view;
                    otherButton.setTextColor(attendanceActivity.getResources().getColor(R.color.question_color));
                    otherButton.setBackground(attendanceActivity.getResources().getDrawable(R.drawable.radio_not_selected_bg));
                    status = "Y";
                } else {
                    // Any other id, e.g. -1 when the group is cleared, returns before
                    // statusMessage is written.
                    if (checkedId != R.id.radioButton2) {
                        return;
                    }
                    // Mirror of the branch above with the roles of button and view swapped.
                    RadioButton selectedButton = (RadioButton) this.view;
                    attendanceActivity = (TeacherAttendanceActivityNew) this.host;
                    selectedButton.setTextColor(attendanceActivity.getResources().getColor(R.color.white));
                    selectedButton.setBackground(attendanceActivity.getResources().getDrawable(R.drawable.next_btn_bg));
                    RadioButton otherButton = (RadioButton) this.button;
                    otherButton.setTextColor(attendanceActivity.getResources().getColor(R.color.question_color));
                    otherButton.setBackground(attendanceActivity.getResources().getDrawable(R.drawable.radio_not_selected_bg));
                }
                // statusMessage ends as "Y" for radioButton1 and "N" for radioButton2.
                attendanceActivity.statusMessage = status;
                return;
            }
            default: {
                int visibility;
                // view must be a TextInputLayout. Yes hides it and labels the button Proceed; no
                // shows it and labels it Submit.
                if (checkedId == R.id.yesRadio) {
                    this.button.setText("Proceed");
                    ((SmcDesignationActivity) this.host).selectedOption = "Y";
                    visibility = View.GONE;
                } else {
                    // Any other id leaves the label, visibility and selectedOption as they were.
                    if (checkedId != R.id.noRadio) {
                        return;
                    }
                    ((SmcDesignationActivity) this.host).selectedOption = "N";
                    this.button.setText("Submit");
                    visibility = View.VISIBLE;
                }
                ((TextInputLayout) this.view).setVisibility(visibility);
                return;
            }
        }
    }
}
