/*
 * Handles clicks on the LessonPlanCompletion screen, with each listener bound to one action code
 * at construction. onClick switches on that code to go back, go home by the SuperAppFlag
 * preference, build the subject strip for the chosen class, swap between the status panel and the
 * remarks panel, or validate and send a not-conducted status with remarks. It reads and writes the
 * activity's public fields directly, such as classList, planList, the recyclers, the layouts and
 * the progress dialog, so it shares that state with the activity and its adapter. The submission's
 * reply goes to CaptureResultCallback with code 1.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MultiTypeAdapter;

import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;
import com.ap.schoolattendance.workflow.academicmonitoring.SubmissionRequest;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class LessonPlanClickListener implements View.OnClickListener {
    public final int action;
    public final LessonPlanCompletion activity;

    public LessonPlanClickListener(LessonPlanCompletion activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Holds the subject id added last. Because it starts as "", a row whose subject id is
        // empty is never added.
        String name = "";
        int valid = 1;
        final LessonPlanCompletion activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;

            case 1:
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent;
                    intent = new Intent(activity, MainActivity.class);
                    // An existing home activity comes to the front, and the activities above it
                    // are finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else {
                    Intent intent;
                    intent = new Intent(activity, LandingActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                break;

            case 2:
                int i;
                activity.toolbarDelegate.dismiss();
                // A new list is built on each click, so pressing the button again does not append
                // to the previous subjects.
                activity.planList = new ArrayList<>();
                for (i = 0; i < activity.classList.size(); i++) {
                    // Keeps rows whose class name equals activity.schoolId, ignoring case. A row
                    // is skipped only when its subject id matches the one added just before it, so
                    // subject ids A, A, B, A become A, B, A.
                    if (activity.classList.get(i).getClassName().equalsIgnoreCase(activity.schoolId) && !activity.classList.get(i).getSubjectId().equalsIgnoreCase(name)) {
                        name = activity.classList.get(i).getSubjectId();
                        DataItems dataItems = new DataItems();
                        dataItems.setItemId(activity.classList.get(i).getSubjectId());
                        dataItems.setItemName(activity.classList.get(i).getSubjectName());
                        dataItems.setSelected(false);
                        activity.planList.add(dataItems);
                    }
                }
                activity.subjectLayout.setVisibility(View.VISIBLE);
                // The subject list scrolls horizontally, and the adapter built next replaces any
                // earlier one.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                activity.subjectRecycler.setLayoutManager(layoutManager);
                activity.subjectCall = new MultiTypeAdapter("Subjects", activity.planList, activity, activity);
                activity.subjectRecycler.setAdapter(activity.subjectCall);
                break;

            case 3:
                // For sessionId 3 the title reads the enter_remarks text followed by " for
                // period-3". The remarks field is then emptied and both lists are hidden and
                // detached, so no earlier subject or lesson choice stays visible.
                activity.titleText.setText(activity.getString(R.string.enter_remarks) + " for period-" + activity.sessionId);
                activity.mediumPanel.setVisibility(View.GONE);
                activity.lessonPanel.setVisibility(View.VISIBLE);
                activity.searchField.setText("");
                activity.subjectLayout.setVisibility(View.GONE);
                activity.subjectRecycler.setAdapter(null);
                activity.lessonRecycler.setAdapter(null);
                activity.lessonLayout.setVisibility(View.GONE);
                break;

            case 4:
                // Shows the status panel again; for sessionId 3 the title is "Select Period-3
                // Status".
                activity.titleText.setText("Select Period-" + activity.sessionId + " Status");
                activity.mediumPanel.setVisibility(View.VISIBLE);
                activity.lessonPanel.setVisibility(View.GONE);
                activity.subjectLayout.setVisibility(View.GONE);
                activity.lessonLayout.setVisibility(View.GONE);
                break;

            case 5:
                // Trimming makes remarks made only of spaces count as empty, which sets the field
                // error and skips the submission.
                if (activity.searchField.getText().toString().trim().isEmpty()) {
                    activity.searchField.setError("Please enter remarks");
                    valid = 0;
                } else {
                    activity.searchField.setError(null);
                }
                if (valid != 0) {
                    // Today's date, written as two-digit day, two-digit month and four-digit year
                    // separated by slashes.
                    String formattedDate = android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("dd/MM/yyyy"));
                    activity.mProgressDialog.setMessage("Please wait...");
                    activity.mProgressDialog.show();
                    SubmissionRequest request = new SubmissionRequest();
                    request.setUsername(GlobalDeclarations.user_name);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setModuleSubmission();
                    request.setVersion(GlobalDeclarations.version);
                    // The activity's userName fills the medium id, schoolId the class id and
                    // schoolName the period id. Subject, lesson, concept, image and teaching modes
                    // are left empty, and isConducted is "N".
                    request.setMediumId(activity.userName);
                    request.setClassId(activity.schoolId);
                    request.setSectionId(activity.sectionId);
                    request.setPeriodId(activity.schoolName);
                    request.setSubjectId("");
                    request.setLessonId("");
                    request.clearConceptId();
                    request.setImage("");
                    request.setDate(formattedDate);
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    request.setIsConducted("N");
                    request.setRemarks(activity.searchField.getText().toString());
                    request.setTeachingModes(new ArrayList<>());
                    Gson gson = new Gson();
                    String jsonData = gson.toJson(request);
                    // When offline, the progress dialog shown above is dismissed and a message is
                    // shown instead of sending a request.
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            // enqueue returns at once. Only an exception raised while building or
                            // queuing the call reaches the catch below; the server's reply is
                            // handled later by the callback.
                            ApiClient.getInstance().getService().submitLessonPlanStatus(request).enqueue(new CaptureResultCallback(activity, 1));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            activity.mProgressDialog.dismiss();
                            Utils.showDialogForContext(activity, "Data Submission Failed due to exception");
                        }
                    } else {
                        activity.mProgressDialog.dismiss();
                        String string = "Please connect to internet";
                        Utils.showDialogForContext(activity, string);
                    }
                }
                break;
            default:
                // Any code above 5 only closes toolbarDelegate.
                activity.toolbarDelegate.dismiss();
                break;
        }
    }
}
