/*
 * Row holder for a district, mandal, school and issue drill-down run by
 * VendorDistMandalSchSelectionActivity, reached through the adapter's mClickListener. Each click
 * reads the activity's currentLevel and records the tapped item's id and name both in the
 * activity's extraText fields and in GlobalDeclarations. It then moves currentLevel one step on,
 * shows the breadcrumb for the chosen item and calls loadLevelData. At the Issues level it stores
 * the choice and starts VendorIssueQuestionsActivity instead. The row position must index the
 * activity's dataItems, so that list has to match the rows shown.
 */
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

public final class VendorCommonDataAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SchoolsListAdapter adapter;
    public final TextView completedTv;
    public final TextView dataText;
    public final TextView inProgressTv;
    public final TextView notStartedTv;
    public final TextView totalComplaintsTv;

    /**
     * The five text views are looked up once; the whole row is the click target.
     */
    public VendorCommonDataAdapter$MyViewHolder(SchoolsListAdapter schoolsListAdapter, View view) {
        super(view);
        this.adapter = schoolsListAdapter;
        this.dataText = (TextView) view.findViewById(R.id.dataTv);
        this.completedTv = (TextView) view.findViewById(R.id.completedTv);
        this.inProgressTv = (TextView) view.findViewById(R.id.inProgressTv);
        this.notStartedTv = (TextView) view.findViewById(R.id.notStartedTv);
        this.totalComplaintsTv = (TextView) view.findViewById(R.id.totalComplaintsTv);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VendorDistMandalSchSelectionActivity vendorDistMandalSchSelectionActivity = (VendorDistMandalSchSelectionActivity) this.adapter.mClickListener;
        if (vendorDistMandalSchSelectionActivity != null) {
            // Position into the activity's dataItems for the level currently shown.
            int adapterPosition = getAdapterPosition();
            // Each branch sets the next level itself, so one click advances exactly one step:
            // Districts goes to Mandals, never straight to Schools; a level value that matches no
            // branch makes the click do nothing.
            String str = vendorDistMandalSchSelectionActivity.currentLevel;
            if (str.equals("Districts")) {
                vendorDistMandalSchSelectionActivity.secondNoteView.setText("Please select mandal to proceed");
                // The district id goes to extraText7 and its name to extraText1, and both are
                // mirrored into GlobalDeclarations.districtCode and districtName.
                vendorDistMandalSchSelectionActivity.extraText7 = ((VendorCommonData) vendorDistMandalSchSelectionActivity.dataItems.get(adapterPosition)).getId();
                String name = ((VendorCommonData) vendorDistMandalSchSelectionActivity.dataItems.get(adapterPosition)).getName();
                vendorDistMandalSchSelectionActivity.extraText1 = name;
                GlobalDeclarations.districtCode = vendorDistMandalSchSelectionActivity.extraText7;
                GlobalDeclarations.districtName = name;
                // The level is set before loadLevelData is called below, so that call already sees
                // Mandals.
                vendorDistMandalSchSelectionActivity.currentLevel = "Mandals";
                vendorDistMandalSchSelectionActivity.selectionParentLayout.setVisibility(View.VISIBLE);
                vendorDistMandalSchSelectionActivity.districtLayout.setVisibility(View.VISIBLE);
                vendorDistMandalSchSelectionActivity.districtNameView.setText(vendorDistMandalSchSelectionActivity.extraText1);
                vendorDistMandalSchSelectionActivity.loadLevelData();
            } else if (str.equals("Mandals")) {
                vendorDistMandalSchSelectionActivity.currentLevel = "Schools";
                // The mandal id and name go to extraText3 and extraText2 and are mirrored into
                // mandalCode and mandalName.
                vendorDistMandalSchSelectionActivity.extraText3 = ((VendorCommonData) vendorDistMandalSchSelectionActivity.dataItems.get(adapterPosition)).getId();
                String name2 = ((VendorCommonData) vendorDistMandalSchSelectionActivity.dataItems.get(adapterPosition)).getName();
                vendorDistMandalSchSelectionActivity.extraText2 = name2;
                GlobalDeclarations.mandalCode = vendorDistMandalSchSelectionActivity.extraText3;
                GlobalDeclarations.mandalName = name2;
                vendorDistMandalSchSelectionActivity.secondNoteView.setText("Please select school to proceed");
                vendorDistMandalSchSelectionActivity.selectionParentLayout.setVisibility(View.VISIBLE);
                vendorDistMandalSchSelectionActivity.mandalLayout.setVisibility(View.VISIBLE);
                vendorDistMandalSchSelectionActivity.mandalNameView.setText(vendorDistMandalSchSelectionActivity.extraText2);
                vendorDistMandalSchSelectionActivity.loadLevelData();
            } else if (str.equals("Schools")) {
                vendorDistMandalSchSelectionActivity.currentLevel = "Issues";
                vendorDistMandalSchSelectionActivity.secondNoteView.setText("Please select Issue to proceed");
                // The school id and name go to extraText4 and extraText5 and to selectedSchoolId
                // and schoolName; the level has already moved to Issues.
                vendorDistMandalSchSelectionActivity.extraText4 = ((VendorCommonData) vendorDistMandalSchSelectionActivity.dataItems.get(adapterPosition)).getId();
                String name3 = ((VendorCommonData) vendorDistMandalSchSelectionActivity.dataItems.get(adapterPosition)).getName();
                vendorDistMandalSchSelectionActivity.extraText5 = name3;
                GlobalDeclarations.selectedSchoolId = vendorDistMandalSchSelectionActivity.extraText4;
                GlobalDeclarations.schoolName = name3;
                vendorDistMandalSchSelectionActivity.selectionParentLayout.setVisibility(View.VISIBLE);
                vendorDistMandalSchSelectionActivity.schoolLayout.setVisibility(View.VISIBLE);
                vendorDistMandalSchSelectionActivity.schoolNameView.setText(vendorDistMandalSchSelectionActivity.extraText5);
                vendorDistMandalSchSelectionActivity.loadLevelData();
            } else if (vendorDistMandalSchSelectionActivity.currentLevel.equals("Issues")) {
                vendorDistMandalSchSelectionActivity.extraText6 = ((VendorCommonData) vendorDistMandalSchSelectionActivity.dataItems.get(adapterPosition)).getId();
                String name4 = ((VendorCommonData) vendorDistMandalSchSelectionActivity.dataItems.get(adapterPosition)).getName();
                GlobalDeclarations.selectedIssueId = vendorDistMandalSchSelectionActivity.extraText6;
                GlobalDeclarations.selectedIssueName = name4;
                // The chosen issue travels only through GlobalDeclarations.selectedIssueId and
                // selectedIssueName; the intent carries no extras.
                vendorDistMandalSchSelectionActivity.startActivity(new Intent(vendorDistMandalSchSelectionActivity, VendorIssueQuestionsActivity.class));
            }
        }
    }
}
