/*
 * Records a radio group's answer into the adapter's per-row lists by writing a string at index 1
 * of the inner list found at the captured position. The handler ignores which id was reported and
 * instead reads which button of the captured view holder is checked. kind decides how the holder
 * and adapter are cast. Kind 0 writes "Y"/"N" into BaselineAssessmentAdapter.radio_two, kind 1
 * writes "Y"/"N" into SchoolsListAdapter.submittedSchoolsLists, and any other kind reads a
 * three-button holder. A kind that does not match the actual objects fails with ClassCastException
 * on the first change.
 */
package com.ap.schoolattendance.adapters;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.adapters.academicmonitoring.HmVsPcmMeetingAdapter$ViewHolder;
import com.ap.schoolattendance.adapters.academicmonitoring.StudentTeacherInteractionAdapter$MyViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fixed at construction; only 0 and 1 have their own cases, and every other value falls
     * through to the three-button handling.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Row index captured when the listener is built and never re-read, so it goes stale if rows
     * move. Each inner list must hold at least two elements, since set(1, ...) replaces index 1.
     */
    public final int position;

    public RadioChangeListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // When no button of the row is checked, every branch returns without touching the list, so
        // an earlier answer stays stored.
        switch (this.kind) {
            case 0:
                if (((BaselineAssessmentAdapter$MyViewHolder) this.holder).can_radio.isChecked()) {
                    List radioTwo = ((BaselineAssessmentAdapter) this.adapter).radio_two;
                    ((List) radioTwo.get(this.position)).set(1, "Y");
                    return;
                } else {
                    if (((BaselineAssessmentAdapter$MyViewHolder) this.holder).cannot_radio.isChecked()) {
                        List radioTwo = ((BaselineAssessmentAdapter) this.adapter).radio_two;
                        ((List) radioTwo.get(this.position)).set(1, "N");
                        return;
                    }
                    return;
                }
            case 1:
                if (((HmVsPcmMeetingAdapter$ViewHolder) this.holder).rad1.isChecked()) {
                    List schoolsLists = (List) ((SchoolsListAdapter) this.adapter).submittedSchoolsLists;
                    ((ArrayList) schoolsLists.get(this.position)).set(1, "Y");
                    return;
                } else {
                    if (((HmVsPcmMeetingAdapter$ViewHolder) this.holder).rad2.isChecked()) {
                        List schoolsLists = (List) ((SchoolsListAdapter) this.adapter).submittedSchoolsLists;
                        ((ArrayList) schoolsLists.get(this.position)).set(1, "N");
                        return;
                    }
                    return;
                }
            default:
                // Row 3 uses its own labels, and its third button is never read. For example,
                // radioYes at position 3 stores "All Students", while radioYes at position 5
                // stores "Yes".
                if (this.position == 3) {
                    if (((StudentTeacherInteractionAdapter$MyViewHolder) this.holder).radioYes.isChecked()) {
                        List schoolsLists = (List) ((SchoolsListAdapter) this.adapter).submittedSchoolsLists;
                        ((ArrayList) schoolsLists.get(this.position)).set(1, "All Students");
                        return;
                    } else {
                        if (((StudentTeacherInteractionAdapter$MyViewHolder) this.holder).radioNo.isChecked()) {
                            List schoolsLists = (List) ((SchoolsListAdapter) this.adapter).submittedSchoolsLists;
                            ((ArrayList) schoolsLists.get(this.position)).set(1, "Few Students");
                            return;
                        }
                        return;
                    }
                }
                if (((StudentTeacherInteractionAdapter$MyViewHolder) this.holder).radioYes.isChecked()) {
                    List schoolsLists = (List) ((SchoolsListAdapter) this.adapter).submittedSchoolsLists;
                    ((ArrayList) schoolsLists.get(this.position)).set(1, "Yes");
                    return;
                } else if (((StudentTeacherInteractionAdapter$MyViewHolder) this.holder).radioNo.isChecked()) {
                    List schoolsLists = (List) ((SchoolsListAdapter) this.adapter).submittedSchoolsLists;
                    ((ArrayList) schoolsLists.get(this.position)).set(1, "No");
                    return;
                } else {
                    // Reached only for rows other than 3, after both radioYes and radioNo were
                    // found unchecked.
                    if (((StudentTeacherInteractionAdapter$MyViewHolder) this.holder).radioNA.isChecked()) {
                        List schoolsLists = (List) ((SchoolsListAdapter) this.adapter).submittedSchoolsLists;
                        ((ArrayList) schoolsLists.get(this.position)).set(1, "NA");
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Shortcut that always sets kind 2, so clicks take the three-button path. Its arguments are
     * ordered adapter, position, holder.
     */
    public RadioChangeListener(SchoolsListAdapter schoolsListAdapter, int position, StudentTeacherInteractionAdapter$MyViewHolder myViewHolder) {
        this.kind = 2;
        this.adapter = schoolsListAdapter;
        this.position = position;
        this.holder = myViewHolder;
    }
}
