package app.yoga;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * One student of MultiTypeAdapter3's attendance list (student_info_layout): name, id, how the
 * attendance was captured, whether present, the gender icon and the attendance check box.
 */
public final class StudentInfoViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final TextView childNameText, childIdText, sourceText, attendanceText;
    public final ImageView genderImage;

    public StudentInfoViewHolder(View view) {
        super(view);
        checkBox = view.findViewById(R.id.attendance_status);
        childNameText = view.findViewById(R.id.child_name);
        childIdText = view.findViewById(R.id.child_id);
        sourceText = view.findViewById(R.id.srcOfCaptureTv);
        attendanceText = view.findViewById(R.id.attendedTv);
        genderImage = view.findViewById(R.id.gender);
    }
}
