/*
 * Caches a class row's name label, its father, mother and guardian count labels and its status
 * layout, and makes the row open CaptureParentsAttendanceActivity in approval mode. A tap reads
 * the adapter's pojoList field, which must be null or an AbstractDetailsOfParentAttActivity that
 * implements the click interface. That activity supplies the school id choice and the class name
 * for the tapped row.
 */
package com.ap.schoolattendance.adapters.ptm;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ptm.ParentAttAbstractData;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;
import com.ap.schoolattendance.workflow.ptm.CaptureParentsAttendanceActivity;

public final class ParentAttAbstractAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PojoAdapter adapter;
    public final TextView classTV, noOfFather, noOfMother, noOfGuardian;
    public final LinearLayout status_layout;

    public ParentAttAbstractAdapter$ViewHolder(PojoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        classTV =  itemView.findViewById(R.id.class_name);
        noOfFather =  itemView.findViewById(R.id.fatherCountValue);
        noOfMother =  itemView.findViewById(R.id.motherCountValue);
        noOfGuardian = itemView.findViewById(R.id.guardianrCountValue);
        status_layout = itemView.findViewById(R.id.status_layout);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null pojoList turns the tap into a no-op; a non-null value of any other type throws
        // ClassCastException.
        ParentAttAbstractAdapter$OnItemClickListener listener1 = (ParentAttAbstractAdapter$OnItemClickListener) adapter.pojoList;

        if (listener1 != null) {
            int position = getAdapterPosition();
            // A second cast narrows the same object to the concrete activity, whose fields and
            // context the intent needs.
            AbstractDetailsOfParentAttActivity activity = (AbstractDetailsOfParentAttActivity) listener1;
            Intent intent = new Intent(activity, CaptureParentsAttendanceActivity.class);
            // IsApprovalFlow is passed as the string "Y", not as a boolean, so the receiving
            // screen must read it with getStringExtra.
            intent.putExtra("IsApprovalFlow", "Y");
            // When isPtmAuditor is "Y" in any case, the school selected on screen is sent;
            // otherwise the global school id is sent.
            intent.putExtra("SchoolId", activity.isPtmAuditor != null && activity.isPtmAuditor.toUpperCase().equalsIgnoreCase("Y") ? activity.schoolId : GlobalDeclarations.schoolId);
            // position indexes activity.attendanceList, so that list must match the adapter
            // rows; -1 during an update throws IndexOutOfBoundsException.
            intent.putExtra("ClassSection", ((ParentAttAbstractData) activity.attendanceList.get(position)).getClassName());
            // The new screen is started from the activity itself, so it opens in the same task
            // without extra flags.
            activity.startActivity(intent);
        }
    }
}
