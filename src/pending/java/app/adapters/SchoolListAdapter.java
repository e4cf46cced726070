package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.school_tranfer.School;
import com.ap.schoolattendance.workflow.tismodules.SchoolListingActivity;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Each row shows school id, name, surplus and willingness as given. The click listener is the
 * third constructor argument.
 */
public final class SchoolListAdapter extends RecyclerView.Adapter<SchoolViewHolder> {
    public final List<School> schools;
    public final SchoolListingActivity listener;

    public SchoolListAdapter(SchoolListingActivity schoolListingActivity, List<School> list, SchoolListingActivity schoolListingActivity2) {
        this.schools = list;
        this.listener = schoolListingActivity2;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list. schools must not be null.
        return !this.schools.isEmpty() ? this.schools.size() : 0;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_school_transfer_layout, viewGroup, false);
        return new SchoolViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder schoolViewHolder, int i) {
        String school_ID = this.schools.get(i).getSchoolId();
        schoolViewHolder.schoolId.setText(school_ID);
        String school_name = this.schools.get(i).getSchoolName();
        schoolViewHolder.schoolName.setText(school_name);
        String surplusCount = this.schools.get(i).getSurplus();
        schoolViewHolder.surplusCount.setText(surplusCount);
        String willingnessCount = this.schools.get(i).getWillingness();
        schoolViewHolder.willingness.setText(willingnessCount);

        // Whether the row is enabled depends on whether the school's flag equals "Y", ignoring case. A
        // disabled itemView does not dispatch clicks, so the listener below fires only for enabled
        // rows.
        schoolViewHolder.itemView.setEnabled(StringsKt.equals(this.schools.get(i).getFlag(), "Y", true));
        View view = schoolViewHolder.itemView;
        // The listener keeps i, the position at bind time.
        view.setOnClickListener(new ActionClickListener(this, i, 0));
    }
}
