/*
 * Holds one school row of an infra transfer list and opens a submission screen when the row is
 * tapped. The constructor looks up the school id, name and the allotted, received and balance
 * count views, and registers the holder as the row's click listener. On a tap it reads the
 * listener stored on the PojoAdapter, treats it as the hosting InfraTransferSchoolsActivity, and
 * copies that activity's infra id, infra name, mandal name and the school at the tapped position
 * into an Intent. The activity's schoolsList must line up with the adapter's rows for the right
 * school to be sent.
 */
package com.ap.schoolattendance.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.InfraTransferSchoolsActivity;
import com.ap.schoolattendance.workflow.InfraTransferSubmissionActivity;

import java.io.Serializable;

public final class InfraTransferSchoolsAdapter$InfraTransferSchoolsViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

    /**
     * Supplies the click listener, which must be an InfraTransferSchoolsActivity for the cast in
     * onClick to succeed.
     */
    public final PojoAdapter adapter;

    public final TextView schoolId;
    public final TextView schoolName;
    public final TextView allotedCount;
    public final TextView receivedCount;
    public final TextView balanceCount;

    public InfraTransferSchoolsAdapter$InfraTransferSchoolsViewHolder(PojoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        schoolName = (TextView)itemView.findViewById(R.id.school_name_lable);
        schoolId = (TextView) itemView.findViewById(R.id.school_id_label);
        allotedCount = (TextView) itemView.findViewById(R.id.alloted_infra_count);
        receivedCount = (TextView) itemView.findViewById(R.id.received_infra_count);
        balanceCount = (TextView) itemView.findViewById(R.id.balance_infra_count);

        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        InfraTransferSchoolsAdapter$ItemClickListener listener = (InfraTransferSchoolsAdapter$ItemClickListener) adapter.listener;
        // With no listener set, taps are ignored.
        if (listener != null) {
            int position = getAdapterPosition();
            // The listener is the hosting activity; open the submission screen for the tapped school
            InfraTransferSchoolsActivity activity1 = (InfraTransferSchoolsActivity) listener;
            Intent intent = new Intent(activity1.getApplicationContext(), InfraTransferSubmissionActivity.class);
            intent.putExtra("infraId", activity1.infraId);
            intent.putExtra("infraType", activity1.infraName);
            intent.putExtra("mandalName", activity1.mandalName);
            // The school object travels as a Serializable extra, so schoolsList elements must
            // implement Serializable or this cast throws.
            intent.putExtra("SchoolObject", (Serializable) activity1.schoolsList.get(position));
            activity1.startActivity(intent);
        }
    }
}
