/*
 * Drives a four-step drill-down in the vendor selection screen. A tap reads the item at the row's
 * position from the activity's dataItems and, according to the activity's currentLevel string,
 * stores its ID and name on the activity and in GlobalDeclarations. It then moves currentLevel on
 * (Districts, Mandals, Schools, Issues), reveals the matching breadcrumb row and reloads the list
 * through loadLevelData. At the Issues level the chosen issue is stored and
 * VendorIssueQuestionsActivity is started instead. The adapter's owner must be a
 * VendorDistMandalSchSelectionActivity.
 */
package app.adapters;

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
 * Row of the vendor selection list; a click drills down from district to mandal, school and issue.
 */
public final class VendorListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiViewTypeAdapter adapter;
    public final TextView completedText;
    public final TextView dataText;
    public final TextView inProgressText;
    public final TextView notStartedText;
    public final TextView totalComplaintsText;

    public VendorListViewHolder(MultiViewTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.dataText = (TextView)view.findViewById(R.id.dataTv);
        this.completedText = (TextView)view.findViewById(R.id.completedTv);
        this.inProgressText = (TextView)view.findViewById(R.id.inProgressTv);
        this.notStartedText = (TextView)view.findViewById(R.id.notStartedTv);
        this.totalComplaintsText = (TextView)view.findViewById(R.id.totalComplaintsTv);
        // The holder is its own click listener and is attached once per created view.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View clickedView) {
        VendorSelectionHost host = (VendorSelectionHost)this.adapter.owner;
        if(host != null) {
            // The position indexes dataItems, which must be the list currently shown for
            // currentLevel.
            int position = this.getAdapterPosition();
            VendorDistMandalSchSelectionActivity activity = (VendorDistMandalSchSelectionActivity)host;
            TextView nameView;
            String name;
            // Levels are matched as exact, case-sensitive strings; only the four strings tested
            // here have an effect.
            if(activity.currentLevel.equals("Districts")) {
                activity.secondNoteView.setText("Please select mandal to proceed");
                // The district uses extraText7 for its ID and extraText1 for its name; the mandal
                // uses 3 and 2, the school 4 and 5, and the issue only 6.
                activity.extraText7 = ((VendorCommonData)activity.dataItems.get(position)).getId();
                String districtName = activity.extraText1 = ((VendorCommonData)activity.dataItems.get(position)).getName();
                // The same values go into static GlobalDeclarations fields, which outlive this
                // activity.
                GlobalDeclarations.districtCode = activity.extraText7;
                GlobalDeclarations.districtName = districtName;
                // currentLevel is advanced before loadLevelData is called at the end of the
                // method, so the reload runs with the new level already set.
                activity.currentLevel = "Mandals";
                // This reveals the breadcrumb entry for the level just chosen.
                activity.selectionParentLayout.setVisibility(View.VISIBLE);
                activity.districtLayout.setVisibility(View.VISIBLE);
                nameView = activity.districtNameView;
                name = activity.extraText1;
            } else if(activity.currentLevel.equals("Mandals")) {
                // Advancing the level first is harmless, since nothing reads it until
                // loadLevelData runs after the breadcrumb update.
                activity.currentLevel = "Schools";
                activity.extraText3 = ((VendorCommonData)activity.dataItems.get(position)).getId();
                String mandalName = activity.extraText2 = ((VendorCommonData)activity.dataItems.get(position)).getName();
                GlobalDeclarations.mandalCode = activity.extraText3;
                GlobalDeclarations.mandalName = mandalName;
                activity.secondNoteView.setText("Please select school to proceed");
                activity.selectionParentLayout.setVisibility(View.VISIBLE);
                activity.mandalLayout.setVisibility(View.VISIBLE);
                nameView = activity.mandalNameView;
                name = activity.extraText2;
            } else if(activity.currentLevel.equals("Schools")) {
                activity.currentLevel = "Issues";
                activity.secondNoteView.setText("Please select Issue to proceed");
                activity.extraText4 = ((VendorCommonData)activity.dataItems.get(position)).getId();
                String schoolName = activity.extraText5 = ((VendorCommonData)activity.dataItems.get(position)).getName();
                GlobalDeclarations.selectedSchoolId = activity.extraText4;
                GlobalDeclarations.schoolName = schoolName;
                activity.selectionParentLayout.setVisibility(View.VISIBLE);
                activity.schoolLayout.setVisibility(View.VISIBLE);
                nameView = activity.schoolNameView;
                name = activity.extraText5;
            } else {
                // A level outside the four leaves everything unchanged.
                if(!activity.currentLevel.equals("Issues")) {
                    return;
                }

                activity.extraText6 = ((VendorCommonData)activity.dataItems.get(position)).getId();
                String issueName = ((VendorCommonData)activity.dataItems.get(position)).getName();
                GlobalDeclarations.selectedIssueId = activity.extraText6;
                GlobalDeclarations.selectedIssueName = issueName;
                // currentLevel stays at Issues, so after returning to this screen another tap
                // picks a different issue instead of drilling further.
                activity.startActivity(new Intent(activity, VendorIssueQuestionsActivity.class));
                return;
            }

            // Shared tail of the district, mandal and school steps: shows the chosen name in its
            // breadcrumb and then reloads the list.
            nameView.setText(name);
            activity.loadLevelData();
        }
    }
}
