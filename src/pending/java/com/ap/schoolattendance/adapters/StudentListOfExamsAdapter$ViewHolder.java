package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * One student's exam row: id, name, attempted and total question counts, plus a card and an image.
 * The constructor assigns no field, so all start null.
 */
public final class StudentListOfExamsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public TextView attemptedCount;
    public ImageView imageView;

    public MaterialCardView materialCardView;
    public LinearLayout questionLL;
    public TextView studentId;
    public TextView studentName;
    public TextView totalQuestionsCount;

    public StudentListOfExamsAdapter$ViewHolder(View view) {
        super(view);
    }
}
