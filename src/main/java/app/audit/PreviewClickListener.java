/*
 * Each button of the social audit preview gets its own instance, with action fixed at construction
 * and read on every click. The activity field gives access to the screen's views, and on submit
 * this instance is itself handed on to the confirmation dialog.
 */
package app.audit;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsPreviewActivity;

import app.dialogs.TypedHolder;

/**
 * Clicks of the social audit preview: 0 goes back, 1 goes home, 2 shows or hides the score
 * details, 3 asks before submitting (yes hands this listener and the dialog to
 * ActionClickListener kind 4, which sends the audit).
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final SocialAuditQuestionsPreviewActivity activity;
    public final int action;

    public PreviewClickListener(SocialAuditQuestionsPreviewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Action 3 and any value other than 0, 1 or 2 reach the default branch and ask for
        // confirmation.
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1: {
                // MainActivity is chosen when decryptedPreferenceEquals matches the SuperAppFlag
                // preference against Y; otherwise LandingActivityNew is opened.
                Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")
                        ? new Intent(activity, MainActivity.class) : new Intent(activity, LandingActivityNew.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing home instance
                // rather than stacking another one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            case 2:
                // Only VISIBLE switches to GONE; GONE and INVISIBLE both become VISIBLE.
                activity.remainingLayout.setVisibility(activity.remainingLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default: {
                new TypedHolder(11);
                Dialog dialog = TypedHolder.showCustomAlert(activity, "Are you sure want to submit?");
                Button yes = dialog.findViewById(R.id.yes);
                Button no = dialog.findViewById(R.id.no);
                no.setOnClickListener(new DialogButtonClickListener(dialog, 24));
                yes.setOnClickListener(new ActionClickListener(4, this, dialog));
                break;
            }
        }
    }
}
