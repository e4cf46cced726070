/*
 * One click listener class serves several controls of the agenda-capture screen, and the mode
 * fixed at construction picks the action. Mode 0 asks before leaving. Mode 1 returns to the home
 * screen. Mode 2 looks up the add-agenda bottom sheet's views, stores them in fields of
 * PopulateAgendaActivity, wires them and shows the sheet. Any other mode dismisses the sheet. The
 * three spinner listeners and the submit handler created in mode 2 all receive the same new
 * SubmitAgenda instance, so they work on one record.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.ClickHandler2;
import app.dialogs.TypedHolder;

public final class AgendaActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 or 2, with any other value dismissing the sheet; a
     * separate instance is made for each control.
     */
    public final int mode;
    public final PopulateAgendaActivity activity;

    public AgendaActivityClickListener(PopulateAgendaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                new TypedHolder(11);
                // The "no" button is hidden, so the only way out is "yes", which is handled by
                // ClickActionHandler with id 28.
                Dialog dialog = TypedHolder.showCustomAlert(activity, "Data will not be saved.Do you want to exit?");
                Window window = dialog.getWindow();
                Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, window, dialog, R.id.yes);
                View viewId = dialog.findViewById(R.id.no);
                ((Button) viewId).setVisibility(View.GONE);
                yesButton.setOnClickListener(new ClickActionHandler(28, this, dialog));
                return;
            case 1: {
                Intent intent;
                // When the helper reports the stored SuperAppFlag as Y, the home screen is
                // MainActivity; any other result opens LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }

                // If the chosen home activity is already in the task, the activities above it are
                // closed instead of a second copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                // Each opening of the sheet starts from a new record, so values picked in an
                // earlier opening don't carry over.
                SubmitAgenda agenda = new SubmitAgenda("", "", "", "", "");
                LinearLayout categoryLayout = (LinearLayout) activity.addAgendaSheet.findViewById(R.id.agendaLayout);
                // The views are kept on the activity rather than in locals, so the spinner
                // listeners and the dismiss listener can reach them after this method returns.
                activity.categorySpinner = (Spinner) activity.addAgendaSheet.findViewById(R.id.agendaSpinner);
                activity.topLayout = (LinearLayout) activity.addAgendaSheet.findViewById(R.id.subAgendaLayout);
                activity.prioritySpinner = (Spinner) activity.addAgendaSheet.findViewById(R.id.subAgendaSpinner);
                activity.agendaTitleLayout = (TextInputLayout) activity.addAgendaSheet.findViewById(R.id.other_layout);
                activity.agendaInput = (TextInputEditText) activity.addAgendaSheet.findViewById(R.id.other);
                activity.bottomLayout = (LinearLayout) activity.addAgendaSheet.findViewById(R.id.topicTextLayout);
                activity.statusSpinner = (Spinner) activity.addAgendaSheet.findViewById(R.id.simpleTextView);
                activity.infoIcon = (ImageView) activity.addAgendaSheet.findViewById(R.id.close_bottom_sheet_iv);
                TextView submitButton = (TextView) activity.addAgendaSheet.findViewById(R.id.submitBtn);
                // The topic row and the free-text field appear only when the record already has a
                // subject name or other text. Otherwise the field is also emptied, so text typed
                // into the reused sheet last time doesn't reappear.
                if (agenda.getSubjectName() != null && !agenda.getSubjectName().isEmpty()) {
                    activity.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.bottomLayout.setVisibility(View.GONE);
                }

                if (agenda.getOther() != null && !agenda.getOther().isEmpty()) {
                    activity.agendaTitleLayout.setVisibility(View.VISIBLE);
                    activity.agendaInput.setText(agenda.getOther());
                } else {
                    activity.agendaTitleLayout.setVisibility(View.GONE);
                    activity.agendaInput.setText("");
                }

                // The icon gets a listener with mode 3, which falls to the default branch and
                // closes the sheet.
                activity.infoIcon.setOnClickListener(new AgendaActivityClickListener(activity, 3));
                // The adapter is built only on the first opening. Later openings keep it and reset
                // the selection to the first entry.
                if (activity.categorySpinner.getAdapter() == null) {
                    ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, activity.selectedList);
                    activity.categorySpinner.setAdapter(adapter);
                } else {
                    activity.categorySpinner.setSelection(0);
                }

                // With an agenda id present, the spinner moves to the first selectedList entry
                // whose text matches the agenda name, ignoring case. If nothing matches, the
                // selection stays where the previous step left it.
                if (agenda.getAgendaId() != null && !agenda.getAgendaId().isEmpty()) {
                    for (int i = 0; i < activity.selectedList.size(); i++) {
                        if (((String) activity.selectedList.get(i)).equalsIgnoreCase(agenda.getAgendaName())) {
                            activity.categorySpinner.setSelection(i);
                            break;
                        }
                    }
                }

                // Indices 0, 1 and 2 tell the shared listener class which of the three spinners it
                // is serving.
                activity.categorySpinner.setOnItemSelectedListener(new AgendaSelectionListener(activity, agenda, 0));
                activity.prioritySpinner.setOnItemSelectedListener(new AgendaSelectionListener(activity, agenda, 1));
                activity.statusSpinner.setOnItemSelectedListener(new AgendaSelectionListener(activity, agenda, 2));
                submitButton.setOnClickListener(new ClickHandler2(activity, agenda, -1, 10));
                // The sheet is shown only after every listener is attached, so the first tap
                // already reaches a wired control.
                activity.addAgendaSheet.show();
                return;
            }
            default:
                activity.addAgendaSheet.dismiss();
        }
    }
}
