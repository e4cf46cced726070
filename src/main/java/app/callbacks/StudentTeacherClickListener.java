/*
 * Click handler for the student–teacher interaction screen, selected by action number. Action 0
 * opens a date picker limited to the current month up to today. Action 1 checks that every agenda
 * row has a choice, builds an STISubmissionRequest from global session values and the rows, and
 * sends it with a ScreenResponseCallback of action 28. Action 2 goes back, and any other value
 * goes home. Each row is a list whose index 0 holds the item text and index 1 the chosen option,
 * with an empty string meaning unanswered.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.ScreenResponseCallback;

import app.adapters.DateSetListener;
import app.network.ApiClient;
import com.ap.schoolattendance.beans.academicmonitoring.AgendaItem_STI;
import com.ap.schoolattendance.beans.academicmonitoring.STISubmissionRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.StudentTeacherInteractionActivity;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;

public final class StudentTeacherClickListener implements View.OnClickListener {

    public final int action;
    public final StudentTeacherInteractionActivity activity;

    public StudentTeacherClickListener(StudentTeacherInteractionActivity activity, int mode) {
        this.action = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StudentTeacherInteractionActivity studentTeacherInteractionActivity = activity;
        switch (action) {
            // Click listener for date view
            case 0: {
                Calendar calendar = Calendar.getInstance();
                // Today's year, month and day are saved on the activity and used as the picker's
                // starting selection. Calendar.MONTH is zero-based, so January is 0.
                studentTeacherInteractionActivity.year = calendar.get(Calendar.YEAR);
                studentTeacherInteractionActivity.month = calendar.get(Calendar.MONTH);
                studentTeacherInteractionActivity.day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(studentTeacherInteractionActivity, new DateSetListener(this, 12), studentTeacherInteractionActivity.year, studentTeacherInteractionActivity.month, studentTeacherInteractionActivity.day);
                // The max date is read before the calendar is moved to day 1, because set()
                // changes the same object. On the 15th of a month, for example, the picker allows
                // the 1st through the 15th.
                dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                long j = calendar.getTimeInMillis();
                dialog.getDatePicker().setMinDate(j);
                dialog.getDatePicker();
                dialog.show();
                break;
            }
            // Click listener for submit button
            case 1: {
                boolean isValid = true;
                for (int i = 0; i < studentTeacherInteractionActivity.rows.size(); i++) {
                    // Stops at the first row whose choice is empty, names that row's text in the
                    // dialog and sends nothing. Rows after it are not checked.
                    if ((studentTeacherInteractionActivity.rows.get(i)).get(1).equalsIgnoreCase("")) {
                        String option = (studentTeacherInteractionActivity.rows.get(i)).get(0);
                        Utils.showDialogForContext(studentTeacherInteractionActivity, "Please select Yes/No option for " + option);
                        isValid = false;
                        break;
                    }
                }
                if (isValid) {
                    // The progress dialog opens before the request is built. The two error
                    // branches below dismiss it again; on the success path it is left open.
                    studentTeacherInteractionActivity.progressDialog.setMessage("Please wait...");
                    studentTeacherInteractionActivity.progressDialog.show();
                    // Setting values to STISubmissionRequest
                    STISubmissionRequest request = new STISubmissionRequest();
                    request.setUserId(GlobalDeclarations.userid);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setModule("STUDENT TEACHER INTERACTION SUBMISSION");
                    request.setVersion(GlobalDeclarations.version);
                    request.setDate(studentTeacherInteractionActivity.dateView.getText().toString().trim());
                    request.setSchoolType(GlobalDeclarations.schoolType);
                    request.setUdiseCode(GlobalDeclarations.schoolId);
                    ArrayList<AgendaItem_STI> items = new ArrayList<>();
                    if (studentTeacherInteractionActivity.rows != null) {
                        for (int index = 0; index < studentTeacherInteractionActivity.rows.size(); index++) {
                            AgendaItem_STI item = new AgendaItem_STI();
                            // Item ids are 1-based positions in rows: the first row gets "1" and
                            // the third gets "3", matching the order of the screen's list.
                            item.setAgendaItemId(String.valueOf(index + 1));
                            item.setAgendaItem((studentTeacherInteractionActivity.rows.get(index)).get(0));
                            item.setChoice((studentTeacherInteractionActivity.rows.get(index)).get(1));
                            items.add(item);
                        }
                    }
                    request.setAgendaItems(items);
                    Gson g = new Gson();
                    g.toJson(request);
                    // Connectivity is checked before any API call. With no network, the progress
                    // dialog just opened is dismissed and the connect-to-internet message is shown
                    // instead.
                    if (Utils.isNetworkConnected(studentTeacherInteractionActivity)) {
                        try {
                            Call call = ApiClient.getInstance().getApiService().submitStudentTeacherInteraction(request);
                            // enqueue returns at once. The reply is handled asynchronously by
                            // ScreenResponseCallback with action 28, which receives this activity.
                            call.enqueue(new ScreenResponseCallback(studentTeacherInteractionActivity, 28));
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (studentTeacherInteractionActivity.progressDialog != null && studentTeacherInteractionActivity.progressDialog.isShowing() && !studentTeacherInteractionActivity.isFinishing()) {
                                studentTeacherInteractionActivity.progressDialog.dismiss();
                            }
                            studentTeacherInteractionActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(studentTeacherInteractionActivity, studentTeacherInteractionActivity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), false);
                        }
                    } else {
                        if (studentTeacherInteractionActivity.progressDialog != null && studentTeacherInteractionActivity.progressDialog.isShowing() && !studentTeacherInteractionActivity.isFinishing()) {
                            studentTeacherInteractionActivity.progressDialog.dismiss();
                        }
                        studentTeacherInteractionActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(studentTeacherInteractionActivity, studentTeacherInteractionActivity.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet), false);
                    }
                }
                break;
            }
            // Click listener for back button
            case 2: {
                studentTeacherInteractionActivity.onBackPressed();
                break;
            }
            // Click listener for home button
            default: {
                Intent intent;
                // The home target depends on AppHelpers.decryptedPreferenceEquals over the SuperAppFlag preference: MainActivity
                // when it returns true, otherwise LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(studentTeacherInteractionActivity, MainActivity.class);
                } else {
                    intent = new Intent(studentTeacherInteractionActivity, LandingActivityNew.class);
                }
                // CLEAR_TOP returns to an existing instance of the home activity if one is in the
                // task, finishing every screen above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                studentTeacherInteractionActivity.startActivity(intent);
            }
        }
    }
}
