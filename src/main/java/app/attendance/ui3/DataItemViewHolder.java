/*
 * Holds the single text view of a plain data row, found once by id so that its text can be set
 * directly.
 */
package app.attendance.ui3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class DataItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView dataItemText;

    public DataItemViewHolder(View view) {
        super(view);
        dataItemText = (TextView) view.findViewById(R.id.dataItemTv);
    }
}
