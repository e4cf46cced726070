/*
 * Shows submitted observations as rows, each with its ID, a reformatted visit date and three click
 * targets. Binding gives each target its own ObservationClickListener, whose kind picks the
 * action. Those listeners read this adapter's items list and its three listener fields at click
 * time, not at bind time.
 */
package app.adapters2;

import adapters.ObservationActionListener;
import adapters.ObservationStatusListener;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import helpers.ViewInflater;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.SubmittedPreviewData;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsPreviewActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;

public final class ObservationsPreviewAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<SubmittedPreviewData> items;

    /**
     * Both activity listeners arrive typed as CalriNexObservationsPreviewActivity, so the casts
     * back to that class in ObservationClickListener hold whenever these fields are not null.
     */
    public final ObservationActionListener activityListener;
    public final ObservationSelectListener selectListener;
    public final ObservationStatusListener activityRef;

    public ObservationsPreviewAdapter(CalriNexObservationsPreviewActivity context, ArrayList subjects, CallbackDispatcher selectListener, CalriNexObservationsPreviewActivity activityListener, CalriNexObservationsPreviewActivity activityRef) {
        this.items = new ArrayList();
        this.context = context;
        // items ends up as the caller's list itself, not a copy, and may be null; getItemCount
        // then reports zero rows.
        this.items = subjects;
        this.selectListener =  selectListener;
        this.activityListener = activityListener;
        this.activityRef = activityRef;
    }

    @Override
    public final int getItemCount() {
        ArrayList<SubmittedPreviewData> items = this.items;
        if (items != null) {
            return items.size();
        }
        else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ObservationViewHolder holder = (ObservationViewHolder) viewHolder;
        holder.observationNameView.setText("Observation ("+this.items.get(holder.getAdapterPosition()).getObservationId() + ")");

        String visitDate = this.items.get(holder.getAdapterPosition()).getVisitDate();

        // Visit dates arrive as year-month-day and are shown as day-month-year; text that does not
        // match the input pattern is logged to standard error and leaves the date view empty.
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");

        String formattedDate;
        try {
            LocalDate date = LocalDate.parse(visitDate, inputFormatter);
            formattedDate = date.format(outputFormatter);
        } catch (DateTimeParseException e) {
            System.err.println("Error parsing date: " + e.getMessage());
            formattedDate = "";
        }

        holder.modifiedDateView.setText(formattedDate);

        // Listeners are recreated on every bind and take the holder rather than n, so the row
        // position is looked up when the target is tapped.
        ObservationClickListener cl = new ObservationClickListener(this, holder, 0);

        holder.observationItem.setOnClickListener(cl);

        cl = new ObservationClickListener(this, holder, 1);

        holder.deleteView.setOnClickListener(cl);

        cl = new ObservationClickListener(this, holder, 2);

        holder.doView.setOnClickListener(cl);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = ViewInflater.inflate(viewGroup, R.layout.teach_tool_completed_observations_preview_item, viewGroup, false);
        return new ObservationViewHolder(this, view);
    }
}
