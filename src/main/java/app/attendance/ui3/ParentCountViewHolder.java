/*
 * Shows one class's father, mother and guardian counts with a status area, and opens the capture
 * screen for that class when the row is tapped. The tap reads the adapter's secondaryItems as the
 * abstract-details activity. It then starts CaptureParentsAttendanceActivity in approval mode,
 * passing a school id and the row's class section.
 */
package app.attendance.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ptm.ParentAttAbstractData;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;
import com.ap.schoolattendance.workflow.ptm.CaptureParentsAttendanceActivity;

import app.adapters.MultiTypeAdapter;

public final class ParentCountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;

    public final TextView className;
    public final TextView fatherCount;
    public final TextView guardianCount;
    public final TextView motherCount;
    public final LinearLayout statusLayout;

    public ParentCountViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        className = (TextView) view.findViewById(R.id.class_name);
        fatherCount = (TextView) view.findViewById(R.id.fatherCountValue);
        motherCount = (TextView) view.findViewById(R.id.motherCountValue);
        guardianCount = (TextView) view.findViewById(R.id.guardianrCountValue);
        statusLayout = (LinearLayout) view.findViewById(R.id.status_layout);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // A null secondaryItems leaves the tap without effect.
        Object callback = this.adapter.secondaryItems;
        if (callback != null) {
            int adapterPosition = this.getAdapterPosition();
            AbstractDetailsOfParentAttActivity activity = (AbstractDetailsOfParentAttActivity) callback;
            Intent intent = new Intent(activity, CaptureParentsAttendanceActivity.class);
            // The approval flag is sent as the string "Y", so the receiving screen has to read it
            // as a string extra.
            intent.putExtra("IsApprovalFlow", "Y");
            // The school id comes from the activity when isPtmAuditor equals "Y" in any letter
            // case, and from GlobalDeclarations otherwise. For example, "y" sends
            // activity.schoolId, while null or "N" sends GlobalDeclarations.schoolId.
            String schoolSelectionFlag = activity.isPtmAuditor;
            intent.putExtra("SchoolId",
                    schoolSelectionFlag != null && schoolSelectionFlag.toUpperCase().equalsIgnoreCase("Y")
                            ? activity.schoolId : GlobalDeclarations.schoolId);
            // The adapter position indexes the activity's attendanceList, so that list must stay
            // in the same order as the adapter rows.
            intent.putExtra("ClassSection",
                    ((ParentAttAbstractData) activity.attendanceList.get(adapterPosition)).getClassName());
            activity.startActivity(intent);
        }
    }
}
