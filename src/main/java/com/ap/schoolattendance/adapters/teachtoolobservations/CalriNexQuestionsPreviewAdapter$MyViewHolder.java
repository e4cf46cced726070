package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one heading row's views. The constructor only stores the root view; onCreateViewHolder
 * fills these fields.
 */
public final class CalriNexQuestionsPreviewAdapter$MyViewHolder extends RecyclerView.ViewHolder
{

    public TextView headingWithEditComponentNameTv, editTv, questionValueTv;
    public RecyclerView subQuestionsPreviewRv;
    public LinearLayout headerLL;

    public CalriNexQuestionsPreviewAdapter$MyViewHolder(final View view)
    {
        super(view);
    }

}
