/*
 * Handles clicks on the scheduled-dates screen, picked by type. Type 0 starts a new schedule, type
 * 1 goes back, and type 2 goes home. Any other type closes the activity's dialog.
 */
package com.ap.schoolattendance.workflow.smc;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import kotlin.text.StringsKt;

public final class ScheduledDatesClickListener implements View.OnClickListener {

    public final int type;

    public final ScheduledSMCMeetingDatesListActivity activity;

    public ScheduledDatesClickListener(final ScheduledSMCMeetingDatesListActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

        switch (this.type) {

            case 0 -> {
                // New meetings can be scheduled only when the screen is not in conduct mode. In
                // conduct mode this click does nothing.
                if (!this.activity.isConductMode) {
                    // Blanks the saved agenda drafts before the schedule screen opens. commit
                    // writes synchronously, so the new screen cannot read stale agendas.
                    GlobalDeclarations.editor.putString("savedAgendas", "");
                    GlobalDeclarations.editor.commit();
                    Intent intent = new Intent(this.activity, ScheduleSMCMeetingActivity.class);
                    // Marks the opened screen as a new schedule rather than an existing one.
                    intent.putExtra("isScheduled", false);
                    this.activity.startActivity(intent);
                }
            }

            case 1 -> this.activity.onBackPressed();

            case 2 -> {
                Intent dashIntent;
                // The stored flag is decrypted and compared with "Y", ignoring case. A missing
                // preference defaults to "" before decryption.
                if (StringsKt.equals(Decrypt.decrypt(GlobalDeclarations.preferences.getString("SuperAppFlag", "")), "Y", true)) {
                    dashIntent = new Intent(this.activity, MainActivity.class);
                } else {
                    dashIntent = new Intent(this.activity, LandingActivityNew.class);
                }
                dashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(dashIntent);
            }

            // Closes the dialog only when it is showing, so repeated clicks do nothing.
            default -> {
                if (this.activity.dialog.isShowing()) {
                    this.activity.dialog.dismiss();
                }
            }
        }
    }
}
