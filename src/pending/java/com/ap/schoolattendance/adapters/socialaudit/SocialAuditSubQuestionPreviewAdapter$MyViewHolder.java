package com.ap.schoolattendance.adapters.socialaudit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Preview row showing one sub-question and its recorded value.
 */
public final class SocialAuditSubQuestionPreviewAdapter$MyViewHolder extends RecyclerView.ViewHolder {

        public TextView subQuestionNameTv,subQuestionValueTv;
        public SocialAuditSubQuestionPreviewAdapter$MyViewHolder(View view) {
            super(view);
        }
    }
