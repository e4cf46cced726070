/*
 * Holds a priority row's behavior name text, looked up by ID, and a reference to the owning
 * adapter. The holder is registered as the row's click listener, and its onClick has an empty
 * body, so a tap on the row triggers no action here.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.SchoolsListAdapter;

// holds each priority item's views
    public final class IndividualLevelPriorityAdapter$StatisticsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SchoolsListAdapter adapter;
        public final TextView tvBehaviorName;

        public IndividualLevelPriorityAdapter$StatisticsViewHolder(SchoolsListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;

            CardView cardLayout = view.findViewById(R.id.cardItem);
            tvBehaviorName = view.findViewById(R.id.tvBehaviorName);

            view.setOnClickListener(this);
        }

        /** A tap on a priority does nothing (the original only cast the adapter's list holder). */
        @Override
        public void onClick(View view) {
        }
    }
