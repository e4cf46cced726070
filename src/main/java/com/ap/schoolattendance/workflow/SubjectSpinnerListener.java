/*
 * Handles selections in SubjectTeacherMappingActivity's spinners. Mode 0 serves the medium
 * spinner; any other mode serves the class spinner. Picking a medium fills the class spinner with
 * that medium's classes. Picking a class sets classSectionId and fetches subjects and teachers.
 * The class handler relies on the mediumId set earlier by the medium handler. Choosing either
 * prompt row clears the lists that depend on it.
 */
package com.ap.schoolattendance.workflow;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class SubjectSpinnerListener implements AdapterView.OnItemSelectedListener{

    public final int mode;
    public final SubjectTeacherMappingActivity activity;

    public SubjectSpinnerListener(SubjectTeacherMappingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void onItemSelected(final AdapterView<?> parent, View view, final int position, long id) {
        switch (mode) {
            case 0:
                // Index 0 is a prompt row, so list entries are offset by one. For example, spinner
                // position 3 reads mediums index 2.
                if (activity.mediumSpinner.getSelectedItemPosition() != 0) {
                    activity.mediumId = activity.mediums.get(position - 1).getMediumId();
                    ArrayList<String> categories = new ArrayList<String>();
                    // The class list starts with its own prompt row, so class positions are also
                    // offset by one.
                    categories.add("Select Class");
                    // Keeps the classes list order. The class handler below depends on the same
                    // filter and order to map a spinner position back to a class.
                    for (int i = 0; i < activity.classes.size(); i++) {
                        if (activity.mediumId.equalsIgnoreCase(activity.classes.get(i).getMediumId())) {
                            categories.add(activity.classes.get(i).getClassSectionName());
                        }
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.classSectionSpinner.setAdapter(dataAdapter);
                } else {
                    // Choosing the prompt marks the spinner red and clears the class spinner and
                    // the subject list.
                    TextView errorText = (TextView) activity.mediumSpinner.getSelectedView();
                    errorText.setError("");
                    errorText.setTextColor(Color.RED);
                    errorText.setText("Select medium");//changes the selected item text to this
                    activity.classSectionSpinner.setAdapter(null);
                    activity.subjectRecycler.setAdapter(null);
                }
                break;
            default:
                if (position != 0) {
                    // Recovers the class by counting, in list order, the classes of the current
                    // medium until the count equals the spinner position. Example: if that
                    // medium's classes sit at list indexes 1, 4 and 6, position 2 stops at index
                    // 4. If nothing matches, classSectionId keeps its previous value.
                    int match = 0;
                    for (int i = 0; i < activity.classes.size(); i++) {
                        if (activity.mediumId.equalsIgnoreCase(activity.classes.get(i).getMediumId()) && ++match == position) {
                            activity.classSectionId = activity.classes.get(i).getClassSectionId();
                            break;
                        }
                    }
                    SubjectTeacherMappingActivity.fetchSubjectsAndTeachers(activity);
                } else {
                    // The prompt's view is gone while a new class list waits for the spinner's next layout.
                    TextView errorText = (TextView) activity.classSectionSpinner.getSelectedView();
                    if (errorText != null) {
                        errorText.setError("");
                        errorText.setTextColor(Color.RED);
                        errorText.setText("Select class");//changes the selected item text to this
                    }
                    activity.subjectRecycler.setAdapter(null);
                }
                break;
        }
    }

    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
