package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one checkbox, which the adapter assigns right after creating the holder.
 */
public final class CheckBoxGridAdapter$CheckBoxViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public CheckBoxGridAdapter$CheckBoxViewHolder(View v) {
            super(v);
        }
    }
