package androidx.appcompat.widget;

import android.os.Environment;
import android.os.Handler;

import app.attendance.callbacks.PermissionRequestTask;
import com.ap.schoolattendance.workflow.CameraPermissionRequester;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.TeacherAttendancePermissionRunnable;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivityNew;

import java.io.File;
import java.io.IOException;

/**
 * The app's shared background task for the photo screens: run on its own thread, mode does its
 * work for screen and posts the follow-up to handler. Each screen's mode is handled here once
 * that screen is in the build.
 */
public final class PhotoCaptureTask implements Runnable {
    public final int mode;
    public final Handler handler;
    public final Object screen;

    public PhotoCaptureTask(int mode, Object screen, Handler handler) {
        this.mode = mode;
        this.handler = handler;
        this.screen = screen;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 13: {
                // CaptureTeacher: the photo's file, then the camera permission on the main thread.
                CaptureTeacher activity = (CaptureTeacher) this.screen;
                try {
                    activity.imageFile = File.createTempFile(activity.emptyString1, ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.handler.post(new CameraPermissionRequester(this));
                break;
            }
            case 16: {
                // FlnAttendanceActivity: the photo's file, then the camera permission on the main
                // thread.
                FlnAttendanceActivity activity = (FlnAttendanceActivity) this.screen;
                try {
                    activity.imageFile = File.createTempFile(activity.imageFileName, ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.handler.post(new PermissionRequestTask(this));
                break;
            }
            case 15: {
                // TeacherAttendanceActivityNew: the photo's file, then the camera permission on
                // the main thread.
                TeacherAttendanceActivityNew activity = (TeacherAttendanceActivityNew) this.screen;
                synchronized (this) {
                    try {
                        activity.storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_DCIM);
                        activity.photoFile = File.createTempFile(activity.imageFileName, ".jpg", activity.storageDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                this.handler.post(new TeacherAttendancePermissionRunnable(this));
                break;
            }
            case 14: {
                // LocateSchoolActivity: the entrance or name-board photo's file, then the camera
                // permissions on the main thread (PermissionRequestRunnable), which open the camera.
                com.ap.schoolattendance.workflow.LocateSchoolActivity activity = (com.ap.schoolattendance.workflow.LocateSchoolActivity) this.screen;
                try {
                    String prefix = activity.imageFileName != null && activity.imageFileName.length() >= 3 ? activity.imageFileName : "SchoolPhoto";
                    activity.imageFile = File.createTempFile(prefix, ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.handler.post(new com.ap.schoolattendance.workflow.PermissionRequestRunnable(this));
                break;
            }
            case 18: {
                // AuditQuestionFragment: the photo's file is set; the camera opens on the main thread
                // and writes into it (the fragment's capture launcher takes the result).
                com.ap.schoolattendance.workflow.teachtoolobservations.AuditQuestionFragment fragment =
                        (com.ap.schoolattendance.workflow.teachtoolobservations.AuditQuestionFragment) this.screen;
                this.handler.post(() -> {
                    if (!fragment.isAdded()) return;
                    android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(fragment.requireContext(),
                            "com.ap.schoolattendance.provider", fragment.photoFile);
                    android.content.Intent intent = new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
                    intent.addFlags(android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    fragment.captureLauncher.launch(intent);
                });
                break;
            }
            case 17: {
                // LeaveApplicationActivity: the document photo's file, then the camera on the main
                // thread.
                com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity activity =
                        (com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity) this.screen;
                try {
                    activity.photoFile = File.createTempFile(activity.photoFileName, ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.handler.post(new app.leave.handlers.LeaveCameraStarter(activity));
                break;
            }
            default:
                break;
        }
    }
}
