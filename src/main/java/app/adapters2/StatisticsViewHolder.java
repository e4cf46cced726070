package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.card.MaterialCardView;

import app.adapters.MultiViewTypeAdapter;

/**
 * One statistic of the observation dashboard (MultiViewTypeAdapter type 19): its count, its type
 * and the card that takes its colour. A tap reports the statistic's id to the adapter's owner, the
 * dashboard's tile listener (ObservationDropdownListener), which opens that tile's screen.
 */
public final class StatisticsViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewTypeAdapter adapter;
    public final MaterialCardView cardView;
    public final TextView countText, typeText;

    public StatisticsViewHolder(MultiViewTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        cardView = view.findViewById(R.id.statisticsItemLayout);
        countText = view.findViewById(R.id.statisticCountTv);
        typeText = view.findViewById(R.id.statisticTypeTv);
        view.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (position >= 0 && adapter.owner instanceof OnDropdownItemSelectedListener) {
                ((OnDropdownItemSelectedListener) adapter.owner).onTileSelected(
                        ((com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData) adapter.items.get(position)).getStatisticTypeId());
            }
        });
    }
}
