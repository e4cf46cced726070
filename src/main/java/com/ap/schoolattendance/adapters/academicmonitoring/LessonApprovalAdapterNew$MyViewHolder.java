/*
 * Row holder for the lesson approval list; LessonApprovalAdapterNew.onCreateViewHolder fills all
 * six fields from class_check_btn right after construction, and onBindViewHolder writes each
 * lesson into them.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LessonApprovalAdapterNew$MyViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public ImageButton imageButton;
    public TextView lessonName;
    public TextView teacher_id;
    public TextView teacher_remarks;
    public TextView teacher_remarks_header;

    public LessonApprovalAdapterNew$MyViewHolder(@NonNull View view) {
        super(view);
    }
}
