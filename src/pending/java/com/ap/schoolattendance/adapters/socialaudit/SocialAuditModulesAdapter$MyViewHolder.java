package com.ap.schoolattendance.adapters.socialaudit;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a module row's views. The constructor leaves every field unset, so the creator must assign
 * them.
 */
public final class SocialAuditModulesAdapter$MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvModuleName, tvAnsweredCount;
        public ProgressBar progressBar;
        public RelativeLayout rlModules;
        public ImageView statusIv;

        public SocialAuditModulesAdapter$MyViewHolder(View view) {
            super(view);
        }
    }
