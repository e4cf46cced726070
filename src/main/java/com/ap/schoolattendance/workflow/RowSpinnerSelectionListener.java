/*
 * Keeps a list row's data in step with the spinner shown in that row. With type 0 the target is an
 * AttendanceWithMealAdapter. A chosen absence reason is written as a reason id onto the row's
 * student record, or cleared on the placeholder, and then every reason on the shown list is copied
 * onto the matching allStudents entries by childId. With any other type the target is an
 * ApplicationListAdapter, and the chosen option text becomes the row item's value. The activity's
 * isFromHm flag picks which lists are written.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.AdapterView;

import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.NotAttendedReasonsMaster;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.academicmonitoring.ApplicationDataList;

import java.util.ArrayList;

import app.callbacks.ApplicationListAdapter;

public final class RowSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Decides how target is cast. A target of the wrong class for its type throws
     * ClassCastException inside the callbacks.
     */
    public final int type;
    public final Object target;
    /**
     * Row index into the adapter's lists, fixed when the listener is made, so it must still point
     * at the same row when the spinner fires.
     */
    public final int position;

    public RowSpinnerSelectionListener(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        String str = "";
        int i2 = this.type;
        Object obj = this.target;
        int i3 = this.position;
        switch (i2) {
            case 0:
                AttendanceWithMealAdapter attendanceWithMealAdapter = (AttendanceWithMealAdapter) obj;
                // Spinner index 0 is the placeholder. Any other index i maps to reasonsMaster
                // entry i - 1, e.g. i = 3 stores the id of reasonsMaster.get(2).
                if (i != 0) {
                    // Only this non-HM path checks the row against the size of students; an
                    // out-of-range row is skipped. In the HM path ("Y", any case), childrenData
                    // and studentSubs are both written at the same index, so those two lists must
                    // line up row for row.
                    if (!attendanceWithMealAdapter.activity.isFromHm.equalsIgnoreCase("Y")) {
                        AttendanceWithMealActivity attendanceWithMealActivity = attendanceWithMealAdapter.activity;
                        if (attendanceWithMealActivity.students.size() > 0 && i3 < attendanceWithMealActivity.students.size()) {
                            ((StudentsDatumSub) attendanceWithMealAdapter.activity.students.get(i3)).setNotAttendedReasonId(((NotAttendedReasonsMaster) attendanceWithMealAdapter.activity.reasonsMaster.get(i - 1)).getReasonId());
                        }
                    } else {
                        ((ChildsData) attendanceWithMealAdapter.activity.childrenData.get(i3)).setNotAttendedReasonId(((NotAttendedReasonsMaster) attendanceWithMealAdapter.activity.reasonsMaster.get(i - 1)).getReasonId());
                        ((StudentsDatumSub) attendanceWithMealAdapter.activity.studentSubs.get(i3)).setNotAttendedReasonId(((NotAttendedReasonsMaster) attendanceWithMealAdapter.activity.reasonsMaster.get(i - 1)).getReasonId());
                    }
                } else {
                    // Selecting the placeholder clears the reason to "" in the same lists that a
                    // real choice would fill.
                    if (attendanceWithMealAdapter.activity.isFromHm.equalsIgnoreCase("Y")) {
                        ((ChildsData) attendanceWithMealAdapter.activity.childrenData.get(i3)).setNotAttendedReasonId("");
                        ((StudentsDatumSub) attendanceWithMealAdapter.activity.studentSubs.get(i3)).setNotAttendedReasonId("");
                    } else {
                        ((StudentsDatumSub) attendanceWithMealAdapter.activity.students.get(i3)).setNotAttendedReasonId("");
                    }
                }
                // Copies each row's reason, including cleared ones, onto every allStudents entry
                // whose childId matches ignoring case. For example, a studentSubs row "C7" with
                // reason "R2" sets "R2" on an allStudents entry "c7". The nested loops cost rows ×
                // allStudents on each selection.
                if (attendanceWithMealAdapter.activity.isFromHm.equalsIgnoreCase("Y")) {
                    for (int i4 = 0; i4 < attendanceWithMealAdapter.activity.studentSubs.size(); i4++) {
                        for (int i5 = 0; i5 < attendanceWithMealAdapter.allStudents.size(); i5++) {
                            if (((StudentsDatumSub) attendanceWithMealAdapter.activity.studentSubs.get(i4)).getChildId().equalsIgnoreCase(attendanceWithMealAdapter.allStudents.get(i5).getChildId())) {
                                attendanceWithMealAdapter.allStudents.get(i5).setNotAttendedReasonId(((StudentsDatumSub) attendanceWithMealAdapter.activity.studentSubs.get(i4)).getNotAttendedReasonId());
                            }
                        }
                    }
                    return;
                }
                // Same copy for the non-HM flow, taken from students.
                for (int i6 = 0; i6 < attendanceWithMealAdapter.activity.students.size(); i6++) {
                    for (int i7 = 0; i7 < attendanceWithMealAdapter.allStudents.size(); i7++) {
                        if (((StudentsDatumSub) attendanceWithMealAdapter.activity.students.get(i6)).getChildId().equalsIgnoreCase(attendanceWithMealAdapter.allStudents.get(i7).getChildId())) {
                            attendanceWithMealAdapter.allStudents.get(i7).setNotAttendedReasonId(((StudentsDatumSub) attendanceWithMealAdapter.activity.students.get(i6)).getNotAttendedReasonId());
                        }
                    }
                }
                return;
            default:
                // Here position indexes items while i indexes the spinner's own options; the value
                // at items[position] gets the option text at i.
                ApplicationListAdapter applicationListAdapter = (ApplicationListAdapter) obj;
                ArrayList<ApplicationDataList> arrayList = applicationListAdapter.items;
                // With no items there is no row to update, so nothing happens.
                if (arrayList != null && arrayList.size() != 0) {
                    // Option text is looked up by the raw spinner index in the spinner's own
                    // options, placeholder at index 0; the placeholder stores an empty string.
                    if (i != 0) {
                        str = (String) adapterView.getItemAtPosition(i);
                    }
                    ((ApplicationDataList) applicationListAdapter.items.get(i3)).setValue(str);
                    return;
                }
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // No selection left: the row's reason is cleared with no bounds check, then the same sync
        // to allStudents runs as after a choice.
        int i = this.position;
        int i2 = this.type;
        Object obj = this.target;
        switch (i2) {
            case 0:
                AttendanceWithMealAdapter attendanceWithMealAdapter = (AttendanceWithMealAdapter) obj;
                if (!attendanceWithMealAdapter.activity.isFromHm.equalsIgnoreCase("Y")) {
                    ((StudentsDatumSub) attendanceWithMealAdapter.activity.students.get(i)).setNotAttendedReasonId("");
                } else {
                    ((ChildsData) attendanceWithMealAdapter.activity.childrenData.get(i)).setNotAttendedReasonId("");
                    ((StudentsDatumSub) attendanceWithMealAdapter.activity.studentSubs.get(i)).setNotAttendedReasonId("");
                }
                if (attendanceWithMealAdapter.activity.isFromHm.equalsIgnoreCase("Y")) {
                    for (int i3 = 0; i3 < attendanceWithMealAdapter.activity.studentSubs.size(); i3++) {
                        for (int i4 = 0; i4 < attendanceWithMealAdapter.allStudents.size(); i4++) {
                            if (((StudentsDatumSub) attendanceWithMealAdapter.activity.studentSubs.get(i3)).getChildId().equalsIgnoreCase(attendanceWithMealAdapter.allStudents.get(i4).getChildId())) {
                                attendanceWithMealAdapter.allStudents.get(i4).setNotAttendedReasonId(((StudentsDatumSub) attendanceWithMealAdapter.activity.studentSubs.get(i3)).getNotAttendedReasonId());
                            }
                        }
                    }
                    return;
                }
                for (int i5 = 0; i5 < attendanceWithMealAdapter.activity.students.size(); i5++) {
                    for (int i6 = 0; i6 < attendanceWithMealAdapter.allStudents.size(); i6++) {
                        if (((StudentsDatumSub) attendanceWithMealAdapter.activity.students.get(i5)).getChildId().equalsIgnoreCase(attendanceWithMealAdapter.allStudents.get(i6).getChildId())) {
                            attendanceWithMealAdapter.allStudents.get(i6).setNotAttendedReasonId(((StudentsDatumSub) attendanceWithMealAdapter.activity.students.get(i5)).getNotAttendedReasonId());
                        }
                    }
                }
                return;
            // Other type: the row's value is reset to "".
            default:
                ((ApplicationDataList) ((ApplicationListAdapter) obj).items.get(i)).setValue("");
                return;
        }
    }
}
