/*
 * Row holder with a label and a divider view; the constructor does not look them up, so both stay
 * null until assigned.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SchoolGamesListAdapter$ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public View line;



        public SchoolGamesListAdapter$ViewHolder(View itemView) {
            super(itemView);
        }


    }
