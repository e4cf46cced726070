/*
 * Holds a statistics card with count and type labels and handles taps on the whole row itself. A
 * tap reads the StatisticsSummaryData at the holder's position from the owning ClassAdapter's
 * items. It then asks the owner's host, as a ResultDispatcher, to open the progress screen for
 * that statistic type id.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.adapters.ClassAdapter;

public final class StatisticViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ClassAdapter owner;

    public final MaterialCardView statisticCard;
    public final TextView countTv;
    public final TextView typeTv;


    public StatisticViewHolder(ClassAdapter owner, View view) {
        super(view);
        this.owner = owner;

        statisticCard =  view.findViewById(R.id.statisticsItemLayout);
        countTv =  view.findViewById(R.id.statisticCountTv);
        typeTv =  view.findViewById(R.id.statisticTypeTv);

        view.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Any exception is caught and dropped. For example, a tap while the holder is unbound
        // gives position -1, get(-1) throws, and the tap has no effect.
        try {
            ((ResultDispatcher) owner.host).openProgressScreen(((StatisticsSummaryData) ((ArrayList) owner.items).get(getAdapterPosition())).getStatisticTypeId());
        } catch (Exception e) {
        }
    }
}
