package app.hubs;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.video.QualitySelector;

import com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity;
import com.ap.schoolattendance.workflow.CRPPermissionRunnable;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.CaptureTeacher$13$1;
import com.ap.schoolattendance.workflow.LocateSchoolActivity;
import com.ap.schoolattendance.workflow.LocateSchoolActivity$14$1;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivityNew;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivityNew$29$1;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity$10$1;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity$23$1;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment$8$1;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * One Runnable that does different work depending on $r8$classId. Both Object fields are cast to
 * whatever that case expects, so a wrong id/argument pairing fails with ClassCastException inside
 * run().
 */
public final class CallbackWrapper$1 implements Runnable {
    public final int $r8$classId;
    public final Object val$typeface;
    public Object val$callback;

    /**
     * Stores callback and typeface in the given order. Use this overload when the second argument
     * belongs in val$callback.
     */
    public CallbackWrapper$1(final int classId, final Object callback, final Object typeface) {
        this.$r8$classId = classId;
        this.val$callback = callback;
        this.val$typeface = typeface;
    }

    /**
     * Same fields as the other constructor with the argument order swapped. The boolean is never
     * read; it only selects this overload.
     */
    public CallbackWrapper$1(final Object typeface, final int classId, final Object callback, final boolean b) {
        this.$r8$classId = classId;
        this.val$typeface = typeface;
        this.val$callback = callback;
    }

    /**
     * Creates the photo file on the calling thread, then posts the follow-up to the Handler held
     * in val$callback. The follow-up can rely on file1 having been attempted.
     */
    private void runCaptureTeacher() {
        // The lock is this task instance, not the activity, so it does not keep other code from
        // writing storageDir.
        synchronized (this) {
            try {
                final CaptureTeacher captureTeacher = (CaptureTeacher)this.val$typeface;
                captureTeacher.storageDir = captureTeacher.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final CaptureTeacher captureTeacher2 = (CaptureTeacher)this.val$typeface;
            // getExternalFilesDir may return null when storage is unavailable; with a null
            // directory, createTempFile falls back to the system temp directory. Only IOException
            // is caught, so an imageFileName shorter than three characters throws out of run().
            captureTeacher2.file1 = File.createTempFile(captureTeacher2.imageFileName, "jpg", captureTeacher2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        // createTempFile already creates an empty file. This branch only matters if the file
        // vanished, or file1 still holds an earlier value after createTempFile failed.
        if (!((CaptureTeacher)this.val$typeface).file1.exists()) {
            try {
                ((CaptureTeacher)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new CaptureTeacher$13$1(this));
    }

    /**
     * Same sequence as runCaptureTeacher, applied to the registration activity.
     */
    private void runCrpStudentRegistration() {
        synchronized (this) {
            try {
                final CRPStudentRegistrationActivity crpStudentRegistrationActivity = (CRPStudentRegistrationActivity)this.val$typeface;
                crpStudentRegistrationActivity.storageDir = crpStudentRegistrationActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final CRPStudentRegistrationActivity crpStudentRegistrationActivity2 = (CRPStudentRegistrationActivity)this.val$typeface;
            crpStudentRegistrationActivity2.file1 = File.createTempFile(crpStudentRegistrationActivity2.imageFileName, "jpg", crpStudentRegistrationActivity2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((CRPStudentRegistrationActivity)this.val$typeface).file1.exists()) {
            try {
                ((CRPStudentRegistrationActivity)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new CRPPermissionRunnable(this));
    }

    /**
     * Same sequence as runCaptureTeacher, applied to the FLN attendance activity.
     */
    private void runFlnAttendance() {
        synchronized (this) {
            try {
                final FlnAttendanceActivity flnAttendanceActivity = (FlnAttendanceActivity)this.val$typeface;
                flnAttendanceActivity.storageDir = flnAttendanceActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final FlnAttendanceActivity flnAttendanceActivity2 = (FlnAttendanceActivity)this.val$typeface;
            flnAttendanceActivity2.file1 = File.createTempFile(flnAttendanceActivity2.imageFileName, "jpg", flnAttendanceActivity2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((FlnAttendanceActivity)this.val$typeface).file1.exists()) {
            try {
                ((FlnAttendanceActivity)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new FlnAttendanceActivity$10$1(this));
    }

    /**
     * Same sequence as runCaptureTeacher, applied to the leave application activity.
     */
    private void runLeaveApplication() {
        synchronized (this) {
            try {
                final LeaveApplicationActivity leaveApplicationActivity = (LeaveApplicationActivity)this.val$typeface;
                leaveApplicationActivity.storageDir = leaveApplicationActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final LeaveApplicationActivity leaveApplicationActivity2 = (LeaveApplicationActivity)this.val$typeface;
            leaveApplicationActivity2.file1 = File.createTempFile(leaveApplicationActivity2.imageFileName, "jpg", leaveApplicationActivity2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((LeaveApplicationActivity)this.val$typeface).file1.exists()) {
            try {
                ((LeaveApplicationActivity)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new LeaveApplicationActivity$23$1(this));
    }

    /**
     * Same sequence as runCaptureTeacher, applied to the locate-school activity.
     */
    private void runLocateSchool() {
        synchronized (this) {
            try {
                final LocateSchoolActivity locateSchoolActivity = (LocateSchoolActivity)this.val$typeface;
                locateSchoolActivity.storageDir = locateSchoolActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final LocateSchoolActivity locateSchoolActivity2 = (LocateSchoolActivity)this.val$typeface;
            locateSchoolActivity2.file1 = File.createTempFile(locateSchoolActivity2.imageFileName, "jpg", locateSchoolActivity2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((LocateSchoolActivity)this.val$typeface).file1.exists()) {
            try {
                ((LocateSchoolActivity)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new LocateSchoolActivity$14$1(this));
    }

    /**
     * Same sequence as the other capture helpers, except the directory is DIRECTORY_DCIM instead
     * of DIRECTORY_PICTURES.
     */
    private void runTeacherAttendance() {
        synchronized (this) {
            try {
                final TeacherAttendanceActivityNew teacherAttendanceActivityNew = (TeacherAttendanceActivityNew)this.val$typeface;
                teacherAttendanceActivityNew.storageDir = teacherAttendanceActivityNew.getExternalFilesDir(Environment.DIRECTORY_DCIM);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final TeacherAttendanceActivityNew teacherAttendanceActivityNew2 = (TeacherAttendanceActivityNew)this.val$typeface;
            teacherAttendanceActivityNew2.file1 = File.createTempFile(teacherAttendanceActivityNew2.imageFileName, "jpg", teacherAttendanceActivityNew2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((TeacherAttendanceActivityNew)this.val$typeface).file1.exists()) {
            try {
                ((TeacherAttendanceActivityNew)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new TeacherAttendanceActivityNew$29$1(this));
    }

    /**
     * file1 first holds the directory and is then replaced by the created file, so these two steps
     * must stay in this order.
     */
    private void runCalriNexQuestion() {
        synchronized (this) {
            try {
                final CalriNexQuestionFragment calriNexQuestionFragment = (CalriNexQuestionFragment)this.val$typeface;
                // getContext() is null once the fragment is detached. The exception is swallowed
                // and file1 keeps its previous value.
                calriNexQuestionFragment.file1 = calriNexQuestionFragment.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final CalriNexQuestionFragment calriNexQuestionFragment2 = (CalriNexQuestionFragment)this.val$typeface;
            calriNexQuestionFragment2.file1 = File.createTempFile(calriNexQuestionFragment2.imageFileName, "jpg", calriNexQuestionFragment2.file1);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((CalriNexQuestionFragment)this.val$typeface).file1.exists()) {
            try {
                ((CalriNexQuestionFragment)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new CalriNexQuestionFragment$8$1(this));
    }

    @Override
    public void run() {
        switch (this.$r8$classId) {
            case 11: {
                this.runCrpStudentRegistration();
                break;
            }
            case 9: {
                // val$typeface is the QR-generating task whose own val$typeface holds the views
                final CallbackWrapper$1 qrTask = (CallbackWrapper$1)this.val$typeface;
                ((ImageView)((QualitySelector)qrTask.val$typeface).mPreferredQualityList).setVisibility(View.VISIBLE);
                ((ImageView)((QualitySelector)qrTask.val$typeface).mPreferredQualityList).setImageBitmap((Bitmap)this.val$callback);
                // Dismiss only a dialog that is still showing; the user may already have closed
                // it.
                if (((ProgressDialog)((QualitySelector)qrTask.val$typeface).mFallbackStrategy).isShowing()) {
                    ((ProgressDialog)((QualitySelector)qrTask.val$typeface).mFallbackStrategy).dismiss();
                    break;
                }
                break;
            }
            case 17: {
                this.runCalriNexQuestion();
                break;
            }
            case 16: {
                this.runLeaveApplication();
                break;
            }
            case 15: {
                this.runFlnAttendance();
                break;
            }
            case 14: {
                this.runTeacherAttendance();
                break;
            }
            case 13: {
                this.runLocateSchool();
                break;
            }
            case 12: {
                this.runCaptureTeacher();
                break;
            }
            case 10: {
                final String text = (String)this.val$callback;
                final HashMap<EncodeHintType, Integer> hashMap = new HashMap<EncodeHintType, Integer>();
                // MARGIN 1 keeps a one-module quiet zone, so more of the 512x512 area goes to the
                // code itself.
                hashMap.put(EncodeHintType.MARGIN, 1);
                Bitmap bitmap;
                try {
                    final BitMatrix encode = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, hashMap);
                    // RGB_565 has no alpha, which is enough for pure black and white and takes
                    // half the memory of ARGB_8888.
                    bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565);
                    for (int i = 0; i < 512; ++i) {
                        for (int j = 0; j < 512; ++j) {
                            int pixel;
                            if (encode.get(i, j)) {
                                // -16777216 is 0xFF000000, opaque black; -1 below is 0xFFFFFFFF,
                                // opaque white.
                                pixel = -16777216;
                            }
                            else {
                                pixel = -1;
                            }
                            bitmap.setPixel(i, j, pixel);
                        }
                    }
                }
                catch (WriterException ex) {
                    ex.printStackTrace();
                    // A null bitmap is still posted, so id 9 sets the ImageView to an empty image
                    // and still closes the dialog.
                    bitmap = null;
                }
                // Hands the bitmap to the main thread because views may only be touched there.
                // This task becomes val$typeface of the id 9 task.
                new Handler(Looper.getMainLooper()).post((Runnable)new CallbackWrapper$1(this, 9, bitmap, false));
                break;
            }
        }
    }
}
