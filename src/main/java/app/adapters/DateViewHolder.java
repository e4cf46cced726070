/*
 * Binds one date cell and turns taps into selection callbacks. The holder registers itself as the
 * cell's click listener, reads the tapped entry from the adapter's selectedDates list by adapter
 * position, and reports whether the tap selects the date. The selection state is not stored
 * anywhere; it is inferred from the date text's colour.
 */
package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.EachDate;

import java.util.ArrayList;

public final class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView dateText;
    public final RelativeLayout dateLayout;
    public final View firstHalfView, secondHalfView;
    public final DateSelectListener selectListener;
    public final DateAndOptionAdapter adapter;

    public DateViewHolder(DateAndOptionAdapter adapter, View dateView1, DateSelectListener listener) {
        super(dateView1);
        this.adapter = adapter;
        dateText = (TextView) dateView1.findViewById(R.id.date_view);
        dateLayout = (RelativeLayout) dateView1.findViewById(R.id.date_layout);
        firstHalfView = (View) dateView1.findViewById(R.id.first_half_view);
        secondHalfView = (View) dateView1.findViewById(R.id.second_half_view);
        this.selectListener = listener;
        dateView1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        boolean day = false;

        // Text coloured grey2 is reported with selected false and any other colour with true. The
        // callback's handler must recolour the text for the next tap to report differently.
        if (dateText.getCurrentTextColor() == v.getContext().getResources().getColor(R.color.grey2)) {
            day = false;
            // The entry's flag is passed as the dayName argument. getAdapterPosition returns -1
            // while the row is being removed, which would make this lookup throw.
            selectListener.onDateSelected(getAdapterPosition(), ((EachDate) ((ArrayList) adapter.selectedDates).get(getAdapterPosition()))
                    .getDate(), ((EachDate) ((ArrayList) adapter.selectedDates).get(getAdapterPosition())).getFlag(), day);
        } else {
            day = true;
            selectListener.onDateSelected(getAdapterPosition(), ((EachDate) ((ArrayList) adapter.selectedDates).get(getAdapterPosition()))
                    .getDate(), ((EachDate) ((ArrayList) adapter.selectedDates).get(getAdapterPosition())).getFlag(), day);
        }
    }

}
