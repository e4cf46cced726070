/*
 * Holds a summary row's observation name and count labels, resolved once from the inflated view so
 * binding only has to set text.
 */
package app.adapters2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ObservationSummaryViewHolder extends RecyclerView.ViewHolder {

    public final TextView observationNameTv;
    public final TextView observationCountTv;


    public ObservationSummaryViewHolder(View view) {
        super(view);

        LinearLayout summaryItemLayout =  view.findViewById(R.id.summaryItemLayout);
        // Each field is null if the layout lacks its id.
        observationNameTv=  view.findViewById(R.id.observationNameTv);
        observationCountTv=  view.findViewById(R.id.observationCountTv);

    }

}
