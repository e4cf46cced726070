package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * One period of the observation summary (MultiViewTypeAdapter type 20): the period, its count and
 * percent, the status icon shown instead of them, and the row that is clicked.
 */
public final class ObservationPeriodViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView periodText, countText, percentText;
    public final ImageView statusIcon;

    public ObservationPeriodViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.summaryItemLayout);
        periodText = view.findViewById(R.id.observationNameTv);
        countText = view.findViewById(R.id.observationCountTv);
        percentText = view.findViewById(R.id.observationPercentTv);
        statusIcon = view.findViewById(R.id.ivView);
    }
}
