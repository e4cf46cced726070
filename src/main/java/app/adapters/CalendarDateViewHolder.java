/*
 * Holds the day-number text and the background layout of one calendar cell, which
 * CalendarAndTasksAdapter fills and colors from each date's flag, one holder per inflated
 * calendar_single_card_view.
 */
package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class CalendarDateViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final RelativeLayout dateLayout;

    public CalendarDateViewHolder(View view) {
        super(view);
        this.dateText = (TextView) view.findViewById(R.id.date_view);
        this.dateLayout = (RelativeLayout) view.findViewById(R.id.date_layout);
        view.findViewById(R.id.first_half_view);
        view.findViewById(R.id.second_half_view);
    }
}
