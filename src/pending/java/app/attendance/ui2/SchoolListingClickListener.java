package app.attendance.ui2;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.tismodules.SchoolListingActivity;
import kotlin.text.StringsKt;


/**
 * Click handler for SchoolListingActivity. Only 0 means back, and every other value goes home.
 */
public final class SchoolListingClickListener implements View.OnClickListener {
    // 0: back, any other value: home screen
    public final int action;
    public final SchoolListingActivity activity;
    public SchoolListingClickListener(SchoolListingActivity activity, int action){
            this.action = action;
            this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                int defaultValue = SchoolListingActivity.DEFAULT_VALUE;
                this.activity.onBackPressed();
                return;
            }
            default: {
                int defaultValue = SchoolListingActivity.DEFAULT_VALUE;
                Intent intent;
                // The stored SuperAppFlag is decrypted before being compared with "Y". A missing
                // key sends "" to decrypt.
                if (StringsKt.equals(Decrypt.decrypt(GlobalDeclarations.preferences.getString("SuperAppFlag", "")), "Y", true)) {
                    intent = new Intent(this.activity, MainActivity.class);
                } else {
                    intent = new Intent(this.activity, LandingActivityNew.class);
                }
                // CLEAR_TOP closes the activities above an existing home instance in the task
                // instead of stacking over them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            }
        }
    }
}
