package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureCulturalCompetitionsActivity;

/**
 * Dialog button handler for CaptureCulturalCompetitionsActivity. Action 0 does nothing, 1 closes
 * the dialog, 2 opens a chooser for openable images, and any other value opens CameraActivity with
 * the back camera.
 */
public final class CulturalCompetitionsClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final CaptureCulturalCompetitionsActivity activity;

    public CulturalCompetitionsClickListener(CaptureCulturalCompetitionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        if (action != 0) {
            if (action == 1) {
                dialogInterface.dismiss();
                return;
            } else if (action != 2) {
                this.activity.cameraResultLauncher.launch(new Intent(this.activity, CameraActivity.class).putExtra("CameraFacing", "back").putExtra("WhichModule", "CaptureCulturalCompetitions"));
                return;
            } else {
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                this.activity.galleryResultLauncher.launch(Intent.createChooser(intent, "Select Picture"));
                return;
            }
        }
    }
}
