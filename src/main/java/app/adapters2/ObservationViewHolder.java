/*
 * Row holder for the observation preview list that caches the row container, name, date, do and
 * delete views for binding, and hides the edit icon on every row.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ObservationViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout observationItem;
    public final TextView observationNameView, modifiedDateView, doView, deleteView;

    public ObservationViewHolder(ObservationsPreviewAdapter adapter, View view) {
        super(view);
        observationItem = view.findViewById(R.id.observationItem);
        observationNameView = view.findViewById(R.id.observationNameTv);
        modifiedDateView = view.findViewById(R.id.modifiedDateTv);
        ImageView arrowIv = view.findViewById(R.id.arrowIv);
        ImageView editIv = view.findViewById(R.id.editIv);
        editIv.setVisibility(View.GONE);
        RecyclerView dateWiseObservationsRv  = view.findViewById(R.id.dateWiseObservationsRv);
        // The nested list needs a layout manager before it can show items; it is built from the
        // adapter's context, so the adapter must already hold that context when rows are created.
        dateWiseObservationsRv.setLayoutManager(new LinearLayoutManager(adapter.context));
        RelativeLayout draftLayout = view.findViewById(R.id.draftLayout);
        doView = view.findViewById(R.id.doTv);
        deleteView = view.findViewById(R.id.deleteTv);
    }
}
