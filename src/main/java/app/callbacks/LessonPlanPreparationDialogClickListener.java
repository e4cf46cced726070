/*
 * Handles the buttons of a lesson-plan dialog by action number. Action 0 dismisses it, 1 opens a
 * system chooser for images through the activity's galleryLauncher, and 2 starts CameraActivity
 * through its cameraLauncher. Any other action does nothing, since the switch has no default case.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanPreparationActivity;

public final class LessonPlanPreparationDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final LessonPlanPreparationActivity activity;

    public LessonPlanPreparationDialogClickListener(LessonPlanPreparationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int j) {
        LessonPlanPreparationActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                activity.galleryLauncher.launch(Intent.createChooser(intent, "Select Picture"));
                break;
            }
            case 2: {
                // Both extras are fixed strings, requesting the back camera and naming the
                // LessonPlanPreparation module.
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("CameraFacing", "back");
                intent.putExtra("WhichModule", "LessonPlanPreparation");
                activity.cameraLauncher.launch(intent);
                break;
            }
        }
    }
}
