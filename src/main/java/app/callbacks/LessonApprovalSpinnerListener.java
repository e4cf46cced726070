/*
 * Handles selections on three chained spinners of LessonApprovalActivity, with level telling the
 * listener which step it serves. Level 0 takes a medium and fills the class spinner with that
 * medium's classes and their pending counts. Level 1 resolves the chosen class and fills the
 * subject spinner with that medium's subjects for the class. Any other level resolves the chosen
 * subject and requests its pending lesson plans. Each step stores its choice on the activity for
 * the next step to filter by, and position 0 is handled as the prompt.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.network.ApiClient;
import com.ap.schoolattendance.beans.academicmonitoring.PendingLPRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

public final class LessonApprovalSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

    /**
     * 0 handles the medium choice, 1 the class choice, and any other value the subject choice.
     */
    public final int level;
    public final LessonApprovalActivity activity;

    public LessonApprovalSpinnerListener(LessonApprovalActivity activity, int level) {
        this.level = level;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (level){
            case 0: {
                if (position != 0) {
                    // position - 1 skips the prompt, so position 1 maps to classList entry 0; only
                    // the medium id is taken from it.
                    activity.selectedMediumId = activity.classList.get(position - 1).getMediumId();
                    // The class entries are rebuilt on every medium choice: the prompt, then one
                    // "name - (Pending Count : n)" line for each subjectList entry whose medium
                    // matches, ignoring case.
                    activity.rejectedLessons.clear();
                    activity.rejectedLessons.add("Select One");
                    for (int i = 0; i < activity.subjectList.size();i++){
                        if (activity.subjectList.get(i).getMediumId().equalsIgnoreCase(activity.selectedMediumId)){
                            activity.rejectedLessons.add(activity.subjectList.get(i).getClassName() + " - " + "(Pending Count : " + activity.subjectList.get(i).getPendingCount() + ")");
                        }
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.rejectedLessons);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.classTypeSpinner.setAdapter(dataAdapter);
                    activity.classTypeSpinner.setEnabled(true);
                } else {
                    activity.classTypeSpinner.setEnabled(false);
                }
                // The subject spinner is disabled after any medium choice, because its entries
                // belong to the earlier medium.
                activity.subjectsSpinner.setEnabled(false);
                break;
            }
            case 1: {
                if (position != 0) {
                    // position counts only the classes of the chosen medium, as the list above shows them
                    for (int i = 0, shown = 0; i < activity.subjectList.size(); i++) {
                        // && skips ++shown for other media, so shown counts only the listed rows.
                        // Example: media A, B, A with A chosen lists two classes; at position 2,
                        // shown becomes 1 at index 0 and 2 at index 2, so index 2's class is
                        // taken.
                        if (activity.subjectList.get(i).getMediumId().equalsIgnoreCase(activity.selectedMediumId) && ++shown == position) {
                            activity.selectedClassId = activity.subjectList.get(i).getClassId();
                        }
                    }
                    // Subject entries come from mediumList, keeping only those that match both the
                    // chosen medium and the chosen class.
                    activity.lessonItems.clear();
                    activity.lessonItems.add("Select One");
                    for (int i = 0; i < activity.mediumList.size(); i++) {
                        if (activity.mediumList.get(i).getMediumId().equalsIgnoreCase(activity.selectedMediumId) &&
                                activity.mediumList.get(i).getClassId().equalsIgnoreCase(activity.selectedClassId)) {
                            activity.lessonItems.add(activity.mediumList.get(i).getSubjectName() + " - " + "(Pending Count : " + activity.mediumList.get(i).getPendingCount() + ")");
                        }
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.lessonItems);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.subjectsSpinner.setAdapter(dataAdapter);
                    activity.classTypeSpinner.setEnabled(true);
                    activity.subjectsSpinner.setEnabled(true);
                } else {
                    activity.classTypeSpinner.setEnabled(true);
                    activity.subjectsSpinner.setEnabled(false);
                }
                break;
            }
            default: {
                if (position != 0) {
                    // position counts only the subjects of the chosen medium and class, as the list shows them
                    for (int i = 0, shown = 0; i < activity.mediumList.size(); i++) {
                        // Same counting as for classes, but an entry must match both medium and
                        // class before shown increases.
                        if (activity.mediumList.get(i).getMediumId().equalsIgnoreCase(activity.selectedMediumId)
                                && activity.mediumList.get(i).getClassId().equalsIgnoreCase(activity.selectedClassId) && ++shown == position) {
                            activity.selectedSubjectId = activity.mediumList.get(i).getSubjectId();
                        }
                    }
                    // The loading dialog is dismissed on each failure path below, but only while
                    // it is showing and the activity is not finishing.
                    activity.loadingDialog.setMessage("Please wait...");
                    activity.loadingDialog.show();
                    PendingLPRequest pendingLPRequest = new PendingLPRequest();
                    pendingLPRequest.setUserId(GlobalDeclarations.userid);
                    pendingLPRequest.setSessionId(GlobalDeclarations.sessionId);
                    pendingLPRequest.setVersion(GlobalDeclarations.version);
                    pendingLPRequest.setModule("GET PENDING LESSON PLANS");
                    pendingLPRequest.setMediumId(activity.selectedMediumId);
                    pendingLPRequest.setClassId(activity.selectedClassId);
                    pendingLPRequest.setSubjectId(activity.selectedSubjectId);
                    pendingLPRequest.setSchoolId(GlobalDeclarations.schoolId);
                    pendingLPRequest.setSchoolCategory(GlobalDeclarations.schoolType);
                    Gson gson = new Gson();
                    gson.toJson(pendingLPRequest);
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            // The response goes asynchronously to LessonApprovalCallback; the
                            // catch only covers errors raised while building or enqueuing the
                            // call.
                            ApiClient.getInstance().getApiService().getPendingLessonPlans(pendingLPRequest)
                                    .enqueue(new LessonApprovalCallback(activity, 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (activity.loadingDialog != null) {
                                if (activity.loadingDialog.isShowing() && !activity.isFinishing())
                                    activity.loadingDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), false);
                        }
                    } else {
                        if (activity.loadingDialog != null) {
                            if (activity.loadingDialog.isShowing() && !activity.isFinishing())
                                activity.loadingDialog.dismiss();
                        }
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet), false);
                    }
                } else {
                    // Picking the prompt hides the proceed button, empties the lesson list and
                    // keeps both earlier spinners enabled.
                    activity.proceedButton.setVisibility(View.GONE);
                    activity.lessonRecyclerView.setAdapter(null);
                    activity.classTypeSpinner.setEnabled(true);
                    activity.subjectsSpinner.setEnabled(true);
                }
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
