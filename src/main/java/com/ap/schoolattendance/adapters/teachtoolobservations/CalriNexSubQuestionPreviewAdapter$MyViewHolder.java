/*
 * Holds one sub-question preview row's views: a text layout with a name and value, and a download
 * layout with a name and icon. The constructor stores only the root view, so the fields start
 * null.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CalriNexSubQuestionPreviewAdapter$MyViewHolder extends RecyclerView.ViewHolder
{

    public TextView textValueComponentNameTv, textValueComponentValueTv, donwloadComponentNameTv;
    public ImageView downloadIconIv;
    public LinearLayout downloadLayout, textValueLayout;

    public CalriNexSubQuestionPreviewAdapter$MyViewHolder(final View view)
    {
        super(view);
    }

}
