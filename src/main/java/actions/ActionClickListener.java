/*
 * Handles the take-action screen's header taps; mode picks between the screen's own back handling
 * and opening a home screen, which the saved super-app flag chooses.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.action.TakeActionActivity;

/**
 * The take-action screen's header buttons: 0 goes back, 1 goes home (MainActivity for super-app
 * users, the landing screen for the others).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final TakeActionActivity activity;
    public final int mode;

    public ActionClickListener(TakeActionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Only mode 0 goes back; every other mode is treated as home.
        if (mode == 0) {
            activity.onBackPressed();
            return;
        }
        // The saved flag is decrypted before comparison, and anything other than "Y" (in any case)
        // leads to the landing screen.
        Intent intent = new Intent(activity, android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")
                ? MainActivity.class : LandingActivityNew.class);
        // If the home screen is already on the stack, the screens above it are closed rather than
        // a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
