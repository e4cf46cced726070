package unnamed;

import android.content.DialogInterface;

import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;

/**
 * OK on the dialog saying the attendance was saved on the device for a later submit: closes the
 * dialog and the screen.
 */
public final class SaveOkListener extends MessageOkListener {
    public SaveOkListener(TeacherAttendanceActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
