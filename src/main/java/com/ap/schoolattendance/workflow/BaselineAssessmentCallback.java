/*
 * Handles the result of Retrofit calls for BaselineAssessmentActivity, with type choosing how the
 * body is read: 0 reads a GetChildrenDataRes student list, and any other value reads a
 * SubmissionResponse. Every path first dismisses the activity's progress dialog, but only when the
 * dialog exists, is showing and the activity is not finishing. After that, the code either updates
 * the activity's fields and views or shows a message through a Utils dialog helper. Failures
 * choose a message from the exception class. Responses branch on the response code string,
 * compared without case. On type 0, the failure path, the unmatched-code path and the exception
 * path also reset the section spinner and detach the recycler adapter, so rows from an earlier
 * load do not stay on screen.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineStudentData;
import com.ap.schoolattendance.beans.academicmonitoring.GetChildrenDataRes;
import com.ap.schoolattendance.beans.SubmissionResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

/**
 * Retrofit calls either onFailure or onResponse once for each enqueued call, so each method closes
 * the progress dialog on its own.
 */
public final class BaselineAssessmentCallback implements Callback {

    /**
     * Branch selector: 0 casts the body to GetChildrenDataRes, and any other value casts it to
     * SubmissionResponse. If the selector does not match the call, the cast throws and the catch
     * block reports a generic error.
     */
    public final int type;
    /**
     * Screen whose progress dialog, section spinner, recycler, student name, submit button and
     * note views are read and changed here.
     */
    public final BaselineAssessmentActivity activity;

    /**
     * The activity and type are fixed for the life of this callback, so a separate instance is
     * needed for each kind of request.
     */
    public BaselineAssessmentCallback(BaselineAssessmentActivity baselineAssessmentActivity, int i) {
        this.type = i;
        this.activity = baselineAssessmentActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        int i = this.type;
        // The message starts as the no-connection text and is replaced only for a timeout or for a
        // throwable that is not an IOException.
        int i2 = R.string.please_connect_to_internet;
        BaselineAssessmentActivity baselineAssessmentActivity = this.activity;
        switch (i) {
            case 0:
                Dialog dialog = baselineAssessmentActivity.progressDialog;
                // Dismissal is skipped when there is no dialog, when it is already hidden, or when
                // the activity is finishing, so the callback never touches a dialog whose window
                // is being removed.
                if (dialog != null && dialog.isShowing()) {
                    if (!baselineAssessmentActivity.isFinishing()) {
                        baselineAssessmentActivity.progressDialog.dismiss();
                    }
                }
                // A failed student fetch moves the section choice back to its first entry and
                // removes the list adapter, so no earlier rows remain visible.
                baselineAssessmentActivity.sectionsSpinner.setSelection(0);
                baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                // SocketTimeoutException is itself an IOException, so it must be tested first.
                // With the order reversed, timeouts would be reported as a missing connection. For
                // example, a read timeout gives connection_time_out, an UnknownHostException keeps
                // please_connect_to_internet, and a RuntimeException gives
                // please_wait_for_some_time.
                if (th instanceof SocketTimeoutException) {
                    baselineAssessmentActivity.getString(R.string.app_name);
                    i2 = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    baselineAssessmentActivity.getString(R.string.app_name);
                } else {
                    baselineAssessmentActivity.getString(R.string.app_name);
                    i2 = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(baselineAssessmentActivity, baselineAssessmentActivity.getResources().getString(i2), false);
                return;
            // Submission failures use the same message mapping but leave the spinner and the
            // recycler as they are, so the form the user filled in stays on screen.
            default:
                Dialog dialog2 = baselineAssessmentActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    if (!baselineAssessmentActivity.isFinishing()) {
                        baselineAssessmentActivity.progressDialog.dismiss();
                    }
                }
                if (th instanceof SocketTimeoutException) {
                    baselineAssessmentActivity.getString(R.string.app_name);
                    i2 = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    baselineAssessmentActivity.getString(R.string.app_name);
                } else {
                    baselineAssessmentActivity.getString(R.string.app_name);
                    i2 = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(baselineAssessmentActivity, baselineAssessmentActivity.getResources().getString(i2), false);
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.type;
        BaselineAssessmentActivity baselineAssessmentActivity = this.activity;
        // Holds the message for whichever error branch is taken; each branch assigns it before it
        // is shown.
        String str;
        switch (i) {
            case 0:
                // The whole handling runs inside try, so any exception while reading the body or
                // changing views ends in the generic retry message of the catch block.
                try {
                    Dialog dialog = baselineAssessmentActivity.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        if (!baselineAssessmentActivity.isFinishing()) {
                            baselineAssessmentActivity.progressDialog.dismiss();
                        }
                    }
                    GetChildrenDataRes getChildrenDataRes = (GetChildrenDataRes) response.body();
                    // Codes are checked as strings, ignoring case, in the order 200, 205, 209, 302
                    // and then anything else. For example, a reply of "205" fails the first test,
                    // matches the second and shows only a dismiss dialog with the server message.
                    if (getChildrenDataRes == null || getChildrenDataRes.getRESPONSE_CODE() == null || !getChildrenDataRes.getRESPONSE_CODE().equalsIgnoreCase("200")) {
                        if (getChildrenDataRes.getRESPONSE_CODE() == null || !getChildrenDataRes.getRESPONSE_CODE().equalsIgnoreCase("205")) {
                            if (getChildrenDataRes.getRESPONSE_CODE() == null || !getChildrenDataRes.getRESPONSE_CODE().equalsIgnoreCase("209")) {
                                if (getChildrenDataRes.getRESPONSE_CODE() != null) {
                                    // Code 302 shows a retry dialog with the server message and
                                    // leaves the spinner and the list untouched.
                                    if (getChildrenDataRes.getRESPONSE_CODE().equalsIgnoreCase("302")) {
                                        Dialog dialog2 = baselineAssessmentActivity.progressDialog;
                                        if (dialog2 != null && dialog2.isShowing()) {
                                            if (!baselineAssessmentActivity.isFinishing()) {
                                                baselineAssessmentActivity.progressDialog.dismiss();
                                            }
                                        }
                                        String string = baselineAssessmentActivity.getString(R.string.app_name);
                                        Utils.showDialogRetry(baselineAssessmentActivity, getChildrenDataRes.getRESPONSE_MESSAGE());
                                        return;
                                    }
                                }
                                // Reached for any code other than 200, 205, 209 or 302, and also
                                // for a null code. The section and list are reset here.
                                Dialog dialog3 = baselineAssessmentActivity.progressDialog;
                                if (dialog3 != null && dialog3.isShowing()) {
                                    if (!baselineAssessmentActivity.isFinishing()) {
                                        baselineAssessmentActivity.progressDialog.dismiss();
                                    }
                                }
                                // The server message is used only when both the code and the
                                // message are non-null; otherwise unknown_error_occurred is shown.
                                // For example, a null code goes straight to the unknown-error
                                // text.
                                if (getChildrenDataRes.getRESPONSE_CODE() != null) {
                                    baselineAssessmentActivity.sectionsSpinner.setSelection(0);
                                    baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                                    if (getChildrenDataRes.getRESPONSE_MESSAGE() != null) {
                                        String string2 = baselineAssessmentActivity.getString(R.string.app_name);
                                        str = getChildrenDataRes.getRESPONSE_MESSAGE();
                                    } else {
                                        String string3 = baselineAssessmentActivity.getString(R.string.app_name);
                                        str = baselineAssessmentActivity.getResources().getString(R.string.unknown_error_occurred);
                                    }
                                } else {
                                    baselineAssessmentActivity.sectionsSpinner.setSelection(0);
                                    baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                                    String string4 = baselineAssessmentActivity.getString(R.string.app_name);
                                    str = baselineAssessmentActivity.getResources().getString(R.string.unknown_error_occurred);
                                }
                                Utils.showDialogWithCallback(baselineAssessmentActivity, str, false);
                                return;
                            }
                            // Code 209 shows the server message through the callback dialog
                            // without resetting the section or the list.
                            Dialog dialog4 = baselineAssessmentActivity.progressDialog;
                            if (dialog4 != null && dialog4.isShowing()) {
                                if (!baselineAssessmentActivity.isFinishing()) {
                                    baselineAssessmentActivity.progressDialog.dismiss();
                                }
                            }
                            String string5 = baselineAssessmentActivity.getString(R.string.app_name);
                            str = getChildrenDataRes.getRESPONSE_MESSAGE();
                            Utils.showDialogWithCallback(baselineAssessmentActivity, str, false);
                            return;
                        }
                        // Code 205 shows the server message through the dismiss-style dialog.
                        Dialog dialog5 = baselineAssessmentActivity.progressDialog;
                        if (dialog5 != null && dialog5.isShowing()) {
                            if (!baselineAssessmentActivity.isFinishing()) {
                                baselineAssessmentActivity.progressDialog.dismiss();
                            }
                        }
                        Utils.showDialogDismiss(baselineAssessmentActivity, getChildrenDataRes.getRESPONSE_MESSAGE());
                        return;
                    }
                    // On success the old list is emptied first, so a 200 reply with a null or
                    // empty students_list leaves no students from a previous fetch.
                    baselineAssessmentActivity.childrenList.clear();
                    if (getChildrenDataRes.getStudents_list() == null || getChildrenDataRes.getStudents_list().size() <= 0) {
                        return;
                    }
                    baselineAssessmentActivity.childrenList = getChildrenDataRes.getStudents_list();
                    // Labels keep a placeholder at index 0, so label k+1 belongs to childrenList
                    // entry k. For example, students A with id 11 and B with id 12 give ["Select
                    // Name", "A (11)", "B (12)"].
                    ArrayList arrayList = new ArrayList();
                    arrayList.add("Select Name");
                    for (int i2 = 0; i2 < baselineAssessmentActivity.childrenList.size(); i2++) {
                        arrayList.add(((BaselineStudentData) baselineAssessmentActivity.childrenList.get(i2)).getSTUDENT_NAME() + " (" + ((BaselineStudentData) baselineAssessmentActivity.childrenList.get(i2)).getSTUDENT_ID() + ")");
                    }
                    if (arrayList.size() > 1) {
                        ArrayAdapter arrayAdapter = new ArrayAdapter(baselineAssessmentActivity, 17367048, arrayList);
                        arrayAdapter.setDropDownViewResource(17367049);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception in the student-list handling closes the dialog, resets the
                    // section and list, and shows the generic try-again message.
                    Dialog dialog6 = baselineAssessmentActivity.progressDialog;
                    if (dialog6 != null && dialog6.isShowing()) {
                        if (!baselineAssessmentActivity.isFinishing()) {
                            baselineAssessmentActivity.progressDialog.dismiss();
                        }
                    }
                    baselineAssessmentActivity.sectionsSpinner.setSelection(0);
                    baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                    String string6 = baselineAssessmentActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(baselineAssessmentActivity, baselineAssessmentActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            default:
                try {
                    // For a submission, the dialog is closed before the body is read, so the
                    // dialog is hidden on every exit below.
                    Dialog dialog7 = baselineAssessmentActivity.progressDialog;
                    if (dialog7 != null && dialog7.isShowing()) {
                        if (!baselineAssessmentActivity.isFinishing()) {
                            baselineAssessmentActivity.progressDialog.dismiss();
                        }
                    }
                    SubmissionResponse submissionResponse = (SubmissionResponse) response.body();
                    // This uses the same code order as the student fetch: 200 succeeds, 205 shows
                    // a dismiss dialog, 209 shows the server message, 302 shows a retry dialog,
                    // and any other code is handled in the branch below.
                    if (submissionResponse == null || !submissionResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Dialog dialog8 = baselineAssessmentActivity.progressDialog;
                            if (dialog8 != null && dialog8.isShowing()) {
                                if (!baselineAssessmentActivity.isFinishing()) {
                                    baselineAssessmentActivity.progressDialog.dismiss();
                                }
                            }
                            Utils.showDialogDismiss(baselineAssessmentActivity, submissionResponse.getResponseMessage());
                            return;
                        }
                        if (submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("209")) {
                            Dialog dialog9 = baselineAssessmentActivity.progressDialog;
                            if (dialog9 != null && dialog9.isShowing()) {
                                if (!baselineAssessmentActivity.isFinishing()) {
                                    baselineAssessmentActivity.progressDialog.dismiss();
                                }
                            }
                            String string7 = baselineAssessmentActivity.getString(R.string.app_name);
                            str = submissionResponse.getResponseMessage();
                            Utils.showDialogWithCallback(baselineAssessmentActivity, str, false);
                            return;
                        } else if (submissionResponse.getResponseCode() == null || !submissionResponse.getResponseCode().equalsIgnoreCase("302")) {
                            Dialog dialog10 = baselineAssessmentActivity.progressDialog;
                            if (dialog10 != null && dialog10.isShowing()) {
                                if (!baselineAssessmentActivity.isFinishing()) {
                                    baselineAssessmentActivity.progressDialog.dismiss();
                                }
                            }
                            if (submissionResponse.getResponseCode() != null && submissionResponse.getResponseMessage() != null) {
                                String string8 = baselineAssessmentActivity.getString(R.string.app_name);
                                str = submissionResponse.getResponseMessage();
                                Utils.showDialogWithCallback(baselineAssessmentActivity, str, false);
                                return;
                            }
                            String string9 = baselineAssessmentActivity.getString(R.string.app_name);
                            str = baselineAssessmentActivity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(baselineAssessmentActivity, str, false);
                            return;
                        } else {
                            Dialog dialog11 = baselineAssessmentActivity.progressDialog;
                            if (dialog11 != null && dialog11.isShowing()) {
                                if (!baselineAssessmentActivity.isFinishing()) {
                                    baselineAssessmentActivity.progressDialog.dismiss();
                                }
                            }
                            String string10 = baselineAssessmentActivity.getString(R.string.app_name);
                            Utils.showDialogRetry(baselineAssessmentActivity, submissionResponse.getResponseMessage());
                            return;
                        }
                    }
                    // On success the server message is shown, and then the form is reset for the
                    // next entry. The name field goes back to the select prompt, loadStudents is
                    // called on the activity, the submit button and note are hidden, and the
                    // recycler adapter is removed.
                    String string11 = baselineAssessmentActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(baselineAssessmentActivity, submissionResponse.getResponseMessage(), false);
                    baselineAssessmentActivity.studentNameText.setText(baselineAssessmentActivity.getResources().getString(R.string.select));
                    BaselineAssessmentActivity.loadStudents(baselineAssessmentActivity);
                    baselineAssessmentActivity.submitButton.setVisibility(View.GONE);
                    baselineAssessmentActivity.noteText.setVisibility(View.GONE);
                    baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                    return;
                } catch (Exception e) {
                    // Unlike the student-fetch catch, this one only closes the dialog and shows
                    // the try-again message; it leaves the form views as they are.
                    Dialog dialog12 = baselineAssessmentActivity.progressDialog;
                    if (dialog12 != null && dialog12.isShowing()) {
                        if (!baselineAssessmentActivity.isFinishing()) {
                            baselineAssessmentActivity.progressDialog.dismiss();
                        }
                    }
                    String string12 = baselineAssessmentActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(baselineAssessmentActivity, baselineAssessmentActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
        }
    }
}
