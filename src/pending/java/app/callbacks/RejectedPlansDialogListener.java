package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedPlansSubmit;

/**
 * Dialog buttons of RejectedPlansSubmit: 1 picks a photo from the gallery, 2 opens the camera,
 * 5 leaves the screen without saving, and 0, 3 and 4 close the dialog.
 */
public final class RejectedPlansDialogListener implements DialogInterface.OnClickListener {
    public final RejectedPlansSubmit activity;
    public final int mode;

    public RejectedPlansDialogListener(RejectedPlansSubmit activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 1:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
                this.activity.galleryLauncher.launch(Intent.createChooser(pick, "Select Picture"));
                return;
            case 2:
                this.activity.cameraLauncher.launch(new Intent(this.activity, CameraActivity.class).putExtra("CameraFacing", "back").putExtra("WhichModule", "RejectedLessonPlan"));
                return;
            case 5:
                dialog.dismiss();
                this.activity.finish();
                return;
            default:
                dialog.dismiss();
        }
    }
}
