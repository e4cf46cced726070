package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import app.adapters.MultiModeAdapter;

/**
 * Row of a completed observation in MultiModeAdapter's preview list: its id, its visit date and
 * the view action.
 */
public final class CompletedObservationViewHolder extends RecyclerView.ViewHolder {
    public final MultiModeAdapter adapter;
    public final TextView observationIdText, visitDateText;
    public final View viewButton;

    public CompletedObservationViewHolder(MultiModeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        observationIdText = view.findViewById(R.id.observationNameTv);
        visitDateText = view.findViewById(R.id.modifiedDateTv);
        viewButton = view.findViewById(R.id.doTv);
    }
}
