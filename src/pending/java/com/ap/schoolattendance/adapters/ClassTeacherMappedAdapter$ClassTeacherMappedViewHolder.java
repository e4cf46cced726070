package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ClassTeacherMappedAdapter$ClassTeacherMappedViewHolder extends RecyclerView.ViewHolder {
        public TextView mediumTv;
        public TextView class_name;
        public TextView teachedIdTv;

public ClassTeacherMappedAdapter$ClassTeacherMappedViewHolder(View view) {
            super(view);

        }
        }
