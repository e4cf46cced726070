/*
 * Row holder for a behaviour score card that caches the behaviour name and the low, medium and
 * high value views, which ReportListAdapter fills for kind 0.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    public final TextView behaviourNameView, lowValueView, mediumValueView, highValueView;

    public ScoreViewHolder(View view) {
        super(view);
        behaviourNameView = view.findViewById(R.id.tvBehaviourName);
        lowValueView = view.findViewById(R.id.tvLowValue);
        mediumValueView = view.findViewById(R.id.tvMediumValue);
        highValueView = view.findViewById(R.id.tvHighValue);
    }
}
