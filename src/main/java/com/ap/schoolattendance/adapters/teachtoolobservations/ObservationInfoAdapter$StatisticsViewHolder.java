/*
 * Holds one statistics tile of the observation summary: its card, type label and count text, found
 * by ID in the item view. A tap looks up the tile's StatisticsSummaryData in the adapter's
 * submittedSchoolsLists at the holder's position. It then passes that entry's statistic type ID to
 * the adapter's mClickListener through onTileSelected.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.SchoolsListAdapter;
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData;
import app.adapters2.OnDropdownItemSelectedListener;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public final class ObservationInfoAdapter$StatisticsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final MaterialCardView statisticsItemLayout;
        public final TextView statisticsTypeTv;
        public final TextView statisticsCountTv;
        public final SchoolsListAdapter adapter;

        public ObservationInfoAdapter$StatisticsViewHolder(SchoolsListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            statisticsItemLayout = view.findViewById(R.id.statisticsItemLayout);
            statisticsCountTv = view.findViewById(R.id.statisticCountTv);
            statisticsTypeTv = view.findViewById(R.id.statisticTypeTv);
            // The holder itself is the click listener, so each tap uses the holder's position at
            // tap time rather than the position it had when bound.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // mClickListener must be the dashboard's tile listener and submittedSchoolsLists a list
            // of StatisticsSummaryData. A failed cast or a position of -1 is swallowed, so the tap
            // does nothing.
            try {
                ((OnDropdownItemSelectedListener) adapter.mClickListener).onTileSelected(((StatisticsSummaryData) ((ArrayList) adapter.submittedSchoolsLists).get(getAdapterPosition())).getStatisticTypeId());
            } catch (Exception e) {
            }
        }
    }
