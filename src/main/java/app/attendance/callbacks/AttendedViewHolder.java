/*
 * Holds one attended row's two text views, looked up once by id in the constructor so that binding
 * code can set them without searching the layout again.
 */
package app.attendance.callbacks;

import android.view.View;
import android.widget.TextView;


import com.ap.schoolattendance.R;
import androidx.recyclerview.widget.RecyclerView;

public final class AttendedViewHolder extends RecyclerView.ViewHolder {
    public final TextView attendedText;
    public final TextView capturedText;

    public AttendedViewHolder(View view) {
        super(view);
        attendedText = (TextView) view.findViewById(R.id.attendedTv);
        capturedText = (TextView) view.findViewById(R.id.capturedTv);
    }
}
