/*
 * Holds the card, count and type views of one statistics tile and listens for taps on the whole
 * row.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.SchoolsListAdapter;
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.adapters2.OnDropdownItemSelectedListener;

/**
 * The whole row is clickable. A click sends the bound item's statistic type id to the adapter's
 * click listener, the dashboard's tile listener (ObservationDropdownListener), which opens the
 * screen for that tile.
 */
public final class StatisticsDashboardAdapter$StatisticsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final MaterialCardView statisticsItemLayout;

  public final TextView statisticsCountTv;

  public final TextView statisticsTypeTv;

  /**
   * SchoolsListAdapter whose submittedSchoolsLists must hold StatisticsSummaryData in row order
   * and whose mClickListener must be an OnDropdownItemSelectedListener.
   */
  public final SchoolsListAdapter adapter;

  public StatisticsDashboardAdapter$StatisticsViewHolder(SchoolsListAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    statisticsItemLayout = view.findViewById(R.id.statisticsItemLayout);
    statisticsCountTv = view.findViewById(R.id.statisticCountTv);
    statisticsTypeTv = view.findViewById(R.id.statisticTypeTv);
    view.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Any failure is caught and the tap is dropped; for example, for a row being removed
    // getAdapterPosition returns -1 and get(-1) throws.
    try {

      OnDropdownItemSelectedListener clickListener = (OnDropdownItemSelectedListener) adapter.mClickListener;
      String statisticTypeId = ((StatisticsSummaryData) ((ArrayList) adapter.submittedSchoolsLists)
          .get(this.getAdapterPosition())).getStatisticTypeId();
      clickListener.onTileSelected(statisticTypeId);
    } catch (Exception e) {
    }
  }
}
