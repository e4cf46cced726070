/*
 * Handles button taps on the teaching-methods screen. Mode 0 goes back and mode 1 opens the home
 * screen. Any other mode asks for ACCESS_FINE_LOCATION through Dexter.
 * PermissionCallbackDispatcher with code 10 then receives the grant or deny result.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;
import com.karumi.dexter.Dexter;

import app.listeners.PermissionCallbackDispatcher;

public final class TeachingMethodsButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 means back, 1 means home, and any other value starts the location
     * permission request.
     */
    public final int mode;
    public final TeachingMethodsActivity activity;

    public TeachingMethodsButtonClickListener(TeachingMethodsActivity teachingMethodsActivity, int mode) {
        this.mode = mode;
        this.activity = teachingMethodsActivity;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Acts like the system back key.
                this.activity.onBackPressed();
                return;
            case 1:
                Intent intent;
                // Opens MainActivity when AppHelpers.decryptedPreferenceEquals holds for the "SuperAppFlag" preference and "Y",
                // otherwise LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(this.activity, MainActivity.class);
                } else {
                    intent = new Intent(this.activity, LandingActivityNew.class);
                }
                // If the target is already in the task, the screens above it are closed instead
                // of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            default:
                // check() starts the request, which returns before the user answers. A new
                // dispatcher is made on each tap, and any follow-up depends on it.
                Dexter.withActivity(this.activity).withPermission("android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionCallbackDispatcher(this.activity, 10)).check();
                return;
        }
    }
}
