/*
 * Holds the views of one student row and handles taps on the whole row. A tap looks up the row's
 * TaggedDetails in the list activity held in the adapter's extras. An entry that is both tagged
 * and editable gets an untag confirmation dialog built on that activity. Any other entry opens
 * TabTaggingActivity with its details, unless a certain other package is installed, in which case
 * a toast asks the user to remove it.
 */
package app.adapters;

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
import com.ap.schoolattendance.workflow.TabTaggingActivity;
import com.ap.schoolattendance.workflow.TabTaggingStudentListActivity;
import com.ap.schoolattendance.workflow.TabTaggingStudentListClickListener;
import com.google.android.material.card.MaterialCardView;

import java.io.Serializable;

public final class StudentTaggingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final ImageView genderView;
   public final TextView childNameView;
   public final MaterialCardView cardView;
   public final TextView sectionNameView;
   public final TextView childIdView;
   public final TextView classIdView;
   public final MultiTypeAdapter adapter;

   public StudentTaggingViewHolder(MultiTypeAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.childIdView = (TextView)view.findViewById(R.id.child_id);
      this.childNameView = (TextView)view.findViewById(R.id.child_name);
      this.classIdView = (TextView)view.findViewById(R.id.classId);
      this.sectionNameView = (TextView)view.findViewById(R.id.sectionName);
      this.cardView = (MaterialCardView)view.findViewById(R.id.student_card_back);
      this.genderView = (ImageView)view.findViewById(R.id.gender);
      // The holder itself listens for clicks on the full row view.
      view.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      // When set, extras must hold a TabTaggingStudentListActivity; when it is null, the tap does
      // nothing.
      Object listener = this.adapter.extras;
      if(listener != null) {
         // getAdapterPosition returns a negative value while the holder has no current position,
         // and the check below drops such taps.
         int position = this.getAdapterPosition();
         TabTaggingStudentListActivity activity = (TabTaggingStudentListActivity)listener;
         if(position >= 0) {
            // Both flags must be "Y", in any letter case, for the untag dialog; for example,
            // tagged "Y" with editable "N" goes to the else branch.
            if(((TaggedDetails)activity.taggedDetailsList.get(position)).getIsTagged().toUpperCase().equalsIgnoreCase("Y") && ((TaggedDetails)activity.taggedDetailsList.get(position)).getIsEditable().toUpperCase().equalsIgnoreCase("Y")) {
               activity.dialog = new Dialog(activity);
               activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
               activity.dialog.requestWindowFeature(32);
               activity.dialog.setContentView(R.layout.custom_alert_dialog_new);
               // With a transparent window background, only the custom layout's own shape
               // shows.
               activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               TextView contentView = (TextView)activity.dialog.findViewById(R.id.content_alert);
               ImageView yesView = (ImageView)activity.dialog.findViewById(R.id.yes);
               ImageView noView = (ImageView)activity.dialog.findViewById(R.id.no);
               contentView.setText("Do you want to UnTag?");
               // Back presses and taps outside the dialog don't dismiss it.
               activity.dialog.setCancelable(false);
               // Yes hands the position to ClickHandler; no goes to the activity's own listener.
               yesView.setOnClickListener(new ClickHandler(position, 24, activity));
               noView.setOnClickListener(new TabTaggingStudentListClickListener(activity, 2));
               // Showing a dialog on a finishing or destroyed activity fails for lack of a valid
               // window, so it is skipped then.
               if(!activity.isFinishing() && !activity.isDestroyed()) {
                  activity.dialog.show();
               }
            } else {
               // Tagging is blocked while this other package is installed
               PackageManager packageManager = activity.getApplicationContext().getPackageManager();
               boolean installed = true;
               try {
                  // getPackageInfo throws NameNotFoundException when the package is absent, and
                  // the catch clears the flag.
                  packageManager.getPackageInfo("com.cgslate.app.b2bNew", 1);
               } catch (PackageManager.NameNotFoundException e) {
                  installed = false;
               }

               if(installed) {
                  Toast.makeText(activity, "Please uninstall the playstore app, wait for 2 minutes and restart this app.", Toast.LENGTH_SHORT).show();
               } else {
                  Intent intent = new Intent(activity, TabTaggingActivity.class);
                  // The details travel in the intent as a Serializable, along with the project
                  // name and a marker naming the launching screen.
                  intent.putExtra("TaggedDetails", (Serializable)activity.taggedDetailsList.get(position));
                  intent.putExtra("ProjectName", activity.projectName);
                  intent.putExtra("From", "StudentList");
                  activity.startActivity(intent);
               }
            }
         }
      }

   }
}
