package com.ap.schoolattendance.adapters.socialaudit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Preview card for one module with a nested questions list. The view fields are assigned by the
 * creator.
 */
public final class SocialAuditModulesPreviewAdapter$MyViewHolder extends RecyclerView.ViewHolder {

        public TextView moduleNameTv;
        public RecyclerView questionsRv;
        public ImageView editBtn;
        public SocialAuditModulesPreviewAdapter$MyViewHolder(View view) {
            super(view);
        }
    }
