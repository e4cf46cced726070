/*
 * Receives the result of a picker started from the leave application screen. Mode 0 passes the
 * result straight to ResultDispatcher with code 8. Other modes read the picked document into
 * memory and store it on the activity as Base64 text. They then show the URI's last path segment
 * in pdfNameTv. A failure while reading shows the generic retry dialog, and the activity fields
 * are only written after the whole file has been read.
 */
package app.leave.handlers;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The leave application's picked attachment. Mode 0 is an image from the gallery, handled as the
 * camera's photo is; mode 1 a PDF, kept Base64-encoded for the submission (hoursText "PDF",
 * noOfDaysText the file) with its name shown.
 */
public final class LeaveResultCallback implements ActivityResultCallback<ActivityResult> {
    public final LeaveApplicationActivity activity;
    public final int mode;

    public LeaveResultCallback(LeaveApplicationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (mode == 0) {
            // Mode 0 returns here, so none of the attachment fields below are touched.
            new ResultDispatcher(activity, 8).onActivityResult(result);
            return;
        }
        // A cancelled pick or a result without a URI returns silently, so any earlier attachment
        // stays in place.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        // try-with-resources closes the stream; any RuntimeException from opening or reading is
        // also caught below.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1. The whole file is held in memory; a 3
            // MB file becomes a 3 MB array and a Base64 string of about 4 MB (4 chars per 3
            // bytes).
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the Base64 text on one line with no inserted line breaks.
            activity.noOfDaysText = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            activity.locationText = "";
            activity.hoursText = "PDF";
            activity.pdfNameTv.setText(uri.getLastPathSegment());
            activity.pdfNameTv.setVisibility(View.VISIBLE);
        } catch (IOException | RuntimeException e) {
            Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }
}
