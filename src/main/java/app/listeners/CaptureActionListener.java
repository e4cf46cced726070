/*
 * Handles taps on the image-capture screen, with the action code fixed at construction choosing
 * the step. Codes 0 and 1 clear the selected student and start the location permission check. Code
 * 2 shows the progress dialog. Any other code opens the attendance confirmation dialog with the
 * activity's current counts.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.ImageCaptureActivity;
import com.ap.schoolattendance.R;

import app.dialogs.TypedHolder;
import listeners.DialogClickListener;

public final class CaptureActionListener implements View.OnClickListener {
    public final int action;
    public final ImageCaptureActivity activity;

    public CaptureActionListener(ImageCaptureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0, 1 -> {
                // All three student fields are reset to the string "0" before the permission
                // check, so no earlier selection carries into the next capture.
                activity.stuId = "0";
                activity.stuName = "0";
                activity.stuClass = "0";
                activity.checkLocationPermission();
            }
            case 2 -> activity.progressDialog.show();
            default -> {
                Dialog dialog = new TypedHolder(11).showAttendanceDialog(activity, activity.AttCount, activity.MDMCount, activity.eggVal, activity.chikiVal, activity.ragiVal);
                Button yesBtn = dialog.findViewById(R.id.yes);
                Button noBtn = dialog.findViewById(R.id.no);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The yes button passes this listener and the dialog to DialogClickListener. The
                // no button uses action 2 of DialogActionListener, which cancels the dialog.
                yesBtn.setOnClickListener(new DialogClickListener(1, this, dialog));
                noBtn.setOnClickListener(new DialogActionListener(dialog, 2));
            }
        }
    }
}
