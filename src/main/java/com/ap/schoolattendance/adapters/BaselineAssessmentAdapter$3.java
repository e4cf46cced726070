package com.ap.schoolattendance.adapters;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.adapters.academicmonitoring.HmVsPcmMeetingAdapter$ViewHolder;
import com.ap.schoolattendance.adapters.academicmonitoring.StudentTeacherInteractionAdapter$MyViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class BaselineAssessmentAdapter$3 implements RadioGroup.OnCheckedChangeListener {
    public final int $r8$classId;
    public final RecyclerView.Adapter this$0;
    public final RecyclerView.ViewHolder val$holder;
    public final int val$position;

    public BaselineAssessmentAdapter$3(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position, int classId) {
        this.$r8$classId = classId;
        this.this$0 = adapter;
        this.val$position = position;
        this.val$holder = viewHolder;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.$r8$classId) {
            case 0:
                if (((BaselineAssessmentAdapter$MyViewHolder) this.val$holder).can_radio.isChecked()) {
                    List radioTwo = ((BaselineAssessmentAdapter) this.this$0).radio_two;
                    int position = this.val$position;
                    ((List) radioTwo.get(position)).set(1, "Y");
                    return;
                } else {
                    if (((BaselineAssessmentAdapter$MyViewHolder) this.val$holder).cannot_radio.isChecked()) {
                        List radioTwo = ((BaselineAssessmentAdapter) this.this$0).radio_two;
                        int position = this.val$position;
                        ((List) radioTwo.get(position)).set(1, "N");
                        return;
                    }
                    return;
                }
            case 1:
                if (((HmVsPcmMeetingAdapter$ViewHolder) this.val$holder).rad1.isChecked()) {
                    List schoolsLists = (List) ((SchoolsListAdapter) this.this$0).submittedSchoolsLists;
                    int position = this.val$position;
                    ((ArrayList) schoolsLists.get(position)).set(1, "Y");
                    return;
                } else {
                    if (((HmVsPcmMeetingAdapter$ViewHolder) this.val$holder).rad2.isChecked()) {
                        List schoolsLists = (List) ((SchoolsListAdapter) this.this$0).submittedSchoolsLists;
                        int position = this.val$position;
                        ((ArrayList) schoolsLists.get(position)).set(1, "N");
                        return;
                    }
                    return;
                }
            default:
                if (this.val$position == 3) {
                    if (((StudentTeacherInteractionAdapter$MyViewHolder) this.val$holder).radioYes.isChecked()) {
                        List schoolsLists = (List) ((SchoolsListAdapter) this.this$0).submittedSchoolsLists;
                        int position = this.val$position;
                        ((ArrayList) schoolsLists.get(position)).set(1, "All Students");
                        return;
                    } else {
                        if (((StudentTeacherInteractionAdapter$MyViewHolder) this.val$holder).radioNo.isChecked()) {
                            List schoolsLists = (List) ((SchoolsListAdapter) this.this$0).submittedSchoolsLists;
                            int position = this.val$position;
                            ((ArrayList) schoolsLists.get(position)).set(1, "Few Students");
                            return;
                        }
                        return;
                    }
                }
                if (((StudentTeacherInteractionAdapter$MyViewHolder) this.val$holder).radioYes.isChecked()) {
                    List schoolsLists = (List) ((SchoolsListAdapter) this.this$0).submittedSchoolsLists;
                    int position = this.val$position;
                    ((ArrayList) schoolsLists.get(position)).set(1, "Yes");
                    return;
                } else if (((StudentTeacherInteractionAdapter$MyViewHolder) this.val$holder).radioNo.isChecked()) {
                    List schoolsLists = (List) ((SchoolsListAdapter) this.this$0).submittedSchoolsLists;
                    int position = this.val$position;
                    ((ArrayList) schoolsLists.get(position)).set(1, "No");
                    return;
                } else {
                    if (((StudentTeacherInteractionAdapter$MyViewHolder) this.val$holder).radioNA.isChecked()) {
                        List schoolsLists = (List) ((SchoolsListAdapter) this.this$0).submittedSchoolsLists;
                        int position = this.val$position;
                        ((ArrayList) schoolsLists.get(position)).set(1, "NA");
                        return;
                    }
                    return;
                }
        }
    }

    public BaselineAssessmentAdapter$3(SchoolsListAdapter schoolsListAdapter, int position, StudentTeacherInteractionAdapter$MyViewHolder myViewHolder) {
        this.$r8$classId = 2;
        this.this$0 = schoolsListAdapter;
        this.val$position = position;
        this.val$holder = myViewHolder;
    }
}
