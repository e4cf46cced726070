/*
 * Copies the text of a remark field into the SubmitAgenda for the holder's current row after every
 * edit. kind selects which setter on that bean receives the text. classList must be an ArrayList
 * of SubmitAgenda, because each write casts it and indexes it with the holder's adapter position.
 */
package com.ap.schoolattendance.adapters.smc;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.schoolattendance.adapters.ClassAdapter;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;

import java.util.ArrayList;

public final class RemarksWatcher implements TextWatcher {
    // Selects which agenda field this watcher writes to
    public final int kind;
    public final ClassAdapter adapter;
    public final CaptureAgendaResolutionAdapter$ViewHolder viewHolder;

    public RemarksWatcher(ClassAdapter adapter, CaptureAgendaResolutionAdapter$ViewHolder viewHolder,
            int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    private void beforeTextChanged1(CharSequence charSequence, int i, int i1, int i2) {
    }

    private void beforeTextChanged2(CharSequence charSequence, int i, int i1, int i2) {
    }

    private void beforeTextChanged3(CharSequence charSequence, int i, int i1, int i2) {
    }

    private void onTextChanged1(CharSequence charSequence, int i, int i1, int i2) {
    }

    private void onTextChanged2(CharSequence charSequence, int i, int i1, int i2) {
    }

    private void onTextChanged3(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // kind 0 writes the remarks. Both 1 and any other value write the pre-resolution
        // remarks.
        switch (kind) {
            // The position is read on every edit rather than stored, so a recycled holder writes
            // to the row it currently displays.
            case 0:
                ((SubmitAgenda) ((ArrayList) adapter.classList).get(viewHolder.getAdapterPosition()))
                        .setRemarks(editable.toString());
                return;
            case 1:
                ((SubmitAgenda) ((ArrayList) adapter.classList).get(viewHolder.getAdapterPosition()))
                        .setPreResolutionRemarks(editable.toString());
                return;
            default:
                ((SubmitAgenda) ((ArrayList) adapter.classList).get(viewHolder.getAdapterPosition()))
                        .setPreResolutionRemarks(editable.toString());
                return;
        }
    }

    /**
     * The model is updated only once the edit is complete, so the before and during callbacks have
     * nothing to do.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
