/*
 * Binds one row of a submitted-schools list and, on a tap, opens the teacher list for that school.
 * The click treats the adapter's extras as the SchoolsActivity and looks up the school at the
 * row's position in its schools list. It keeps every entry of its teachers list whose UDISE code
 * equals that school's, then starts TeachersActivity with that list under "teachers" and the
 * school name under "schoolName".
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubmittedSchoolsList;
import com.ap.schoolattendance.beans.SubmittedTeacherssList;
import com.ap.schoolattendance.workflow.SchoolsActivity;
import com.ap.schoolattendance.workflow.TeachersActivity;

import java.util.ArrayList;

public final class SubmittedSchoolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView schoolNameView;
    public final TextView udiseCodeView;
    public final TextView teachersCountView;
    /**
     * Kept so that each tap can read the adapter's extras field at click time.
     */
    public final MultiTypeAdapter schoolsAdapter;

    public SubmittedSchoolViewHolder(MultiTypeAdapter schoolsAdapter ,View itemView) {
        super(itemView);
        this.schoolsAdapter = schoolsAdapter;
        LinearLayout linearlayout_schoolname = itemView.findViewById(R.id.linearlayout_schoolname);
        LinearLayout linearlayout_setText_U_T = itemView.findViewById(R.id.linearlayout_setText_U_T);
        schoolNameView = itemView.findViewById(R.id.school_name_tv);
        udiseCodeView = itemView.findViewById(R.id.udisi_code_tv);
        teachersCountView = itemView.findViewById(R.id.teachers_count_tv);
        // The holder itself handles taps on the whole row.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no extras set, a tap does nothing; once set, extras must be a SchoolsActivity or
        // the cast throws ClassCastException.
        if(schoolsAdapter.extras != null) {
            SchoolsActivity activity = (SchoolsActivity) schoolsAdapter.extras;
            // The position indexes activity.schools directly, so that list must stay in
            // the same order as the adapter's rows.
            int adapterPosition = getAdapterPosition();
            String udiseCode = ((SubmittedSchoolsList) activity.schools.get(adapterPosition)).getUdiseCode();
            String schoolName = ((SubmittedSchoolsList) activity.schools.get(adapterPosition)).getSchoolName();
            // Collect the teachers of the clicked school and show them in TeachersActivity
            ArrayList<SubmittedTeacherssList> teachers = new ArrayList<>();
            // If no teacher matches, an empty list is still sent and TeachersActivity is started
            // anyway.
            for (int i = 0; i < activity.teachers.size(); i++) {
                if (((SubmittedTeacherssList) activity.teachers.get(i)).getUdiseCode().equals(udiseCode)) {
                    teachers.add((SubmittedTeacherssList) activity.teachers.get(i));
                }
            }
            Intent intent = new Intent(activity, TeachersActivity.class);
            intent.putExtra("teachers", teachers);
            intent.putExtra("schoolName", schoolName);
            activity.startActivity(intent);
        }
    }
}
