/*
 * Binds a list of ScheduledMeetingDate entries to smc_meeting_date rows, showing each date and its
 * start-to-end time. Every bind attaches two MeetingDateClickListener instances carrying this
 * adapter and the row position: code 0 for the row and code 1 for the delete icon. The hideDelete
 * flag is fixed at construction and hides the delete icon on every row.
 */
package agenda.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.smc.ScheduledMeetingDate;
import com.ap.schoolattendance.workflow.smc.ScheduledSMCMeetingDatesListActivity;

import java.util.Collection;
import java.util.List;

public final class ScheduledMeetingDatesAdapter extends RecyclerView.Adapter {
  public final List dates;
  public final ScheduledSMCMeetingDatesListActivity itemListener;
  public final ScheduledSMCMeetingDatesListActivity deleteListener;
  public final boolean hideDelete;

  public ScheduledMeetingDatesAdapter(ScheduledSMCMeetingDatesListActivity context, List datesList, ScheduledSMCMeetingDatesListActivity itemClickListener, ScheduledSMCMeetingDatesListActivity delItemClickListener, boolean hideDelete) {
    super();
    dates = datesList;
    itemListener = itemClickListener;
    deleteListener = delItemClickListener;
    this.hideDelete = hideDelete;
  }

  @Override
  public final int getItemCount() {
    List dates;
    List list = dates = this.dates;
    // The dates list must be non-null, since isEmpty() is called on it directly.
    return !((Collection) dates).isEmpty() ? list.size() : 0;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    MeetingDateViewHolder holder = (MeetingDateViewHolder) viewHolder;
    List dates = this.dates;
    String meetingDate = ((ScheduledMeetingDate) dates.get(position)).getMeetingDate();
    holder.meetingDateText.setText(meetingDate);
    // Example: a start of 10:00 and an end of 11:00 show as "10:00 - 11:00" in the end-time text
    // view.
    String timeText = ((ScheduledMeetingDate) dates.get(position)).getStartTime() + " - " + ((ScheduledMeetingDate) dates.get(position)).getEndTime();
    holder.endTimeText.setText(timeText);
    boolean hideDelete = this.hideDelete;
    ImageView deleteIcon = holder.deleteIcon;
    if (hideDelete) {
      // View.GONE, so the hidden icon also takes no space in the row.
      deleteIcon.setVisibility(View.GONE);
    }
    // Listeners are replaced on each bind, so the position they carry matches the row's latest
    // bind.
    holder.itemView.setOnClickListener(new MeetingDateClickListener(this, position, 0));
    deleteIcon.setOnClickListener(new MeetingDateClickListener(this, position, 1));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smc_meeting_date, parent, false);
    return new MeetingDateViewHolder(view);
  }
}
