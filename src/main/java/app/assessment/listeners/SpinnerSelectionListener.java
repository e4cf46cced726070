/*
 * Drives the cascading district, mandal and school spinners of the first observation screen, with
 * one instance per spinner chosen by kind. Each spinner's position 0 is a placeholder, so real
 * entries sit one place later than in their backing list. Choosing a district rebuilds the mandal
 * names from districtMandalSchoolList and clears the lower choices. Choosing a mandal finds its id
 * by name and asks the activity to load schools. Choosing a school stores its id and shows the
 * submit button. All state lives in the activity's selected id fields.
 */
package app.assessment.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.DistrictMandalSchoolRes;
import com.ap.schoolattendance.workflow.tarl.ClassTeacherObservationActivityOne;

import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 is the district spinner, 1 the mandal spinner, and anything else the school spinner.
     */
    public final int kind;
    public final ClassTeacherObservationActivityOne activity;

    public SpinnerSelectionListener(ClassTeacherObservationActivityOne activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ClassTeacherObservationActivityOne activity = this.activity;
        switch (this.kind) {
            case 0: {
                if (position != 0) {
                    if (activity.districtList != null && !activity.districtList.isEmpty()) {
                        // position - 1 skips the placeholder, so position 3 maps to districtList
                        // index 2.
                        activity.selectedDistrictId = ((DetailsBean) activity.districtList.get(position - 1)).getId();
                        // Clearing the mandal and school ids and the school adapter stops an
                        // earlier lower-level choice from surviving a district change.
                        activity.selectedMandalId = "";
                        activity.selectedSchoolId = "";
                        activity.mandalNames = new ArrayList();
                        activity.schoolSpinner.setAdapter(null);
                        if (activity.districtMandalSchoolList != null) {
                            // The list starts with "Select", so mandal positions follow the same
                            // placeholder convention that the mandal listener relies on.
                            activity.mandalNames.add("Select");
                            for (int index = 0; index < activity.districtMandalSchoolList.size(); index++) {
                                if (((DistrictMandalSchoolRes) activity.districtMandalSchoolList.get(index)).getDistrictId().equalsIgnoreCase(activity.selectedDistrictId)) {
                                    activity.mandalNames.add(((DistrictMandalSchoolRes) activity.districtMandalSchoolList.get(index)).getMandalName());
                                }
                            }
                            ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.mandalNames);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            activity.mandalSpinner.setAdapter(arrayAdapter);
                            // When districtMandalSchoolList holds exactly one entry, its mandal is
                            // selected at position 1 and its schools load at once, without waiting
                            // for the user.
                            if (activity.districtMandalSchoolList.size() == 1) {
                                activity.mandalSpinner.setSelection(1);
                                activity.selectedMandalId = ((DistrictMandalSchoolRes) activity.districtMandalSchoolList.get(0)).getMandalId();
                                activity.loadDistrictMandalSchools(activity.selectedMandalId);
                            }
                        }
                    } else {
                        // With no district list, the selections are cleared instead of indexing
                        // into it.
                        activity.selectedDistrictId = "";
                        activity.mandalNames.clear();
                        activity.selectedSchoolId = "";
                        activity.schoolList.clear();
                    }
                } else {
                    activity.selectedDistrictId = "";
                    activity.mandalNames.clear();
                }
                return;
            }

            case 1: {
                if (position != 0) {
                    if (activity.districtMandalSchoolList != null) {
                        for (int index = 0; index < activity.districtMandalSchoolList.size(); index++) {
                            // mandalNames still holds "Select" at index 0, so position indexes it
                            // directly. The id comes from the first entry whose mandal name
                            // matches case-insensitively, and the loop then stops.
                            if (((DistrictMandalSchoolRes) activity.districtMandalSchoolList.get(index)).getMandalName().equalsIgnoreCase((String) activity.mandalNames.get(position))) {
                                activity.selectedMandalId = ((DistrictMandalSchoolRes) activity.districtMandalSchoolList.get(index)).getMandalId();
                                break;
                            }
                        }
                        activity.loadDistrictMandalSchools(activity.selectedMandalId);
                    }
                } else {
                    activity.selectedMandalId = "";
                }
                return;
            }

            default: {
                if (position != 0) {
                    if (activity.schoolList != null) {
                        // schoolList also starts after the placeholder, so position - 1 is the
                        // list index. Picking a school is what makes submit visible.
                        activity.selectedSchoolId = ((DetailsBean) activity.schoolList.get(position - 1)).getId();
                        activity.submitButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.selectedSchoolId = "";
                }
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        ClassTeacherObservationActivityOne activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.selectedDistrictId = "";
                activity.mandalNames.clear();
                return;

            case 1:
                activity.selectedMandalId = "";
                return;

            default:
                activity.selectedSchoolId = "";
                return;
        }
    }
}
