/*
 * Caches the three widgets of a month row, found once when the holder is created: the
 * month-and-year label, the sent count text and the parent RelativeLayout.
 */
package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class MonthViewHolder extends RecyclerView.ViewHolder
{
    public final TextView monthYearText;
    public final TextView sentCountText;
    public final RelativeLayout parentLayout;

    public MonthViewHolder(View view)
    {
        super(view);
        sentCountText =  view.findViewById(R.id.sentCount);
        monthYearText =  view.findViewById(R.id.monthYear);
        parentLayout =  view.findViewById(R.id.parentLL);

    }
}
