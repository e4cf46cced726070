/*
 * Builds one attendance row per student: a present checkbox, an optional meal checkbox and a
 * reason spinner for absent students. Each getView inflates a fresh row and fills an
 * AttendanceViewHolder. It then sets what can be edited from the activity's listLoaded and
 * isFromHm flags, and shows or hides the meal column from GlobalDeclarations.MDMFlag. Checked
 * states and the selected reason come from the student bean. Listeners are attached last, so the
 * programmatic setChecked and setSelection calls do not trigger them.
 */
package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.NotAttendedReasonsMaster;
import com.ap.schoolattendance.beans.StudentsDatumSub;

import java.util.ArrayList;

import app.adapters.SelectionChangeListener;
import app.attendance.CheckedChangeListener;
import camera.AttendanceViewHolder;

public final class AttendanceWithMealAdapter extends ArrayAdapter<StudentsDatumSub> {

    /**
     * Row inflater taken from the context given to the constructor.
     */
    public final LayoutInflater inflater;
    /**
     * The same list object the caller passed in, so changes the caller makes to it show up in
     * getCount and getView.
     */
    public final ArrayList<StudentsDatumSub> students;
    /**
     * Separate ArrayList filled with the entries present at construction; later changes to the
     * students list itself do not reach it.
     */
    public final ArrayList<StudentsDatumSub> allStudents;
    public final AttendanceWithMealActivity activity;

    public AttendanceWithMealAdapter(AttendanceWithMealActivity activity, Context context, ArrayList<StudentsDatumSub> arrayList) {
        // Resource 0 and no objects are passed to ArrayAdapter, because getView inflates its own
        // layout and getCount reads the students list.
        super(context, 0);
        this.activity = activity;
        this.students = arrayList;
        this.inflater = LayoutInflater.from(context);
        this.allStudents = new ArrayList<>();
        this.allStudents.addAll(arrayList);
    }

    @Override
    public final int getCount() {
        // Returns 0 when the list is null or empty, so a missing list renders as an empty view.
        ArrayList<StudentsDatumSub> arrayList = this.students;
        return (arrayList == null || arrayList.size() <= 0) ? 0 : arrayList.size();
    }

    @Override
    public final View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, ignoring the recycled view, and the holder is
        // stored as its tag.
        View inflate = this.inflater.inflate(R.layout.adapater_student_attendance_meal, null);
        AttendanceViewHolder holder = new AttendanceViewHolder(this);
        holder.genderImage = (ImageView) inflate.findViewById(R.id.gender);
        holder.childIdText = (TextView) inflate.findViewById(R.id.child_id);
        holder.childNameText = (TextView) inflate.findViewById(R.id.child_name);
        holder.attendanceCheckBox = (CheckBox) inflate.findViewById(R.id.attendance_status);
        holder.mealCheckBox = (CheckBox) inflate.findViewById(R.id.meal_status);
        holder.mealLabelText = (TextView) inflate.findViewById(R.id.txt_M);
        holder.reasonSpinner = (Spinner) inflate.findViewById(R.id.select_not_attended_reason);

        holder.notAttendedReasonLayout = (LinearLayout) inflate.findViewById(R.id.ll_not_attended_reason);
        holder.submittedReasonText = (TextView) inflate.findViewById(R.id.submited_reason);
        holder.submittedReasonLayout = (LinearLayout) inflate.findViewById(R.id.ll_submited_reason);
        inflate.setTag(holder);
        ((Spinner) holder.reasonSpinner).setOnItemSelectedListener(null);
        // Spinner entries are the activity's reasonDescriptions; the selection index below relies
        // on entry 0 being a placeholder ahead of the reasonsMaster entries.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_item, this.activity.reasonDescriptions);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) holder.reasonSpinner).setAdapter(arrayAdapter);
        // With listLoaded Y the row is read-only. Otherwise both boxes start enabled, the
        // submitted-reason block is hidden, and the meal box stays enabled only for a present
        // student.
        if (this.activity.listLoaded.equalsIgnoreCase("Y")) {
            ((CheckBox) holder.attendanceCheckBox).setEnabled(false);
            ((CheckBox) holder.mealCheckBox).setEnabled(false);
        } else {
            ((CheckBox) holder.attendanceCheckBox).setEnabled(true);
            ((CheckBox) holder.mealCheckBox).setEnabled(true);
            ((LinearLayout) holder.submittedReasonLayout).setVisibility(View.GONE);
            if (this.students.get(position).getAttendanceFlag().equalsIgnoreCase("Y")) {
                ((CheckBox) holder.mealCheckBox).setEnabled(true);
                // Adds one for each present student each time a row is built while listLoaded is
                // not Y.
                this.activity.selectedPosition++;
            } else {
                ((CheckBox) holder.mealCheckBox).setEnabled(false);
            }
        }
        // Runs after the listLoaded block, so isFromHm Y makes the row editable even when
        // listLoaded is Y.
        if (this.activity.isFromHm.equalsIgnoreCase("Y")) {
            ((CheckBox) holder.attendanceCheckBox).setEnabled(true);
            ((CheckBox) holder.mealCheckBox).setEnabled(true);
            if (this.students.get(position).getAttendanceFlag().equalsIgnoreCase("Y")) {
                ((CheckBox) holder.mealCheckBox).setEnabled(true);
                // Adds another one here, so a present row built with listLoaded not Y and isFromHm
                // Y adds two per getView call.
                this.activity.selectedPosition++;
            } else {
                ((CheckBox) holder.mealCheckBox).setEnabled(false);
            }
        }
        ((TextView) holder.childIdText).setText(this.students.get(position).getChildId());
        ((TextView) holder.childNameText).setText(this.students.get(position).getChildName());
        // Only the exact words Girl or Boy, in any case, set an icon; any other gender value
        // leaves the image without a background.
        if (this.students.get(position).getGender().equalsIgnoreCase("Girl")) {
            ((ImageView) holder.genderImage).setBackgroundResource(R.drawable.ic_girl1);
        }
        if (this.students.get(position).getGender().equalsIgnoreCase("Boy")) {
            ((ImageView) holder.genderImage).setBackgroundResource(R.drawable.ic_boy1);
        }
        if (this.students.get(position).getAttendanceFlag().equalsIgnoreCase("Y")) {
            ((CheckBox) holder.attendanceCheckBox).setChecked(true);
        }
        if (this.students.get(position).getAttendanceFlag().equalsIgnoreCase("N")) {
            ((CheckBox) holder.attendanceCheckBox).setChecked(false);
        }
        // MDMFlag Y shows the meal box and label. The checked state set in either branch is
        // replaced further down by the student's meals flag.
        if (GlobalDeclarations.MDMFlag.trim().equalsIgnoreCase("Y")) {
            ((CheckBox) holder.mealCheckBox).setVisibility(View.VISIBLE);
            ((TextView) holder.mealLabelText).setVisibility(View.VISIBLE);
            ((CheckBox) holder.mealCheckBox).setChecked(true);
        } else {
            ((CheckBox) holder.mealCheckBox).setVisibility(View.GONE);
            ((TextView) holder.mealLabelText).setVisibility(View.GONE);
            if (this.students.get(position).getMealsFlag().equalsIgnoreCase("Y")) {
                ((CheckBox) holder.mealCheckBox).setChecked(true);
            }
            if (this.students.get(position).getMealsFlag().equalsIgnoreCase("N")) {
                ((CheckBox) holder.mealCheckBox).setChecked(false);
            }
        }
        ((CheckBox) holder.attendanceCheckBox).setOnCheckedChangeListener(null);
        // Absent students get the reason block. With listLoaded Y and isFromHm not Y, the spinner
        // is visible but disabled, showing the saved reason read-only.
        if (this.students.get(position).getAttendanceFlag().equalsIgnoreCase("Y")) {
            ((CheckBox) holder.attendanceCheckBox).setChecked(true);
            ((LinearLayout) holder.notAttendedReasonLayout).setVisibility(View.GONE);
        } else {
            ((CheckBox) holder.attendanceCheckBox).setChecked(false);
            if (this.activity.isFromHm.equalsIgnoreCase("Y") || !this.activity.listLoaded.equalsIgnoreCase("Y")) {
                ((LinearLayout) holder.notAttendedReasonLayout).setVisibility(View.VISIBLE);
                ((Spinner) holder.reasonSpinner).setEnabled(true);
            } else {
                ((LinearLayout) holder.notAttendedReasonLayout).setVisibility(View.VISIBLE);
                ((Spinner) holder.reasonSpinner).setEnabled(false);
            }
            ((TextView) holder.submittedReasonText).setVisibility(View.GONE);
            ((LinearLayout) holder.submittedReasonLayout).setVisibility(View.GONE);
        }
        ((CheckBox) holder.mealCheckBox).setOnCheckedChangeListener(null);
        if (this.students.get(position).getMealsFlag().equalsIgnoreCase("Y")) {
            ((CheckBox) holder.mealCheckBox).setChecked(true);
        } else {
            ((CheckBox) holder.mealCheckBox).setChecked(false);
        }
        ((Spinner) holder.reasonSpinner).setOnItemSelectedListener(null);
        // A null or empty reason id leaves the spinner on the placeholder at index 0.
        if (this.students.get(position).getNotAttendedReasonId() == null || this.students.get(position).getNotAttendedReasonId().equalsIgnoreCase("")) {
            ((Spinner) holder.reasonSpinner).setSelection(0);
        } else {
            for (int i = 0; i < this.activity.reasonsMaster.size(); i++) {
                // Example: with reasonsMaster holding reasons A and B and the student's id
                // matching B, i is 1 and the spinner selects index 2. With no match, the new
                // adapter's default selection of 0 stays.
                if (((NotAttendedReasonsMaster) this.activity.reasonsMaster.get(i)).getReasonId() != null && this.students.get(position).getNotAttendedReasonId().equalsIgnoreCase(((NotAttendedReasonsMaster) this.activity.reasonsMaster.get(i)).getReasonId())) {
                    // The spinner's first entry is a placeholder, so reasons start at 1
                    ((Spinner) holder.reasonSpinner).setSelection(i + 1);
                    break;
                }
            }
        }
        ((CheckBox) holder.attendanceCheckBox).setOnCheckedChangeListener(new CheckedChangeListener(this, position, holder, 3));
        ((CheckBox) holder.mealCheckBox).setOnCheckedChangeListener(new SelectionChangeListener(position, 4, this));
        ((Spinner) holder.reasonSpinner).setOnItemSelectedListener(new RowSpinnerSelectionListener(position, 0, this));
        return inflate;
    }
}
