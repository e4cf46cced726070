/*
 * Handles the replies to two requests of LessonApprovalActivity, with the case picked by
 * requestType. Type 0 loads pending counts per medium into the medium spinner. Any other value
 * loads pending lesson plans into the recycler view and shows the proceed button. Both cases first
 * dismiss the loading dialog when it exists, is showing and the activity is not finishing.
 * Response code "200" means success, "205" shows the message through showDialogDismiss, "302"
 * offers a retry, and any other code shows the server message or a fallback. The failure paths
 * differ only in the boolean passed to showDialogWithCallback: true for type 0 and false
 * otherwise.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.LPACountResponse;
import com.ap.schoolattendance.beans.academicmonitoring.PendingLPResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.adapters.LeaveApprovalAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback with raw types: the body is cast to LPACountResponse or PendingLPResponse
 * according to requestType.
 */
public final class LessonApprovalCallback implements Callback {
    // 0: pending counts per medium, otherwise: pending lesson plans
    public final int requestType;
    /**
     * Target of all UI updates and the holder of the lists filled from the response.
     */
    public final LessonApprovalActivity activity;

    public LessonApprovalCallback(LessonApprovalActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.requestType) {
            case 0: {
                Dialog dialog = activity.loadingDialog;
                // Guards against a missing or already hidden dialog, and against dismissing while
                // the activity is finishing.
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.loadingDialog.dismiss();
                }
                String errorMessage;
                // SocketTimeoutException is a subclass of IOException, so it must be tested first;
                // in the other order a timeout would show the connect-to-internet message.
                if (t instanceof SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    errorMessage = activity.getResources().getString(R.string.connection_time_out);
                } else if (t instanceof IOException) {
                    activity.getString(R.string.app_name);
                    errorMessage = activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    activity.getString(R.string.app_name);
                    errorMessage = activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(activity, errorMessage, true);
                break;
            }
            default: {
                Dialog dialog = activity.loadingDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.loadingDialog.dismiss();
                }
                String errorMessage;
                if (t instanceof SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    errorMessage = activity.getResources().getString(R.string.connection_time_out);
                } else if (t instanceof IOException) {
                    activity.getString(R.string.app_name);
                    errorMessage = activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    activity.getString(R.string.app_name);
                    errorMessage = activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(activity, errorMessage, false);
                break;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.requestType) {
            case 0: {
                Dialog dialog = activity.loadingDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.loadingDialog.dismiss();
                }
                try {
                    // If the body is of another type, the cast throws ClassCastException, which is
                    // caught by the outer catch and shown as the generic error.
                    LPACountResponse lpaCountResponse = (LPACountResponse) response.body();
                    // Retrofit returns a null body for unsuccessful HTTP replies, so those, and
                    // bodies without a code, fall to the unknown-error dialog.
                    if (lpaCountResponse != null && lpaCountResponse.getResponseCode() != null) {
                        if (lpaCountResponse.getResponseCode().equalsIgnoreCase("200")) {
                            try {
                                // The per-medium count list is stored in classList and is the one
                                // the spinner labels are built from; the class and subject count
                                // lists go to subjectList and mediumList.
                                activity.classList = lpaCountResponse.getPendingMediumCount();
                                activity.subjectList = lpaCountResponse.getPendingCountClass();
                                activity.mediumList = lpaCountResponse.getPendingCountSubject();
                                // "Select One" takes position 0, so spinner position n matches
                                // classList index n - 1; with two media the spinner shows three
                                // entries.
                                activity.draftLessons.add("Select One");
                                for (int i = 0; i < activity.classList.size(); i++) {
                                    ((ArrayList) activity.draftLessons)
                                            .add(activity.classList.get(i).getMediumName() + " - (Pending Count : " + activity.classList.get(i).getPendingCount() + ")");
                                }
                                ArrayAdapter<String> dataAdapter =
                                        new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.draftLessons);
                                dataAdapter.setDropDownViewResource(
                                        android.R.layout.simple_spinner_dropdown_item);
                                activity.mediumSpinner.setAdapter(dataAdapter);
                            } catch (Exception e) {
                                activity.getString(R.string.app_name);
                                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                            }
                        } else if (lpaCountResponse.getResponseCode() != null
                                && lpaCountResponse.getResponseCode().equalsIgnoreCase("205")) {
                            // Code "205" shows the server message through showDialogDismiss, with
                            // the message read again from the response body.
                            Utils.showDialogDismiss(activity, ((LPACountResponse) response.body()).getResponseMessage());
                        } else if (lpaCountResponse.getResponseCode() != null
                                && lpaCountResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(R.string.app_name);
                            // Code "302" shows the server message with a retry option.
                            Utils.showDialogRetry(activity, lpaCountResponse.getResponseMessage());
                        } else {
                            // For any other code, the server message is preferred, with a fixed
                            // text used when it is null.
                            String apiMsg;
                            if (lpaCountResponse.getResponseMessage() != null) {
                                activity.getString(R.string.app_name);
                                apiMsg = lpaCountResponse.getResponseMessage();
                            } else {
                                activity.getString(R.string.app_name);
                                apiMsg = "Data Loading Failed, please try again";
                            }
                            Utils.showDialogWithCallback(activity, apiMsg, true);
                        }
                    } else {
                        activity.getString(R.string.app_name);
                        String unknownErrorMsg = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, unknownErrorMsg, true);
                    }
                } catch (Exception e) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
                break;
            }
            default: {
                Dialog dialog = activity.loadingDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.loadingDialog.dismiss();
                }
                try {
                    PendingLPResponse pendingLPResponse = (PendingLPResponse) response.body();
                    if (pendingLPResponse != null && pendingLPResponse.getResponseCode() != null) {
                        if (pendingLPResponse.getResponseCode().equalsIgnoreCase("200")) {
                            try {
                                // pendingLessons is cleared first, so loading again replaces the
                                // rows instead of appending to them.
                                activity.selectedLessons = pendingLPResponse.getPendingLessonPlans();
                                activity.pendingLessons.clear();
                                // A null plan list leaves the view empty, but the adapter is still
                                // set and the proceed button shown.
                                if (activity.selectedLessons != null) {
                                    for (int j = 0; j < activity.selectedLessons.size(); j++) {
                                        // Each row is a seven-slot list in fixed order: lesson
                                        // name, an empty slot, three image URLs, teacher id and
                                        // teacher remarks. This is the layout handed to
                                        // LeaveApprovalAdapter, so the index order must stay as
                                        // is.
                                        ArrayList<String> lessonName = new ArrayList<>();
                                        lessonName.add(0, activity.selectedLessons.get(j).getLessonName());
                                        lessonName.add(1, "");
                                        lessonName.add(2, activity.selectedLessons.get(j).getImageOneUrl());
                                        lessonName.add(3, activity.selectedLessons.get(j).getImageTwoUrl());
                                        lessonName.add(4, activity.selectedLessons.get(j).getImageThreeUrl());
                                        lessonName.add(5, activity.selectedLessons.get(j).getTeacherId());
                                        lessonName.add(6, activity.selectedLessons.get(j).getTeacherRemarks());
                                        activity.pendingLessons.add(lessonName);
                                    }
                                }
                                activity.lessonRecyclerView.setHasFixedSize(true);
                                activity.lessonRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                LeaveApprovalAdapter leaveApprovalAdapter =
                                        new LeaveApprovalAdapter(activity, activity, activity.pendingLessons);
                                activity.lessonRecyclerView.setAdapter(leaveApprovalAdapter);
                                // The proceed button appears only after the list has been bound
                                // successfully.
                                activity.proceedButton.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                activity.getString(R.string.app_name);
                                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                            }
                        } else if (pendingLPResponse.getResponseCode() != null
                                && pendingLPResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, ((PendingLPResponse) response.body()).getResponseMessage());
                        } else if (pendingLPResponse.getResponseCode() != null
                                && pendingLPResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, pendingLPResponse.getResponseMessage());
                        } else {
                            // On an unexpected code, proceed is hidden so no stale list can be
                            // submitted.
                            activity.proceedButton.setVisibility(View.GONE);
                            String errorMsg;
                            if (pendingLPResponse.getResponseMessage() != null) {
                                activity.getString(R.string.app_name);
                                errorMsg = pendingLPResponse.getResponseMessage();
                            } else {
                                activity.getString(R.string.app_name);
                                errorMsg = activity.getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(activity, errorMsg, false);
                            // After the error, the subject spinner goes back to its first entry,
                            // so the user must pick a subject again.
                            activity.subjectsSpinner.setSelection(0);
                        }
                    } else {
                        activity.getString(R.string.app_name);
                        String unknownErrorMsg = activity.getResources().getString(R.string.unknown_error_occurred);
                        // A null body or code in the lesson-plan case reports an unknown error,
                        // passing false like the rest of this case.
                        Utils.showDialogWithCallback(activity, unknownErrorMsg, false);
                    }
                } catch (Exception e) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
                break;
            }
        }
    }
}
