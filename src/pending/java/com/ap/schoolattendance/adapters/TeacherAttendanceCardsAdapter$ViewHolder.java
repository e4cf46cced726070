package com.ap.schoolattendance.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds no view references; the adapter keeps the row views itself.
 */
public final class TeacherAttendanceCardsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public TeacherAttendanceCardsAdapter$ViewHolder(View viewItem) {
        super(viewItem);
    }
}
