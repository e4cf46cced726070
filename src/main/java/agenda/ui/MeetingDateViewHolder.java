/*
 * Holds the views of one row in the meeting dates list. The date text, end time text and delete
 * icon go into final fields. The start time view is cast only into a local variable, so callers
 * cannot reach it through this holder.
 */
package agenda.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class MeetingDateViewHolder extends RecyclerView.ViewHolder {
    public final TextView meetingDateText;
    public final TextView endTimeText;
    public final ImageView deleteIcon;

    public MeetingDateViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.smcMeetingDateTv);
        this.meetingDateText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.startTimeTv);
        TextView textView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.endTimeTv);
        this.endTimeText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.deleteIV);
        this.deleteIcon = (ImageView) findViewById4;
    }
}
