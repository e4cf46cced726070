/*
 * Handles clicks on one row of the scheduled meeting dates list and keeps the adapter, the row
 * index and a type code. Type 0 clears four stored agenda strings and opens ConductSMCMeeting or
 * ScheduleSMCMeetingActivity for that date, depending on the list activity's isConductMode. Any
 * other type builds a cancel-remarks dialog and stores its views on the list activity. The index
 * is fixed when the listener is created, so it must still point to the same entry of the adapter's
 * dates list when the click arrives.
 */
package agenda.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.smc.ScheduledMeetingDate;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.smc.ConductSMCMeeting;
import com.ap.schoolattendance.workflow.smc.ScheduleSMCMeetingActivity;
import com.ap.schoolattendance.workflow.smc.ScheduledDatesClickListener;
import com.ap.schoolattendance.workflow.smc.ScheduledSMCMeetingDatesListActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MeetingDateClickListener implements View.OnClickListener {
    // 0 opens the meeting, anything else asks for cancel remarks
    public final int type;
    public final ScheduledMeetingDatesAdapter adapter;
    public final int position;

    public MeetingDateClickListener(ScheduledMeetingDatesAdapter scheduledMeetingDatesAdapter, int position, int type) {
        this.type = type;
        this.adapter = scheduledMeetingDatesAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        ScheduledMeetingDatesAdapter scheduledMeetingDatesAdapter = this.adapter;
        switch (type) {
            case 0: {
                // The open branch takes the activity from itemListener. The cancel branch takes it
                // from deleteListener.
                ScheduledMeetingDate scheduledMeetingDate = (ScheduledMeetingDate) scheduledMeetingDatesAdapter.dates.get(position);
                ScheduledSMCMeetingDatesListActivity activity = scheduledMeetingDatesAdapter.itemListener;
                // A null entry at this index ends the click without opening anything.
                if (scheduledMeetingDate == null || scheduledMeetingDate.equals("")) {
                    return;
                }
                // The four agenda keys are set to empty and saved with commit, which writes
                // synchronously, before the next screen starts. Reads of these keys after the
                // launch then see empty values, not those left by an earlier meeting.
                GlobalDeclarations.editor.putString("previousMeeetingAgendas", "");
                GlobalDeclarations.editor.putString("previousMeeetingPendingAgendas", "");
                GlobalDeclarations.editor.putString("presentMeeetingAgendas", "");
                GlobalDeclarations.editor.putString("savedAgendas", "");
                GlobalDeclarations.editor.commit();
                Intent intent;
                // Only the conduct screen gets the extra ResolutionCaptured, set to an empty
                // string.
                if (activity.isConductMode) {
                    intent = new Intent(activity, ConductSMCMeeting.class);
                    intent.putExtra("ResolutionCaptured", "");
                } else {
                    intent = new Intent(activity, ScheduleSMCMeetingActivity.class);
                }
                // Both target screens get the same extras: date, date id, start time, end time,
                // editable flag, and isScheduled set to true.
                intent.putExtra("Date", scheduledMeetingDate.getMeetingDate());
                intent.putExtra("DateId", scheduledMeetingDate.getMeetingDateId());
                intent.putExtra("StartTime", scheduledMeetingDate.getStartTime());
                intent.putExtra("EndTime", scheduledMeetingDate.getEndTime());
                intent.putExtra("Editable", scheduledMeetingDate.getEditable());
                intent.putExtra("isScheduled", true);
                activity.startActivity(intent);
                return;
            }
            default: {
                ScheduledMeetingDate scheduledMeetingDate = (ScheduledMeetingDate) scheduledMeetingDatesAdapter.dates.get(position);
                ScheduledSMCMeetingDatesListActivity activity = scheduledMeetingDatesAdapter.deleteListener;
                // The meeting id is read now and passed to ClickActionHandler with code 29, which
                // runs when submit is tapped.
                String meetingDateId = scheduledMeetingDate.getMeetingDateId();
                ViewGroup findViewById = (ViewGroup) activity.findViewById(android.R.id.content);
                // The layout is inflated with the content view as parent but attachToRoot set to
                // false. The layout gets matching LayoutParams without being added to the screen,
                // and the dialog then hosts it.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.cancel_meeting_remarks_alert, findViewById, false);
                View findViewById2 = inflate.findViewById(R.id.submitBtn);
                // The submit button, close icon and remarks input are stored on the activity, so
                // its own handlers can reach them after this method returns.
                activity.dialogButton = (Button) findViewById2;
                View findViewById3 = inflate.findViewById(R.id.close_btn);
                activity.dialogImageView = (ImageView) findViewById3;
                View findViewById4 = inflate.findViewById(R.id.remarkslayout);
                TextInputLayout textInputLayout = (TextInputLayout) findViewById4;
                View findViewById5 = inflate.findViewById(R.id.remarks_et);
                activity.dateSearchInput = (TextInputEditText) findViewById5;
                Button button = activity.dialogButton;
                button.setOnClickListener(new ClickActionHandler(29, activity, meetingDateId));
                ImageView imageView = activity.dialogImageView;
                // The close icon gets ScheduledDatesClickListener with code 3.
                imageView.setOnClickListener(new ScheduledDatesClickListener(activity, 3));
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(inflate);
                // The new dialog goes into activity.dialog and replaces whatever that field held
                // before.
                activity.dialog = builder.create();
                Window window = activity.dialog.getWindow();
                if (window != null) {
                    // getWindow may return null, so it is checked. A transparent window background
                    // lets the layout's own background show instead of the default dialog frame.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                // Setting cancelable to true lets the back button dismiss the dialog.
                activity.dialog.setCancelable(true);
                activity.dialog.show();
                return;
            }
        }
    }
}
