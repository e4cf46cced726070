/*
 * Holds a priority row's behavior name text and card view. The constructor sets neither, so the
 * adapter assigns both after it creates the holder.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class MandalLevelPriorityAdapter$StatisticsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBehaviorName;
        public CardView cardLayout;

        public MandalLevelPriorityAdapter$StatisticsViewHolder(View view) {
            super(view);
        }
    }
