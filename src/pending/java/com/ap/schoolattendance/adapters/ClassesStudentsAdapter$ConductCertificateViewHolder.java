package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a student card; studentCard and studentName are not set in this constructor.
 */
public final class ClassesStudentsAdapter$ConductCertificateViewHolder extends RecyclerView.ViewHolder {
    public CardView studentCard;
    public TextView studentName;

    public ClassesStudentsAdapter$ConductCertificateViewHolder(View view) {
        super(view);
    }
}
