package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.MediumsMasterData;
import com.ap.schoolattendance.beans.academicmonitoring.SchoolTypeDetails;
import com.ap.schoolattendance.workflow.AttendanceTask;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.ClassesSelectionActivity;

import java.util.ArrayList;

/**
 * Item listener for ClassesSelectionActivity. Mode 0 reacts to the school-type spinner, and any
 * other mode to the medium spinner.
 */
public final class ClassSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final ClassesSelectionActivity activity;

    public ClassSelectionListener(ClassesSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        ArrayAdapter arrayAdapter;
        String selectedString;
        int mode = this.mode;
        ClassesSelectionActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Position 0 is the "Select One" placeholder, so real entries start at index i - 1
                // of the backing list.
                if (i != 0) {
                    if (activity.sectionNames != null) {
                        // The school type's name goes to selectedClassId and its id to
                        // selectedSubjectId. Both are mirrored into GlobalDeclarations.
                        activity.selectedClassId = ((SchoolTypeDetails) activity.sectionNames.get(i - 1)).getSchoolType();
                        selectedString = ((SchoolTypeDetails) activity.sectionNames.get(i - 1)).getSchoolTypeId();
                        activity.selectedSubjectId = selectedString;
                        GlobalDeclarations.selectedSchoolTypeName = activity.selectedClassId;
                        GlobalDeclarations.selectedSchoolTypeId = selectedString;
                    }
                    // The medium list is rebuilt on every change, with the placeholder first, so
                    // its indices match classNames shifted by one.
                    activity.sectionList = new ArrayList();
                    activity.sectionList.add("Select One");
                    if (activity.classNames != null) {
                        for (int i2 = 0; i2 < activity.classNames.size(); i2++) {
                            activity.sectionList.add(((MediumsMasterData) activity.classNames.get(i2)).getMediumName());
                        }
                    }
                    arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.sectionList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.mediumSpinner.setAdapter(arrayAdapter);
                    activity.mediumSpinner.setEnabled(true);
                } else {
                    activity.mediumSpinner.setEnabled(false);
                }
                // Any change of school type disables class selection, so the class must be chosen
                // again from the new medium.
                activity.classSelectionText.setEnabled(false);
                activity.classSelectionText.setTextColor(activity.getResources().getColor(R.color.grey1));
                return;
            default:
                if (i != 0) {
                    if (activity.classNames != null) {
                        activity.selectedSectionId = ((MediumsMasterData) activity.classNames.get(i - 1)).getMediumName();
                        selectedString = ((MediumsMasterData) activity.classNames.get(i - 1)).getMediumId();
                        activity.selectedMediumId = selectedString;
                        GlobalDeclarations.selectedMediumTypeName = activity.selectedSectionId;
                        GlobalDeclarations.selectedMediumTypeId = selectedString;
                    }
                    // Old classes are cleared before AttendanceTask reloads them, and the progress
                    // dialog covers the load.
                    activity.classItems.clear();
                    activity.progressDialog.show();
                    new AttendanceTask(4, activity, activity).execute();
                    return;
                }
                // Going back to the placeholder keeps the medium spinner usable but disables class
                // selection.
                activity.mediumSpinner.setEnabled(true);
                activity.classSelectionText.setEnabled(false);
                activity.classSelectionText.setTextColor(activity.getResources().getColor(R.color.grey1));
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
