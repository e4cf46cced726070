/*
 * Shows one lesson per row for approval. Each entry of the checkBox list is itself a list of
 * strings, and binding copies its name, teacher id and remarks into a
 * LessonApprovalAdapterNew$MyViewHolder, then sets the check box from its flag. Check changes and
 * image-button clicks go to CheckedChangeListener and RowPositionClickListener, which both receive
 * this adapter and the row position. The three progress bars are shared by all rows, and
 * ImageLoadProgressListener hides them when an image load succeeds or fails.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.RowPositionClickListener;
import app.attendance.CheckedChangeListener;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;

import java.util.ArrayList;
import helpers.ViewInflater;
import android.view.View;

public final class LessonApprovalAdapterNew extends RecyclerView.Adapter {
    public AlertDialog alertDialog;
    public TextView cancelBtn;
    // One row per lesson: 0 = lesson name, 1 = checked flag, 5 = teacher id, 6 = teacher remarks
    public ArrayList checkBox;
    public Context context;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public LessonApprovalActivity lessonApprovalActivity;
    public ProgressBar progressBar1;
    public ProgressBar progressBar2;
    public ProgressBar progressBar3;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // checkBox must be set before the RecyclerView first asks for the count, or this throws
        // NullPointerException.
        return this.checkBox.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LessonApprovalAdapterNew$MyViewHolder viewHolder = (LessonApprovalAdapterNew$MyViewHolder) holder;
        viewHolder.lessonName.setText((CharSequence) ((ArrayList) this.checkBox.get(i)).get(0));
        viewHolder.teacher_id.setText((CharSequence) ((ArrayList) this.checkBox.get(i)).get(5));
        // A remark of "-", ignoring surrounding spaces, means none; the header and the text are
        // then both hidden.
        boolean noRemarks = ((String) ((ArrayList) this.checkBox.get(i)).get(6)).trim().equalsIgnoreCase("-");
        TextView textView = viewHolder.teacher_remarks_header;
        if (noRemarks) {
            viewHolder.teacher_remarks.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            viewHolder.teacher_remarks.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            // Text is set only in the visible branch, so a recycled holder keeps its old text
            // while hidden for a "-" row.
            viewHolder.teacher_remarks.setText((CharSequence) ((ArrayList) this.checkBox.get(i)).get(6));
        }
        viewHolder.imageButton.setOnClickListener(new RowPositionClickListener(this, i, 11));
        CompoundButton compoundButton = viewHolder.checkBox;
        // The listener is removed before setChecked, so restoring this row's state on a recycled
        // holder doesn't fire the listener left over from the row it showed before.
        compoundButton.setOnCheckedChangeListener(null);
        // Only "Y", in any case, checks the box; "N", "" or any other string unchecks it, and an
        // entry that is not a String throws ClassCastException.
        if (((String) ((ArrayList) this.checkBox.get(i)).get(1)).equalsIgnoreCase("Y")) {
            compoundButton.setChecked(true);
        } else {
            compoundButton.setChecked(false);
        }
        // A new listener is made on each bind so that it captures this row's position i and this
        // holder.
        CheckedChangeListener studentsMarksActivity$8 = new CheckedChangeListener(this, i, viewHolder, 5);
        compoundButton.setOnCheckedChangeListener(studentsMarksActivity$8);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewType is ignored, so every row uses class_check_btn.
        LessonApprovalAdapterNew$MyViewHolder myViewHolder = new LessonApprovalAdapterNew$MyViewHolder(ViewInflater.inflate(viewGroup, R.layout.class_check_btn, viewGroup, false));
        myViewHolder.lessonName = (TextView) myViewHolder.itemView.findViewById(R.id.lessonName);
        myViewHolder.checkBox = (CheckBox) myViewHolder.itemView.findViewById(R.id.checkBox);
        myViewHolder.imageButton = (ImageButton) myViewHolder.itemView.findViewById(R.id.imagebtn);
        myViewHolder.teacher_id = (TextView) myViewHolder.itemView.findViewById(R.id.teacher_id);
        myViewHolder.teacher_remarks = (TextView) myViewHolder.itemView.findViewById(R.id.teacher_remarks);
        myViewHolder.teacher_remarks_header = (TextView) myViewHolder.itemView.findViewById(R.id.teacher_remarks_header);
        return myViewHolder;
    }
}
