package com.ap.schoolattendance.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.VendorCommonData;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.VendorDistMandalSchSelectionActivity;
import com.ap.schoolattendance.workflow.VendorIssueQuestionsActivity;

/**
 * One row type serves a four-step choice of district, then mandal, then school, then issue.
 * dataFlag holds the current step, and each click records the choice and moves to the next step.
 */
public final class VendorCommonDataAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SchoolsListAdapter this$0;
    public final TextView completedTv;
    public final TextView dataText;
    public final TextView inProgressTv;
    public final TextView notStartedTv;
    public final TextView totalComplaintsTv;

    public VendorCommonDataAdapter$MyViewHolder(SchoolsListAdapter schoolsListAdapter, View view) {
        super(view);
        this.this$0 = schoolsListAdapter;
        this.dataText = (TextView) view.findViewById(R.id.dataTv);
        this.completedTv = (TextView) view.findViewById(R.id.completedTv);
        this.inProgressTv = (TextView) view.findViewById(R.id.inProgressTv);
        this.notStartedTv = (TextView) view.findViewById(R.id.notStartedTv);
        this.totalComplaintsTv = (TextView) view.findViewById(R.id.totalComplaintsTv);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mClickListener must be a VendorDistMandalSchSelectionActivity or this cast throws; a
        // null listener ignores the click.
        VendorDistMandalSchSelectionActivity vendorDistMandalSchSelectionActivity = (VendorDistMandalSchSelectionActivity) this.this$0.mClickListener;
        if (vendorDistMandalSchSelectionActivity != null) {
            // The position indexes masterDataList, so that list must hold the rows of the current
            // step in display order.
            int adapterPosition = getAdapterPosition();
            // The flag is read once before any branch changes it, so one click moves forward
            // exactly one step. A flag outside the four steps does nothing, and a null flag
            // throws.
            String str = vendorDistMandalSchSelectionActivity.dataFlag;
            // The choice is stored both on the activity and in GlobalDeclarations. loadData is
            // called only after dataFlag has moved on, so it sees the next step.
            if (str.equals("Districts")) {
                vendorDistMandalSchSelectionActivity.second_note.setText("Please select mandal to proceed");
                vendorDistMandalSchSelectionActivity.selectedDistrictId = ((VendorCommonData) vendorDistMandalSchSelectionActivity.masterDataList.get(adapterPosition)).getId();
                String name = ((VendorCommonData) vendorDistMandalSchSelectionActivity.masterDataList.get(adapterPosition)).getName();
                vendorDistMandalSchSelectionActivity.selectedDistrictName = name;
                GlobalDeclarations.districtCode = vendorDistMandalSchSelectionActivity.selectedDistrictId;
                GlobalDeclarations.districtName = name;
                vendorDistMandalSchSelectionActivity.dataFlag = "Mandals";
                vendorDistMandalSchSelectionActivity.selectionParentLL.setVisibility(0);
                vendorDistMandalSchSelectionActivity.districtLL.setVisibility(0);
                vendorDistMandalSchSelectionActivity.districtNameTv.setText(vendorDistMandalSchSelectionActivity.selectedDistrictName);
                vendorDistMandalSchSelectionActivity.loadData();
            } else if (str.equals("Mandals")) {
                vendorDistMandalSchSelectionActivity.dataFlag = "Schools";
                vendorDistMandalSchSelectionActivity.selectedMandalId = ((VendorCommonData) vendorDistMandalSchSelectionActivity.masterDataList.get(adapterPosition)).getId();
                String name2 = ((VendorCommonData) vendorDistMandalSchSelectionActivity.masterDataList.get(adapterPosition)).getName();
                vendorDistMandalSchSelectionActivity.selectedMandalName = name2;
                GlobalDeclarations.mandalCode = vendorDistMandalSchSelectionActivity.selectedMandalId;
                GlobalDeclarations.mandalName = name2;
                vendorDistMandalSchSelectionActivity.second_note.setText("Please select school to proceed");
                vendorDistMandalSchSelectionActivity.selectionParentLL.setVisibility(0);
                vendorDistMandalSchSelectionActivity.mandalLL.setVisibility(0);
                vendorDistMandalSchSelectionActivity.mandalNameTv.setText(vendorDistMandalSchSelectionActivity.selectedMandalName);
                vendorDistMandalSchSelectionActivity.loadData();
            } else if (str.equals("Schools")) {
                vendorDistMandalSchSelectionActivity.dataFlag = "Issues";
                vendorDistMandalSchSelectionActivity.second_note.setText("Please select Issue to proceed");
                vendorDistMandalSchSelectionActivity.selectedSchoolId = ((VendorCommonData) vendorDistMandalSchSelectionActivity.masterDataList.get(adapterPosition)).getId();
                String name3 = ((VendorCommonData) vendorDistMandalSchSelectionActivity.masterDataList.get(adapterPosition)).getName();
                vendorDistMandalSchSelectionActivity.selectedSchoolName = name3;
                GlobalDeclarations.selectedSchoolId = vendorDistMandalSchSelectionActivity.selectedSchoolId;
                GlobalDeclarations.schoolName = name3;
                vendorDistMandalSchSelectionActivity.selectionParentLL.setVisibility(0);
                vendorDistMandalSchSelectionActivity.schoolLL.setVisibility(0);
                vendorDistMandalSchSelectionActivity.schoolNameTv.setText(vendorDistMandalSchSelectionActivity.selectedSchoolName);
                vendorDistMandalSchSelectionActivity.loadData();
            } else if (vendorDistMandalSchSelectionActivity.dataFlag.equals("Issues")) {
                vendorDistMandalSchSelectionActivity.selectedIssueId = ((VendorCommonData) vendorDistMandalSchSelectionActivity.masterDataList.get(adapterPosition)).getId();
                String name4 = ((VendorCommonData) vendorDistMandalSchSelectionActivity.masterDataList.get(adapterPosition)).getName();
                GlobalDeclarations.selectedIssueId = vendorDistMandalSchSelectionActivity.selectedIssueId;
                GlobalDeclarations.selectedIssueName = name4;
                vendorDistMandalSchSelectionActivity.startActivity(new Intent(vendorDistMandalSchSelectionActivity, VendorIssueQuestionsActivity.class));
            }
        }
    }
}
