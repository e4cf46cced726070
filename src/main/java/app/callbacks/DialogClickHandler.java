/*
 * Reacts to a button press on a dialog raised in the teaching methods flow, with the behaviour
 * chosen by the mode given at construction. Mode 1 sends the user to the login screen. Every other
 * mode stores "Lessons" under the "flag" preference key, commits it, opens the lesson plan
 * completion screen and dismisses the dialog. The pressed button is ignored, so every button on
 * the dialog takes the same path.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Holds the callback passed to the constructor; the Activity used for preferences and
     * navigation is reached through that callback's own activity field.
     */
    public final TeachingMethodsCallback activity;

    @Override
    public final void onClick(DialogInterface dialog, final int which) {

        Intent pushNotification = null;
        // Modes 0 and 2 to 6 and the default branch carry identical code, so only mode 1 behaves
        // differently.
        switch (mode){
            case 0:
                pushNotification = new Intent(this.activity.activity, LessonPlanCompletion.class);
                // The flag is written and committed before startActivity, so the preference is
                // already stored when the lesson plan screen starts.
                this.activity.activity.prefsEditor.putString("flag", "Lessons");
                this.activity.activity.prefsEditor.commit();
                this.activity.activity.startActivity(pushNotification);
                dialog.dismiss();
                break;
            case 1:
                pushNotification = new Intent(this.activity.activity, LoginActivity.class);
                // CLEAR_TOP closes any activities above an existing login screen in the task. This
                // branch never dismisses the dialog.
                pushNotification.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.activity.startActivity(pushNotification);
                break;
            case 2:
                pushNotification = new Intent(this.activity.activity, LessonPlanCompletion.class);
                this.activity.activity.prefsEditor.putString("flag", "Lessons");
                this.activity.activity.prefsEditor.commit();
                this.activity.activity.startActivity(pushNotification);
                dialog.dismiss();
                break;
            case 3:
                pushNotification = new Intent(this.activity.activity, LessonPlanCompletion.class);
                this.activity.activity.prefsEditor.putString("flag", "Lessons");
                this.activity.activity.prefsEditor.commit();
                this.activity.activity.startActivity(pushNotification);
                dialog.dismiss();
                break;
            case 4:
                pushNotification = new Intent(this.activity.activity, LessonPlanCompletion.class);
                this.activity.activity.prefsEditor.putString("flag", "Lessons");
                this.activity.activity.prefsEditor.commit();
                this.activity.activity.startActivity(pushNotification);
                dialog.dismiss();
                break;
            case 5:
                pushNotification = new Intent(this.activity.activity, LessonPlanCompletion.class);
                this.activity.activity.prefsEditor.putString("flag", "Lessons");
                this.activity.activity.prefsEditor.commit();
                this.activity.activity.startActivity(pushNotification);
                dialog.dismiss();
                break;
            case 6:
                pushNotification = new Intent(this.activity.activity, LessonPlanCompletion.class);
                this.activity.activity.prefsEditor.putString("flag", "Lessons");
                this.activity.activity.prefsEditor.commit();
                this.activity.activity.startActivity(pushNotification);
                dialog.dismiss();
                break;
            default:
                pushNotification = new Intent(this.activity.activity, LessonPlanCompletion.class);
                this.activity.activity.prefsEditor.putString("flag", "Lessons");
                this.activity.activity.prefsEditor.commit();
                this.activity.activity.startActivity(pushNotification);
                dialog.dismiss();
                break;
        }
    }

    /**
     * Any mode value without its own case, including negatives, takes the default lesson plan
     * path.
     */
    public DialogClickHandler(TeachingMethodsCallback callback, int mode) {
        this.mode = mode;
        this.activity = callback;
    }

}
