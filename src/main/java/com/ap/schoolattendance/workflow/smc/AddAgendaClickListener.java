/*
 * Handles every button on the add-agenda screen and its postponement dialog, choosing the
 * behaviour from the action code given at construction. Action 5 submits the agenda, but first
 * opens a remarks dialog when the meeting date has changed. That dialog's buttons are wired back
 * to this class as action 0, which checks the remarks and then submits, and action 1, which closes
 * it. Actions 4 and 3 leave the screen, 2 opens an empty agenda sheet, and any other code closes
 * the sheet. The dialog, its button, close icon and remarks field are stored on the activity so
 * that these later actions can reach them.
 */
package com.ap.schoolattendance.workflow.smc;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class AddAgendaClickListener implements View.OnClickListener {

    public final int action;
    public final AddAgendaActivity activity;

    public AddAgendaClickListener(AddAgendaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 5:
                // A changed meeting date needs a postponement reason before submitting
                if(!activity.currentMeetingDate.equalsIgnoreCase(activity.previousMeetingDate))
                {
                    ViewGroup viewGroup = activity.findViewById(android.R.id.content);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity);
                    // Inflating against the content view with attachToRoot false lets the layout's
                    // root parameters resolve without adding the view there; the dialog hosts it
                    // instead.
                    View dialogView = layoutInflater.inflate(R.layout.cancel_meeting_remarks_alert, viewGroup, false);
                    activity.dialogButton = dialogView.findViewById(R.id.submitBtn);
                    activity.infoIcon = dialogView.findViewById(R.id.close_btn);

                    TextInputLayout remarksLayout = dialogView.findViewById(R.id.remarkslayout);
                    activity.remarksInput = dialogView.findViewById(R.id.remarks_et);
                    TextView header = dialogView.findViewById(R.id.header);
                    header.setText("Reason for meeting postponement");
                    activity.dialogButton.setText("Postpone Meeting");

                    // These listeners read activity.remarksInput and activity.actionBar, so both
                    // must be assigned, as they are just above and below, before the dialog can be
                    // clicked.
                    activity.dialogButton.setOnClickListener(new AddAgendaClickListener(activity, 0));
                    activity.infoIcon.setOnClickListener(new AddAgendaClickListener(activity, 1));
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(dialogView);
                    activity.actionBar = builder.create();
                    Window window = activity.actionBar.getWindow();
                    // requireNonNull throws if the created dialog has no window; the transparent
                    // background leaves only the inflated layout visible.
                    Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
                    activity.actionBar.setCancelable(true);
                    activity.actionBar.show();
                }
                else{
                    // An unchanged date submits straight away without asking for remarks.
                    AddAgendaActivity.submitAgenda(activity);
                }


                break;
            case 4:
                Intent intent;

                // The SuperAppFlag preference picks the home screen: MainActivity when
                // decryptedPreferenceEquals reports it as Y, otherwise LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // With CLEAR_TOP, if the target already exists in the task, the activities above
                // it, this one included, are finished instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            case 3:
                activity.onBackPressed();
                break;
            case 2:
                SubmitAgenda agenda = new SubmitAgenda("", "", "", "", "", "", "", "");
                // A fresh agenda with all eight fields empty is opened with -1 as editIndex rather
                // than a position in the list.
                int editIndex=-1;
                activity.showAgendaSheet(agenda,editIndex);

                break;
            case 1:
                // Action 1 is attached only to the dialog's close icon, after actionBar has been
                // created in action 5.
                if (activity.actionBar.isShowing()) {
                    activity.actionBar.dismiss();
                }
                break;
            case 0:
                // Only an empty string is rejected, so whitespace alone passes; the dialog stays
                // open until remarks are typed.
                if (activity.remarksInput.getText().toString().isEmpty()) {
                   Utils.showMessage(activity,"Please enter remarks");
                } else {
                    if (activity.actionBar.isShowing()) {
                        activity.actionBar.dismiss();
                    }

                    AddAgendaActivity.submitAgenda(activity);
                }
                break;
            default:
                // Any action outside 0 to 5 closes the agenda sheet.
                activity.agendaSheet.dismiss();
                break;
        }
    }
}
