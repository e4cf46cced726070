/*
 * Holds the views of one student row in the OMR capture list and, on tap, opens a dialog for
 * entering that student's OMR number. The constructor looks up the row's views and registers the
 * holder for taps on the whole row. onClick checks the row's editable flag, then builds the dialog
 * and stores its views and the dialog itself in public fields of the hosting OMRCapturingActivity.
 * It fills the dialog from the activity's classItems and hands submit and input taps to listener
 * objects built around the activity.
 */
package com.ap.schoolattendance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChildsData;
import app.adapters.ClickHandler;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.OMRCapturingActivity;
import com.ap.schoolattendance.workflow.OMRCameraPermissionClickListener;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;

import java.util.ArrayList;

public final class StudentsOMRCapturingAdapter$StudentsOMRCapturingViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public final PojoAdapter adapter;
    public final ImageView gender;
    public final TextView child_id, child_name, child_omr_no;

    public StudentsOMRCapturingAdapter$StudentsOMRCapturingViewHolder(PojoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        gender = itemView.findViewById(R.id.gender);
        child_id = itemView.findViewById(R.id.child_id);
        child_name = itemView.findViewById(R.id.child_name);
        child_omr_no = itemView.findViewById(R.id.child_omrNumber);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Editability is read from the adapter's filtered list at this row position. The student
        // shown in the dialog comes from activity.classItems at the same position.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            // A holder that is detached or awaiting layout reports NO_POSITION (-1); returning
            // here avoids indexing the lists with it.
            return;
        }
        // Only a flag equal to "Y", ignoring case, opens the dialog; any other value makes the tap
        // do nothing.
        if (((ChildsData) ((ArrayList) adapter.filteredPojoList).get(getAdapterPosition())).getOmrIsEditable()
                .equalsIgnoreCase("Y")) {
            StudentsOMRCapturingAdapter$ItemClickListener listener =
                    (StudentsOMRCapturingAdapter$ItemClickListener) adapter.listener;
            if (listener != null) {
                int position = getAdapterPosition();
                // The listener must be the OMRCapturingActivity itself, or this cast throws
                // ClassCastException.
                OMRCapturingActivity activity = (OMRCapturingActivity) listener;

                // Dialog for scanning or typing the OMR number of the selected student
                ViewGroup content = activity.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.scan_barcode, content, false);
                // The dialog's views are kept in the activity's fields, so they stay reachable
                // through the activity after this method returns.
                activity.statusText = dialogView.findViewById(R.id.student_id);
                activity.titleText = dialogView.findViewById(R.id.student_name);
                activity.inputLayout = dialogView.findViewById(R.id.barcode_scanner_layout);
                activity.inputEditText = dialogView.findViewById(R.id.barcode_scanner_et);
                activity.messageText = dialogView.findViewById(R.id.submit_btn);
                activity.inputEditText.addTextChangedListener(new TextWatcherAdapter(activity, 4));

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(dialogView);
                // The new dialog replaces any dialog stored earlier; the transparent window
                // background leaves only the inflated layout's own background visible.
                activity.alertDialog = builder.create();
                activity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.alertDialog.setCancelable(true);
                activity.messageText.setOnClickListener(new ClickHandler(position, 21, activity));

                ArrayList studentsData = activity.classItems;
                // Both lists are indexed by the same position, so they must stay in the same order
                // for the dialog to show the student whose flag was checked.
                ChildsData student = (ChildsData) studentsData.get(position);
                activity.statusText.setText(student.getChildId());
                activity.titleText.setText(student.getChildName());
                // An existing OMR number prefills the input; a null or empty one leaves the field
                // blank for a new entry.
                if (student.getOmrNo() != null && !student.getOmrNo().equalsIgnoreCase("")) {
                    activity.inputEditText.setText(student.getOmrNo());
                }
                activity.inputEditText.setOnClickListener(new OMRCameraPermissionClickListener(activity));
                activity.alertDialog.show();
            }
        }
    }

}
