package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassSectionItem;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.ClassSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

// Mode 0 handles the medium spinner and fills the class spinner; any other mode handles the class spinner.
public final class ClassTeacherMappingSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final ClassTeacherMappingActivity activity;
    public final Spinner spinner;

    public ClassTeacherMappingSpinnerListener(final ClassTeacherMappingActivity activity, final Spinner spinner, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        switch (mode) {
            case 0:
                // Position 0 is the prompt entry, so real items start at 1 and map to list index
                // position - 1.
                if (position != 0) {
                    // With no mediums loaded, the class spinner is left as it was.
                    if (activity.mediums == null) return;
                    activity.selectedMedium = activity.mediums.get(position - 1);
                    // The class list is rebuilt on every medium change, so its indexes match the
                    // new adapter below.
                    activity.classList = new ArrayList<ClassSectionItem>();
                    if (activity.classSectionList != null) {
                        for (int i = 0; i < activity.classSectionList.size(); i++) {
                            if (activity.classSectionList.get(i).getMediumId().equalsIgnoreCase(activity.selectedMedium.getMediumId()))
                                activity.classList.add(activity.classSectionList.get(i));
                        }
                    }
                    spinner.setEnabled(true);
                    final ArrayList<String> classItemNames = new ArrayList<>();
                    // This prompt at index 0 keeps the position - 1 mapping valid in the class
                    // branch.
                    classItemNames.add("Select class");
                    for (int i = 0; i < activity.classList.size(); i++) {
                        classItemNames.add(activity.classList.get(i).getClassSectionName());
                    }
                    final ArrayAdapter<String> classSpinnerAdapter = new ClassSpinnerAdapter(activity, classItemNames, activity.classList);
                    classSpinnerAdapter.setDropDownViewResource(R.layout.class_teacher_spinner_item);
                    spinner.setAdapter(classSpinnerAdapter);
                } else {
                    // Choosing the prompt clears the medium and disables the class spinner until a
                    // real medium is chosen.
                    activity.selectedMedium = null;
                    spinner.setEnabled(false);
                    spinner.setAdapter(null);
                }
                break;
            default:
                // The prompt, or no class list yet, leaves no class selected.
                if (position != 0 && activity.classList != null) {
                    activity.selectedClassSection = activity.classList.get(position - 1);
                    if (activity.selectedClassSection.getClassTeacherMapped().equalsIgnoreCase("Y")) {
                        // Resetting to the prompt fires this listener again with position 0 when
                        // the selection changes. That clears selectedClassSection, so an
                        // already-mapped class is never kept.
                        spinner.setSelection(0);
                        Utils.showDialogForContext(activity, "Class Teacher is already mapped to this class. Please select a different class.");
                    }
                } else
                    activity.selectedClassSection = null;
                break;
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
        // Reached, for example, when the adapter is removed. The same state is cleared as for
        // choosing the prompt.
        switch (mode) {
            case 0:
                activity.selectedMedium = null;
                spinner.setEnabled(false);
                spinner.setAdapter(null);
                break;
            default:
                activity.selectedClassSection = null;
                break;
        }
    }
}
