package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.InfraTransferSchoolBean;
import com.ap.schoolattendance.workflow.InfraTransferSubmissionActivity;

import java.util.ArrayList;

/**
 * School row in the transfer dialog. The school name uses the mandalTv view id.
 */
public final class CustomSchoolAdapterInfraTransfer$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SchoolsListAdapter adapter;
    public final TextView schoolName;

    public CustomSchoolAdapterInfraTransfer$ViewHolder(SchoolsListAdapter schoolsListAdapter, View view) {
        super(view);
        this.adapter = schoolsListAdapter;
        this.schoolName = (TextView) view.findViewById(R.id.mandalTv);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InfraTransferSubmissionActivity infraTransferSubmissionActivity = (InfraTransferSubmissionActivity) this.adapter.mClickListener;
        // A tap stores the school id and shows its name on the activity and closes the dialog.
        // Nothing happens while the listener or the schools are null.
        if (infraTransferSubmissionActivity != null) {
            // The adapter position indexes the schools directly, so the rows must follow their
            // order.
            int adapterPosition = getAdapterPosition();
            ArrayList schools = infraTransferSubmissionActivity.schools;
            if (schools != null) {
                infraTransferSubmissionActivity.selectedSchool = ((InfraTransferSchoolBean) schools.get(adapterPosition)).getSchoolId();
                infraTransferSubmissionActivity.schoolsText.setText(((InfraTransferSchoolBean) schools.get(adapterPosition)).getSchoolName());
                infraTransferSubmissionActivity.dialog.dismiss();
            }
        }
    }
}
