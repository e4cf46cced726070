/*
 * Holds a behavior row's name text view and card. The constructor assigns neither, so both stay
 * null until the adapter sets them.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class BehaviorScoreCardAdapter$StatisticsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBehaviorName;
        public CardView cardLayout;

        public BehaviorScoreCardAdapter$StatisticsViewHolder(View view) {
            super(view);
        }
    }
