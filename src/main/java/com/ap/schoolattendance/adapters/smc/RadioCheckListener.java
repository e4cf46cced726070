/*
 * Keeps per-row answers in step with a radio group for two different lists. For kind 0, it stores
 * one of two fixed remark strings on the SubmitAgenda at the holder's position in the
 * ClassAdapter's classList. For any other kind, it writes "Y" or "N" into that row's entry in
 * SSCResultsAdapter's marks list. It also shows or hides the remarks field to match the answer.
 * Each call reads the position fresh, so a recycled holder updates the row it currently shows.
 */
package com.ap.schoolattendance.adapters.smc;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.adapters.ClassAdapter;
import com.ap.schoolattendance.adapters.SSCResultsAdapter;
import com.ap.schoolattendance.adapters.academicmonitoring.LPAQuestionsAdapter$CustomViewHolder;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;

import java.util.ArrayList;

/**
 * Radio listener shared by two adapters. kind decides which adapter and holder types the casts
 * expect, and a mismatch throws ClassCastException.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    // 0: agenda resolution radios, otherwise: SSC results yes/no radios
    public final int kind;
    /**
     * Both fields use base types so that one class can serve both adapters, and each branch casts
     * them to the concrete types it needs.
     */
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public RadioCheckListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (kind) {
            case 0:
                {
                    ClassAdapter classAdapter = (ClassAdapter) adapter;
                    CaptureAgendaResolutionAdapter$ViewHolder viewHolder = (CaptureAgendaResolutionAdapter$ViewHolder) holder;
                    // Yes is tested before no, and when neither button is checked, such as after
                    // the group is cleared, the stored remark is left as it was.
                    if (viewHolder.yesRadio.isChecked()) {
                        ((SubmitAgenda) ((ArrayList) classAdapter.classList).get(viewHolder.getAdapterPosition())).setPreResolutionRemarks("సంతృప్తికరం");
                    } else if (viewHolder.noRadio.isChecked()) {
                        ((SubmitAgenda) ((ArrayList) classAdapter.classList).get(viewHolder.getAdapterPosition())).setPreResolutionRemarks("సంతృప్తికరంగా లేదు");
                    }
                    return;
                }
            default:
                {
                    SSCResultsAdapter resultsAdapter = (SSCResultsAdapter) adapter;
                    LPAQuestionsAdapter$CustomViewHolder viewHolder = (LPAQuestionsAdapter$CustomViewHolder) holder;
                    // Each marks row is a list with the Y/N answer at index 1 and the remark text
                    // at index 2, and set throws IndexOutOfBoundsException if the list has fewer
                    // than three entries.
                    if (viewHolder.radioBtnYes.isChecked()) {
                        ((ArrayList) resultsAdapter.getMarksArrayList().get(viewHolder.getAdapterPosition())).set(1, "Y");
                        // A yes answer hides the remarks field and then empties index 2, so an
                        // earlier remark does not stay stored with a yes.
                        viewHolder.remarks.setVisibility(View.GONE);
                        ((ArrayList) resultsAdapter.getMarksArrayList().get(viewHolder.getAdapterPosition())).set(2, "");
                    } else if (viewHolder.radioBtnNo.isChecked()) {
                        ((ArrayList) resultsAdapter.getMarksArrayList().get(viewHolder.getAdapterPosition())).set(1, "N");
                        // A no answer shows the field again, filled from index 2, which is empty
                        // if the previous answer was yes.
                        viewHolder.remarks.setVisibility(View.VISIBLE);
                        viewHolder.remarks.setText((CharSequence) ((ArrayList) resultsAdapter.getMarksArrayList().get(viewHolder.getAdapterPosition()))
                                .get(2));
                    }
                    return;
                }
        }
    }
}
