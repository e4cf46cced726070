/*
 * Handles dialog buttons on the PTM screen. Mode 0 closes the dialog, and mode 1 opens a chooser
 * for any image through the activity's galleryLauncher. Mode 2 opens the rear camera in
 * CameraActivity through cameraLauncher, marked as the ParentCommitteeMeeting module. Any other
 * mode does nothing. The picked or captured image comes back to the callbacks registered with
 * those launchers, not to this listener.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.PTMActivity;

public final class PtmDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PTMActivity activity;

    public PtmDialogClickListener(PTMActivity pTMActivity, int i2) {
        this.mode = i2;
        this.activity = pTMActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.GET_CONTENT");
                // OPENABLE limits the choices to content that can be opened as a stream, which the
                // result handler needs in order to read the image.
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                // The chooser lets the user pick which app supplies the image, under the title
                // "Select Picture".
                this.activity.galleryLauncher.launch(Intent.createChooser(intent, "Select Picture"));
                return;
            case 2:
                Intent intent3 = new Intent(this.activity, CameraActivity.class);
                intent3.putExtra("CameraFacing", "back");
                intent3.putExtra("WhichModule", "ParentCommitteeMeeting");
                this.activity.cameraLauncher.launch(intent3);
                return;
        }

    }
}
