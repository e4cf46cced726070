/*
 * Shows one subject row on the subject-teacher mapping screen and handles taps on it through the
 * hosting SubjectTeacherMappingActivity's shared state. When the activity's teacherData holds
 * teachers, a tap marks the matching subject as selected. It then opens a dialog that lists a
 * fresh copy of teacherList in a new ClassAdapter and stores the dialog and that adapter on the
 * activity. Otherwise the tap toggles the subject's selected flag and records the current user as
 * the selected teacher. The adapter's mClickListener must be that activity for the casts to
 * succeed.
 */
package com.ap.schoolattendance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubjectData;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SearchTextWatcher;
import com.ap.schoolattendance.workflow.SubjectTeacherMappingActivity;
import com.ap.schoolattendance.workflow.SubjectTeacherMappingActivity$1;

import java.util.ArrayList;

public final class SubjectsAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ClassAdapter adapter;
    public final TextView subjectName, taggedTeacherId;
    public final ImageView selectedItem;

    public SubjectsAdapter$MyViewHolder(ClassAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        subjectName = (TextView) itemView.findViewById(R.id.subjectName);
        taggedTeacherId = (TextView) itemView.findViewById(R.id.taggedTeacherId);
        LinearLayout card = (LinearLayout) itemView.findViewById(R.id.card);
        selectedItem = (ImageView) itemView.findViewById(R.id.selectedItem);
        // The lambda forwards row taps to onClick.
        itemView.setOnClickListener(v -> onClick(v));

    }

    @Override
    public final void onClick(View view) {
        SubjectsAdapter$ItemClickListener mClickListener = (SubjectsAdapter$ItemClickListener) adapter.mClickListener;
        if (mClickListener != null) {
            int position = getAdapterPosition();
            // The click listener must be the SubjectTeacherMappingActivity itself, or this cast
            // throws ClassCastException.
            SubjectTeacherMappingActivity activity = (SubjectTeacherMappingActivity) mClickListener;
            ArrayList subjectList = activity.subjectList;
            if (subjectList != null) {
                ((SubjectData) subjectList.get(position)).getSubjectId();
                ArrayList teacherData = activity.teacherData;
                // A null or empty teacherData skips the dialog and falls through to the toggle
                // branch below. teacherData is rebuilt from teacherList further down, so after the
                // first dialog this test depends on teacherList being non-empty.
                if (teacherData != null && teacherData.size() > 0) {
                    // Mark only the clicked subject as selected
                    for (int i = 0; i < activity.subjectList.size(); i++) {
                        // IDs are compared ignoring case, so every entry whose ID matches the
                        // clicked one is selected. For example, two rows that both carry ID "5"
                        // would both end up selected.
                        if (((SubjectData) activity.subjectList.get(i)).getSubjectId()
                                .equalsIgnoreCase(((SubjectData) activity.subjectList.get(position)).getSubjectId())) {
                            ((SubjectData) activity.subjectList.get(i)).setSelected(true);
                        } else {
                            ((SubjectData) activity.subjectList.get(i)).setSelected(false);
                        }
                    }
                    // The subject's currently tagged teacher ID is read before the dialog is
                    // built, so the teacher list can be told which teacher is already tagged.
                    String taggedTeacher = ((SubjectData) activity.subjectList.get(position)).getTaggedTeacherId();

                    // Dialog listing the teachers that can be tagged to the subject
                    ViewGroup content = activity.findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(activity)
                            .inflate(R.layout.class_teacher_mapped_data_alert, content, false);
                    TextView header = (TextView) dialogView.findViewById(R.id.header);
                    RecyclerView dataRv = (RecyclerView) dialogView.findViewById(R.id.dataRv);
                    TextView submitBtn = (TextView) dialogView.findViewById(R.id.submit_btn);
                    ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.close_btn);
                    RelativeLayout searchLayout = (RelativeLayout) dialogView.findViewById(R.id.searchLayout);
                    EditText searchView = (EditText) dialogView.findViewById(R.id.searchView);

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(dialogView);
                    // The dialog is stored on the activity, replacing any earlier one, so code
                    // holding the activity can close it later.
                    activity.alertDialog = builder.create();
                    activity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    activity.alertDialog.setCancelable(true);
                    header.setText(((SubjectData) activity.subjectList.get(position)).getSubjectName());
                    closeBtn.setOnClickListener(new SubjectTeacherMappingActivity$1(activity, 1));
                    submitBtn.setOnClickListener(new SubjectTeacherMappingActivity$1(activity, 2));
                    searchView.addTextChangedListener(new SearchTextWatcher(activity, 11));

                    // A fresh copy of teacherList replaces teacherData on each dialog open, so
                    // changes made to the previous copy do not carry over.
                    activity.teacherData = new ArrayList<>();
                    activity.teacherData.addAll(activity.teacherList);
                    dataRv.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                    ArrayList teachers = activity.teacherData;
                    ClassAdapter teacherAdapter = new ClassAdapter(14);
                    teacherAdapter.classList = teachers;
                    // The teacher adapter's dataType receives the tagged teacher ID read above.
                    teacherAdapter.dataType = taggedTeacher;
                    ArrayList filteredTeachers = new ArrayList<>();
                    // In this adapter, mClickListener holds a second list that starts with the
                    // same teachers as classList, separate from teacherData.
                    teacherAdapter.mClickListener = filteredTeachers;
                    filteredTeachers.addAll(teachers);
                    // The teacher adapter is stored on the activity, so code holding the activity
                    // can reach the dialog's list.
                    activity.teacheradapter = teacherAdapter;
                    teacherAdapter.context = activity;
                    dataRv.setAdapter(teacherAdapter);
                    activity.alertDialog.show();
                    // The return keeps the dialog path from also toggling the subject and
                    // overwriting selectedTeacher below.
                    return;
                }
                activity.selectedTeacher = GlobalDeclarations.user_name;
                ((SubjectData) activity.subjectList.get(position))
                        .setSelected(!((SubjectData) activity.subjectList.get(position)).isSelected());
                // Only the clicked row is redrawn here. The dialog path above changes other rows'
                // selected flags without notifying the adapter.
                activity.adapter.notifyItemChanged(position);
            }
        }
    }
}
