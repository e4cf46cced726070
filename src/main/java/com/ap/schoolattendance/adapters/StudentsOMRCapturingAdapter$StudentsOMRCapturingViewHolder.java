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
import com.ap.schoolattendance.utils.CustomRatingBar$1;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.OMRCapturingActivity;
import com.ap.schoolattendance.workflow.OMRCapturingActivity$8;
import com.ap.schoolattendance.workflow.QuestionFragment$5;

import java.util.ArrayList;

/**
 * Student row for OMR capture; a tap opens the OMR number dialog only when the student's
 * omrIsEditable is "Y", ignoring case.
 */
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
        // shown in the dialog comes from activity.studentsData at the same position.
        if (((ChildsData) ((ArrayList) adapter.filteredPojoList).get(getAdapterPosition())).getOmrIsEditable()
                .equalsIgnoreCase("Y")) {
            StudentsOMRCapturingAdapter$ItemClickListener listener =
                    (StudentsOMRCapturingAdapter$ItemClickListener) adapter.listener;
            if (listener != null) {
                int position = getAdapterPosition();
                // Any listener other than OMRCapturingActivity throws ClassCastException here.
                OMRCapturingActivity activity = (OMRCapturingActivity) listener;

                // Dialog for scanning or typing the OMR number of the selected student
                ViewGroup content = activity.findViewById(android.R.id.content);
                // Passing content with attachToRoot false gives the view layout params without
                // adding it to the screen.
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.scan_barcode, content, false);
                // Each tap replaces the activity's view references with those of the newly
                // inflated dialog.
                activity.student_id = dialogView.findViewById(R.id.student_id);
                activity.student_name = dialogView.findViewById(R.id.student_name);
                activity.barcode_scanner_layout = dialogView.findViewById(R.id.barcode_scanner_layout);
                activity.barcode_scanner_et = dialogView.findViewById(R.id.barcode_scanner_et);
                activity.submitBtn = dialogView.findViewById(R.id.submit_btn);
                activity.barcode_scanner_et.addTextChangedListener(new QuestionFragment$5(activity, 8));

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(dialogView);
                activity.alertDialog = builder.create();
                // A transparent window background lets the layout's own background show instead of
                // the default dialog frame.
                activity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.alertDialog.setCancelable(true);
                // The row position from this tap is captured for the submit handler.
                activity.submitBtn.setOnClickListener(new CustomRatingBar$1(activity, position, 21));

                ArrayList studentsData = activity.studentsData;
                ChildsData student = (ChildsData) studentsData.get(position);
                activity.student_id.setText(student.getChildId());
                activity.student_name.setText(student.getChildName());
                // An existing OMR number is prefilled only when it is non-null and non-empty.
                if (student.getOmrNo() != null && !student.getOmrNo().equalsIgnoreCase("")) {
                    activity.barcode_scanner_et.setText(student.getOmrNo());
                }
                activity.barcode_scanner_et.setOnClickListener(new OMRCapturingActivity$8(activity));
                activity.alertDialog.show();
            }
        }
    }

}
