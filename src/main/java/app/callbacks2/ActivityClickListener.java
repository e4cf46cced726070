package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;

/**
 * A screen's header buttons: action 0 is the back arrow (as the back key), any other action the
 * home button, which opens MainActivity for super-app users ("SuperAppFlag" "Y") and the landing
 * screen for the rest, clearing the screens above it.
 */
public class ActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (actionId == 0) {
            activity.onBackPressed();
            return;
        }
        Intent intent;
        if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
            intent = new Intent(activity, MainActivity.class);
        } else {
            intent = new Intent(activity, LandingActivityNew.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
