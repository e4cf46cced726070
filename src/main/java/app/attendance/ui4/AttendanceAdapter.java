/*
 * Binds a list of attendance records to cards in a RecyclerView, one card per list element.
 * onCreateViewHolder inflates the row layout and wraps it in an AttendanceViewHolder.
 * onBindViewHolder reads the record at the holder's adapter position and hides the card when
 * working days are "0". Otherwise it fills the text views and sets three circular indicators to
 * the present, absent and mid-day meal counts as rounded percentages of working days. The list and
 * context are stored at construction and read on every bind.
 */
package app.attendance.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.studentmarksandattendance.AttendanceData;
import com.ap.schoolattendance.workflow.studentmarksandattendance.ViewStudentAttendanceActivity;


import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class AttendanceAdapter extends RecyclerView.Adapter {
    
    /**
     * The caller's list, stored as passed; elements are cast to AttendanceData on each read.
     */
    public final ArrayList attendanceData;
    
    /**
     * Read only to resolve the three indicator colours from resources.
     */
    public final Context context;
    
    /**
     * Both arguments are checked for null before anything is stored, so a null list throws here
     * rather than at bind time.
     */
    public AttendanceAdapter(ArrayList arrayList, ViewStudentAttendanceActivity viewStudentAttendanceActivity) {
        super();
        Intrinsics.checkNotNullParameter(viewStudentAttendanceActivity, "context");
        Intrinsics.checkNotNullParameter(arrayList, "attendanceData");
        this.context = viewStudentAttendanceActivity;
        this.attendanceData = arrayList;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.attendanceData;
        return (arrayList == null || arrayList.isEmpty()) ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder)holder;
        Intrinsics.checkNotNullParameter(attendanceViewHolder, "holder");
        // Only the exact string "0" hides the card. Every read in this method uses
        // getAdapterPosition() rather than the position argument.
        boolean noWorkingDays = ((AttendanceData)this.attendanceData.get(attendanceViewHolder.getAdapterPosition())).getWorkingDays().equals("0");
        RelativeLayout relativeLayout = attendanceViewHolder.cardLayout;
        if (noWorkingDays) {
            // View.GONE, so a hidden row takes no space.
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        // This must be reset because recycled holders may still be hidden from an earlier row.
        relativeLayout.setVisibility(View.VISIBLE);
        TextView textView = attendanceViewHolder.workingDaysText;
        ArrayList arrayList = this.attendanceData;
        StringBuilder builder = new StringBuilder("Working days : ");
        builder.append(((AttendanceData)arrayList.get(attendanceViewHolder.getAdapterPosition())).getWorkingDays());
        textView.setText(builder.toString());
        attendanceViewHolder.presentText.setText(((AttendanceData)this.attendanceData.get(attendanceViewHolder.getAdapterPosition())).getPresentedDays());
        attendanceViewHolder.absentText.setText(((AttendanceData)this.attendanceData.get(attendanceViewHolder.getAdapterPosition())).getAbsentedDays());
        attendanceViewHolder.midDayText.setText(((AttendanceData)this.attendanceData.get(attendanceViewHolder.getAdapterPosition())).getMidDayMealsTaken());
        // Counts are parsed as doubles and divided by working days: 3 absences in 20 working days
        // gives 3 / 20 * 100 = 15.0. A non-numeric string makes parseDouble throw
        // NumberFormatException.
        double absentPercent = (Double.parseDouble(((AttendanceData)this.attendanceData.get(attendanceViewHolder.getAdapterPosition())).getAbsentedDays()) / Double.parseDouble(((AttendanceData)this.attendanceData.get(attendanceViewHolder.getAdapterPosition())).getWorkingDays())) * 100;
        double midDayPercent = (Double.parseDouble(((AttendanceData)this.attendanceData.get(attendanceViewHolder.getAdapterPosition())).getMidDayMealsTaken()) / Double.parseDouble(((AttendanceData)this.attendanceData.get(attendanceViewHolder.getAdapterPosition())).getWorkingDays())) * 100;
        double presentPercent = (Double.parseDouble(((AttendanceData)this.attendanceData.get(attendanceViewHolder.getAdapterPosition())).getPresentedDays()) / Double.parseDouble(((AttendanceData)this.attendanceData.get(attendanceViewHolder.getAdapterPosition())).getWorkingDays())) * 100;
        // roundToInt throws on NaN, so NaN is tested first by bit pattern, because NaN never
        // equals itself under ==. A value such as "0.0" for working days passes the "0" test and
        // gives 0 / 0 = NaN, which shows as 0. Otherwise 66.5 rounds to 67.
        if (Double.doubleToLongBits(presentPercent) != Double.doubleToLongBits(Double.NaN)) {
            attendanceViewHolder.presentIndicator.setProgress(MathKt.roundToInt(presentPercent));
        } else {
            attendanceViewHolder.presentIndicator.setProgress(0);
        }
        // The colour is set on every bind, so each recycled holder shows the same three colours.
        attendanceViewHolder.presentIndicator.setIndicatorColor(this.context.getResources().getColor(R.color.green_success));
        if (Double.doubleToLongBits(absentPercent) != Double.doubleToLongBits(Double.NaN)) {
            attendanceViewHolder.absentIndicator.setProgress(MathKt.roundToInt(absentPercent));
        } else {
            attendanceViewHolder.absentIndicator.setProgress(0);
        }
        attendanceViewHolder.absentIndicator.setIndicatorColor(this.context.getResources().getColor(R.color.orange));
        if (Double.doubleToLongBits(midDayPercent) != Double.doubleToLongBits(Double.NaN)) {
            attendanceViewHolder.midDayIndicator.setProgress(MathKt.roundToInt(midDayPercent));
        } else {
            attendanceViewHolder.midDayIndicator.setProgress(0);
        }
        attendanceViewHolder.midDayIndicator.setIndicatorColor(this.context.getResources().getColor(R.color.light_brown1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.student_attendance_data_item, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new AttendanceViewHolder(view);
    }
}
