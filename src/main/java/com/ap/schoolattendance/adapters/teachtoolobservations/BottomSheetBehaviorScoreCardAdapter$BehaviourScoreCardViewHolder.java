/*
 * Holds one behaviour score row: a name plus low, medium and high value text views. The
 * constructor leaves all four null for the adapter to assign.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSheetBehaviorScoreCardAdapter$BehaviourScoreCardViewHolder extends RecyclerView.ViewHolder {

        public TextView tvBehaviourName;
        public TextView tvLowValue;
        public TextView tvMediumValue;
        public TextView tvHighValue;
        public BottomSheetBehaviorScoreCardAdapter$BehaviourScoreCardViewHolder(View view) {
            super(view);
        }
    }
