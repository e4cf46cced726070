package unnamed;

import android.content.DialogInterface;

import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;

/**
 * OK on one of TeacherAttendanceActivity's message dialogs: closes the dialog and leaves the screen as
 * it is, so the teacher can try again.
 */
public class MessageOkListener implements DialogInterface.OnClickListener {
    public final TeacherAttendanceActivity activity;

    public MessageOkListener(TeacherAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
