/*
 * Handles a selection result from the baseline assessment screen. It stores the chosen value as
 * the activity's learning progress, shows it next to the student name, reloads the assessment form
 * for that value and closes the activity's alert dialog.
 */
package com.ap.schoolattendance.workflow;

import app.adapters.ResultCallback;

public final class BaselineAssessmentSelectListener implements ResultCallback
{
    public final int mode;

    public final TextWatcherAdapter holder;

    public BaselineAssessmentSelectListener(TextWatcherAdapter adapter, int mode)
    {
        super();

        this.mode= mode;

        this.holder= adapter;
    }

    @Override
    public void onResult(int position, String value, String student)
    {
        int currentMode;
        TextWatcherAdapter adapter;
        currentMode= mode;
        adapter= holder;

        // The switch has only a default branch, so every mode takes the same path. For student
        // "Student1" and value "L2", the label reads "Student1(L2)".
        switch(currentMode)
        {

                    default: {
                        ((BaselineAssessmentActivity)adapter.target).learningProgress = value;
                        ((BaselineAssessmentActivity)adapter.target).studentNameText.setText(student + "(" + value + ")");
                        final BaselineAssessmentActivity ac4= (BaselineAssessmentActivity)adapter.target;
                        // The form is fetched with the childId, className and sectionId already
                        // held by the activity, plus the newly chosen value.
                        BaselineAssessmentActivity.fetchAssessmentForm(ac4, ac4.childId, ac4.className, ac4.sectionId, value);
                        ((BaselineAssessmentActivity)adapter.target).alertDialog.dismiss();
                    }
                }

    }
}
