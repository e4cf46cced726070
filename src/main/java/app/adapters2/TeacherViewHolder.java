/*
 * Holds a teacher observation row: initial label, name, school id, last-updated label and status
 * icon. onClick passes the ObservationsData at the holder's position to presenter.options, used as
 * an OnObservationClickListener.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;

import app.adapters.OptionsObservationsAdapter;
import app.listeners.DispatchClickListener;

public final class TeacherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView teacherNameInitialTv;
    public final TextView teacherNameTv;
    public final TextView schoolIdTv;
    public final TextView lastUpdatedTv;
    public final ImageView statusIcon;

    public final OptionsObservationsAdapter presenter;


    public TeacherViewHolder(OptionsObservationsAdapter presenter, View itemView) {
        super(itemView);

        this.presenter = presenter;

        teacherNameInitialTv =  itemView.findViewById(R.id.teacherNameInitialTv);
        teacherNameTv =  itemView.findViewById(R.id.teacherNameTv);
        schoolIdTv =  itemView.findViewById(R.id.schoolIdTv);
        lastUpdatedTv =  itemView.findViewById(R.id.lastUpdatedTv);
        statusIcon =  itemView.findViewById(R.id.ivStatus);

        // The row's listener is a DispatchClickListener built with this holder and kind 4, not
        // this holder itself.
        itemView.setOnClickListener(new DispatchClickListener(this, 4));


    }

    @Override
    public void onClick(View v) {
        // options is read at tap time, so a listener set after construction is still used; when it
        // is null the tap is ignored.
        Object options = presenter.options;
        if (options != null) {
            ((OnObservationClickListener) options).onObservationClick((ObservationsData) presenter.items.get(getAdapterPosition()));
        }
    }
}
