/*
 * Binds one tagged-student row and handles taps on it. A tap resolves the adapter's dataType to
 * TabTaggingStudentListActivity and reads the TaggedDetails at the tapped position from its
 * taggedDetailsList. A row that is both tagged and editable gets a yes/no untag confirmation
 * dialog. Any other row opens TabTaggingActivity with that record, unless a particular other
 * package is installed, in which case only a toast is shown.
 */
package com.ap.schoolattendance.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TaggedDetails;
import app.adapters.ClickHandler;
import com.ap.schoolattendance.workflow.TabTaggingActivity;
import com.ap.schoolattendance.workflow.TabTaggingStudentListActivity;
import com.ap.schoolattendance.workflow.TabTaggingStudentListClickListener;
import com.google.android.material.card.MaterialCardView;

public final class StudentTabTaggedDetailsAdapter$ViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final TextView child_id;
    public final TextView child_name;
    public final TextView classId;
    public final TextView section;
    public final MaterialCardView studentCard;
    public final ImageView gender;
    /**
     * Its dataType field, not a listener field, carries the click target and is read at tap time.
     */
    public final ClassAdapter adapter;


    public StudentTabTaggedDetailsAdapter$ViewHolder(ClassAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        this.child_id = (TextView) view.findViewById(R.id.child_id);
        this.child_name = (TextView) view.findViewById(R.id.child_name);
        this.classId = (TextView) view.findViewById(R.id.classId);
        this.section = (TextView) view.findViewById(R.id.sectionName);
        this.studentCard = (MaterialCardView) view.findViewById(R.id.student_card_back);
        this.gender = (ImageView) view.findViewById(R.id.gender);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A null dataType ignores the tap; a non-null one must be TabTaggingStudentListActivity or
        // the cast below throws.
        StudentTabTaggedDetailsAdapter$ItemClickListener itemClickListener = (StudentTabTaggedDetailsAdapter$ItemClickListener) this.adapter.dataType;
        if (itemClickListener != null) {
            int adapterPosition = getAdapterPosition();
            TabTaggingStudentListActivity tabTaggingStudentListActivity = (TabTaggingStudentListActivity) itemClickListener;
            // getAdapterPosition returns -1 when the holder has no current position, such as
            // during a pending layout; those taps are ignored rather than indexing the list with
            // -1.
            if (adapterPosition >= 0){
                // Both isTagged and isEditable must be "Y", ignoring case; a tagged but
                // non-editable row goes to the tagging screen like an untagged one.
                if (tabTaggingStudentListActivity.taggedDetailsList.get(adapterPosition).getIsTagged().toUpperCase().equalsIgnoreCase("Y") && tabTaggingStudentListActivity.taggedDetailsList.get(adapterPosition).getIsEditable().toUpperCase().equalsIgnoreCase("Y")) {

                    // The new dialog replaces any dialog held in the activity's field.
                    tabTaggingStudentListActivity.dialog = new Dialog(tabTaggingStudentListActivity);
                    tabTaggingStudentListActivity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    tabTaggingStudentListActivity.dialog.requestWindowFeature(32);
                    tabTaggingStudentListActivity.dialog.setContentView(R.layout.custom_alert_dialog_new);
                    tabTaggingStudentListActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView content_alert_tv = (TextView) tabTaggingStudentListActivity.dialog.findViewById(R.id.content_alert);
                    ImageView yes_btn = (ImageView) tabTaggingStudentListActivity.dialog.findViewById(R.id.yes);
                    ImageView no_btn = (ImageView) tabTaggingStudentListActivity.dialog.findViewById(R.id.no);
                    content_alert_tv.setText("Do you want to UnTag?");
                    // Back presses and outside touches do not dismiss this dialog.
                    tabTaggingStudentListActivity.dialog.setCancelable(false);
                    // Yes is given the row position so its handler acts on this row.
                    yes_btn.setOnClickListener(new ClickHandler(adapterPosition, 24, tabTaggingStudentListActivity));
                    no_btn.setOnClickListener(new TabTaggingStudentListClickListener(tabTaggingStudentListActivity, 2));
                    // Showing a dialog for a finishing or destroyed activity can fail with a
                    // window token error, so it is skipped then.
                    if (!tabTaggingStudentListActivity.isFinishing() && !tabTaggingStudentListActivity.isDestroyed()) {
                        tabTaggingStudentListActivity.dialog.show();
                    }

                } else {
                    // Looks up a specific other package; when it is installed the user gets only a
                    // toast and no screen opens.
                    PackageManager packageManager = tabTaggingStudentListActivity.getApplicationContext().getPackageManager();
                    try {
                        packageManager.getPackageInfo("com.cgslate.app.b2bNew", PackageManager.GET_ACTIVITIES);
                        Toast.makeText(tabTaggingStudentListActivity, "Please uninstall the playstore app, wait for 2 minutes and restart this app.", Toast.LENGTH_SHORT).show();
                    } catch (PackageManager.NameNotFoundException e) {
                        Intent i = new Intent(tabTaggingStudentListActivity, TabTaggingActivity.class);
                        // Passes the record, the project name and "StudentList" as the source; the
                        // record must be Parcelable or Serializable for putExtra to accept it.
                        i.putExtra("TaggedDetails", tabTaggingStudentListActivity.taggedDetailsList.get(adapterPosition));
                        i.putExtra("ProjectName", tabTaggingStudentListActivity.projectName);
                        i.putExtra("From", "StudentList");
                        tabTaggingStudentListActivity.startActivity(i);
                    }
                }
            }
        }
    }
}
