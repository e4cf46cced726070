/*
 * Handles the taps on the meeting report screen, choosing what to do from the action number fixed
 * at construction. The submit path checks the screen's fields in a fixed order, stops at the first
 * failure with a dialog, builds the request from the fields and app-wide session values, and sends
 * it asynchronously. The date picker writes its result back into startDateView, which the submit
 * path later sends as text. The photo choice is handed on to PtmDialogClickListener.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.AgendaItem;
import com.ap.schoolattendance.beans.academicmonitoring.PTMSubmissionRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.PTMActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Click handler for PTMActivity views: 0 validates and submits the meeting report, 1 picks the
 * meeting date (today or earlier), 2 asks for the photo source, 3 goes back, 4 returns home.
 */
public final class PtmClickListener implements View.OnClickListener {
    public final PTMActivity activity;
    public final int action;

    public PtmClickListener(PTMActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        PTMActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // The five groups are in agenda order; position i in this array becomes agenda
                // item id i + 1.
                RadioGroup[] agenda = {activity.radioGroup, activity.firstRadioGroup, activity.secondRadioGroup, activity.thirdRadioGroup, activity.fourthRadioGroup};
                // Either parent count being blank stops the submit; the total count is sent as
                // typed and is not checked here.
                if (activity.maleEt.getText().toString().trim().isEmpty() || activity.femaleEt.getText().toString().trim().isEmpty()) {
                    Utils.showDialogForContext(activity, "Please enter the no.of parents attended");
                    return;
                }
                if (activity.teacherAttendEt.getText().toString().trim().isEmpty()) {
                    Utils.showDialogForContext(activity, "Please enter the no.of teachers attended");
                    return;
                }
                ArrayList<AgendaItem> items = new ArrayList<>();
                for (int i = 0; i < agenda.length; i++) {
                    // With nothing checked the lookup finds no child, so the index is negative.
                    // The index is the button's position in its group, so a second-button answer
                    // gives 1.
                    int checked = agenda[i].indexOfChild(agenda[i].findViewById(agenda[i].getCheckedRadioButtonId()));
                    if (checked < 0) {
                        Utils.showDialogForContext(activity, "Please select Yes/No option for agenda item " + (i + 1));
                        return;
                    }
                    AgendaItem item = new AgendaItem();
                    item.setAgendaItemId(String.valueOf(i + 1));
                    item.setAgendaItem("Agenda item " + (i + 1));
                    // Only the first child counts as Yes; position 1 in the example above gives
                    // "N".
                    item.setChoice(checked == 0 ? "Y" : "N");
                    items.add(item);
                }
                // The photo is checked only after every agenda group has an answer.
                if (activity.encodedImage.isEmpty()) {
                    Utils.showDialogForContext(activity, "Please capture a photo");
                    return;
                }
                PTMSubmissionRequest request = new PTMSubmissionRequest();
                request.setUserId(GlobalDeclarations.userid);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setVersion(GlobalDeclarations.version);
                request.setModule("PTM DATA SUBMISSION");
                request.setUdiseCode(GlobalDeclarations.schoolId);
                request.setSchoolType(GlobalDeclarations.schoolType);
                request.setDate(activity.startDateView.getText().toString());
                request.setNoOfMaleParentsAtt(activity.maleEt.getText().toString().trim());
                request.setNoOfFemaleParentsAtt(activity.femaleEt.getText().toString().trim());
                request.setNoOfTotalParentsAtt(activity.totalEt.getText().toString().trim());
                request.setNoOfTotalTeachersAtt(activity.teacherAttendEt.getText().toString().trim());
                request.setAgendaItems(items);
                // Teacher feedback is always sent as an empty list from this screen.
                request.setTeachersFeedBackItems(new ArrayList<>());
                request.setImage(activity.encodedImage);
                // Connectivity is checked before the progress dialog is shown, so this early
                // return has no dialog to dismiss.
                if (!Utils.isNetworkConnected(activity)) {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
                    return;
                }
                activity.progressDialog.show();
                // The call returns at once; the callback built with code 30 receives the server's
                // answer later.
                ApiClient.getInstance().getApiService().ptmSubmissionRequest(request).enqueue(new androidx.fragment.app.ScreenResponseCallback(activity, 30));
                return;
            }
            case 1: {
                Calendar today = Calendar.getInstance();
                // DatePicker months are zero-based, so one is added; day 5 with month index 2
                // gives "05-03-" followed by the four-digit year.
                DatePickerDialog dialog = new DatePickerDialog(activity, (picker, year, month, day) ->
                        activity.startDateView.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year)),
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                // The limit is the current moment, so today can be picked but no later day.
                dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                dialog.show();
                return;
            }
            case 2:
                // The positive button maps to mode 2 and the negative button to mode 1 of the
                // dialog listener.
                new AlertDialog.Builder(activity).setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new PtmDialogClickListener(activity, 2))
                        .setNegativeButton("Choose from gallery", new PtmDialogClickListener(activity, 1)).show();
                return;
            case 3:
                activity.onBackPressed();
                return;
            default:
                // Action 4 and any unlisted value land here; the SuperAppFlag check picks which
                // home screen to open.
                Intent intent = new Intent(activity, android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? MainActivity.class : LandingActivityNew.class);
                // CLEAR_TOP finishes every activity above the target if it is already in the back
                // stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
        }
    }
}
