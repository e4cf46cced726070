/*
 * Holds a score card row's container and its observation name, count and percentage labels, each
 * found once from the inflated view.
 */
package app.adapters2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ScoreCardViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout scoreCardLayout;

    public final TextView observationNameTv;
    public final TextView observationCountTv;
    public final TextView observationPercentTv;


    public ScoreCardViewHolder(View view) {
        super(view);
        observationNameTv=  view.findViewById(R.id.observationNameTv);
        observationCountTv=  view.findViewById(R.id.observationCountTv);
        observationPercentTv=  view.findViewById(R.id.observationPercentTv);
        // Like the other lookups, this is null if the layout lacks llScoreCard.
        scoreCardLayout =  view.findViewById(R.id.llScoreCard);
    }
}
