package camera;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.schoolattendance.workflow.AttendanceWithMealAdapter;

/** The views of one student's row of the attendance-with-meal list, kept as the row's tag. */
public final class AttendanceViewHolder {
    public final AttendanceWithMealAdapter adapter;
    public ImageView genderImage;
    public TextView childIdText, childNameText, mealLabelText, submittedReasonText;
    public CheckBox attendanceCheckBox, mealCheckBox;
    public Spinner reasonSpinner;
    public LinearLayout notAttendedReasonLayout, submittedReasonLayout;

    public AttendanceViewHolder(AttendanceWithMealAdapter adapter) {
        this.adapter = adapter;
    }
}
