/*
 * Handles the image source choices on the sports competition screen. Code 0 dismisses the dialog,
 * and code 1 opens a system chooser for any image type through galleryLauncher. Code 2 opens the
 * in-app back camera through cameraLauncher, and other codes do nothing.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SportsCompetitionParticipationActivity;

public final class SportsCompetitionDialogClickListener implements DialogInterface.OnClickListener {

    private final int action ;

    private final SportsCompetitionParticipationActivity activity ;

    public SportsCompetitionDialogClickListener(SportsCompetitionParticipationActivity activity  ,  int action ) {

        this.action = action ;

        this.activity  =  activity ;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        switch ( this.action )    {

            case 0 :

                dialogInterface.dismiss();

                break;

            case 1 :

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // CATEGORY_OPENABLE limits the results to items that can be opened as a stream.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // The result of the chooser returns through the activity's galleryLauncher.
                activity.galleryLauncher.launch(Intent.createChooser(intent, "Select Picture"));

                break;

            case 2 :

                intent = new Intent( activity ,  CameraActivity.class);
                intent.putExtra("CameraFacing", "back");
                // WhichModule tells CameraActivity which screen started it; the photo returns
                // through cameraLauncher.
                intent.putExtra("WhichModule", "SportsCompetitionParticipation");
                activity.cameraLauncher.launch(intent);

                break;

            default :

                break;

        }

    }

}
