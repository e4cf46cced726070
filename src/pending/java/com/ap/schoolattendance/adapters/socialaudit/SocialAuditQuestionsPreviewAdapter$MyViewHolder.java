package com.ap.schoolattendance.adapters.socialaudit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Preview row for one question and its answer, with a nested list for its sub-questions.
 */
public final class SocialAuditQuestionsPreviewAdapter$MyViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNameTv,questionValue;

        public RecyclerView subQuestionsRv;

        public SocialAuditQuestionsPreviewAdapter$MyViewHolder(View view) {
            super(view);
        }
    }
