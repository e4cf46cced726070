package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.HMMeetingVsPCMActivity;

/**
 * Handles the photo source choice. Mode 0 opens an image picker, 1 opens the in-app camera, 2 does
 * nothing, and any other value dismisses the dialog.
 */
public final class HMMeetingDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HMMeetingVsPCMActivity activity;

    public HMMeetingDialogListener(HMMeetingVsPCMActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        HMMeetingVsPCMActivity activity = this.activity;
        switch (mode) {
            case 0:
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                // OPENABLE limits the picker to items that can be opened as a stream through the
                // content resolver.
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                activity.galleryLauncher.launch(Intent.createChooser(intent, "Select Picture"));
                return;
            case 1:
                Intent intent1 = new Intent(activity, CameraActivity.class);
                // These extras tell CameraActivity which module asked and which lens to use.
                intent1.putExtra("WhichModule", "HMPCMeeting");
                intent1.putExtra("CameraFacing", "back");
                activity.cameraLauncher.launch(intent1);
                return;
            case 2:
                return;
            default:
                dialog.dismiss();
        }
    }
}
