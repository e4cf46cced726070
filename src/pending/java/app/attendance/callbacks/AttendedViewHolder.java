package app.attendance.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.i1_2;

import com.ap.schoolattendance.R;

public final class AttendedViewHolder extends i1_2 {
    public final TextView attendedText;
    public final TextView capturedText;

    /**
     * Looks up both text views once per holder, so the layout must contain attendedTv and
     * capturedTv.
     */
    public AttendedViewHolder(View view) {
        super(view);
        attendedText = (TextView) view.findViewById(R.id.attendedTv);
        capturedText = (TextView) view.findViewById(R.id.capturedTv);
    }
}
