package androidx.appcompat.widget;

import android.os.Environment;
import android.os.Handler;

import app.attendance.callbacks.PermissionRequestTask;
import com.ap.schoolattendance.workflow.CameraPermissionRequester;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.PermissionRequestRunnable2;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivityNew;

import java.io.File;
import java.io.IOException;

/**
 * The app's shared background task for the photo screens: run on its own thread, mode a does its
 * work for screen c and posts the follow-up to handler b. Each screen's mode is handled here once
 * that screen is in the build.
 */
public final class j_2 implements Runnable {
    public final int a;
    public final Handler b;
    public final Object c;

    public j_2(int a, Object c, Handler b) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (this.a) {
            case 13: {
                // CaptureTeacher: the photo's file, then the camera permission on the main thread.
                CaptureTeacher activity = (CaptureTeacher) this.c;
                try {
                    activity.imageFile = File.createTempFile(activity.emptyString1, "jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.b.post(new CameraPermissionRequester(this));
                break;
            }
            case 16: {
                // FlnAttendanceActivity: the photo's file, then the camera permission on the main
                // thread.
                FlnAttendanceActivity activity = (FlnAttendanceActivity) this.c;
                try {
                    activity.imageFile = File.createTempFile(activity.imageFileName, "jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.b.post(new PermissionRequestTask(this));
                break;
            }
            case 15: {
                // TeacherAttendanceActivityNew: the photo's file, then the camera permission on
                // the main thread.
                TeacherAttendanceActivityNew activity = (TeacherAttendanceActivityNew) this.c;
                synchronized (this) {
                    try {
                        activity.storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_DCIM);
                        activity.photoFile = File.createTempFile(activity.imageFileName, "jpg", activity.storageDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                this.b.post(new PermissionRequestRunnable2(this));
                break;
            }
            default:
                break;
        }
    }
}
