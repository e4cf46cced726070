/*
 * Handles Retrofit results for the leave form screen by updating LeaveFormActivity's fields and
 * showing its dialogs. A mode fixed at construction picks the handling: mode 0 fills the list from
 * the approver details, mode 1 reports the outcome of a submission enqueued by
 * LeaveFormSubmitListener, and any other mode fills the list from the form details. Every path
 * starts by dismissing the activity's progress dialog, so that dialog should be showing before the
 * call is enqueued. On success the activity's leaveList, adapter and RecyclerView layout are
 * replaced, so later reads of leaveList, such as the submit validation, see the new rows.
 */
package app.leave.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveFormDataResponse;
import com.ap.schoolattendance.beans.SubmitImagesResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.adapters.LeaveFormAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Callbacks for loading the leave form (0: approver details, default: form details) and for submitting it (1). */
public final class LeaveFormCallback implements Callback {
    /**
     * Selects the branch in both onResponse and onFailure; only 0 and 1 are special, and every
     * other value takes the default branch.
     */
    public final int mode;
    public final LeaveFormActivity activity;

    public LeaveFormCallback(LeaveFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: {
            // The dialog is dismissed before parsing, so neither a thrown exception nor an error
            // dialog leaves the spinner on screen.
            this.activity.progressDialog.dismiss();
            try {
                LeaveFormDataResponse leaveResponseOutputBean = new LeaveFormDataResponse();
                // The raw Callback yields an Object body; a body of another type throws
                // ClassCastException, which the catch below turns into the generic retry message.
                leaveResponseOutputBean = (LeaveFormDataResponse) response.body();
                if (leaveResponseOutputBean != null) {
                    // A null response code throws inside the try, so such a body ends in the
                    // Something went wrong dialog rather than the unknown error one.
                    if (((LeaveFormDataResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        this.activity.leaveList = new ArrayList();
                        // The approver details list from the body replaces leaveList, and a new
                        // adapter and layout manager are attached, so each successful load
                        // rebuilds the list view.
                        this.activity.leaveList = ((LeaveFormDataResponse) response.body()).getLeaveFromApproverDetailsList();
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this.activity);
                        this.activity.leaveRecyclerView.setLayoutManager(layoutManager1);
                        this.activity.adapter = new LeaveFormAdapter(this.activity, this.activity.leaveList);
                        this.activity.leaveRecyclerView.setAdapter(this.activity.adapter);
                    } else if (((LeaveFormDataResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                        // Code 205 gets a dismiss dialog and 302 a retry dialog, both showing the
                        // server's message; codes are compared case-insensitively as strings.
                        Utils.showDialogDismiss(this.activity, ((LeaveFormDataResponse) response.body()).getResponseMessage());
                    } else if (((LeaveFormDataResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        Utils.showDialogRetry(this.activity, ((LeaveFormDataResponse) response.body()).getResponseMessage());
                    } else if (((LeaveFormDataResponse) response.body()).getResponseMessage() != null) {
                        // Any other code shows the server message if there is one, otherwise the
                        // unknown error text.
                        Utils.showDialogWithCallback(this.activity, ((LeaveFormDataResponse) response.body()).getResponseMessage(), true);
                    } else {
                        Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.unknown_error_occurred), true);
                    }
                } else {
                    // A null body, as Retrofit returns for an unsuccessful HTTP reply, shows the
                    // unknown error message.
                    Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.unknown_error_occurred), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
            return;
        }
            // For a submission result, code 200 passes the server message to the activity's
            // showConfirmDialog instead of a generic dialog.
            case 1: {
            this.activity.progressDialog.dismiss();
            try {
                SubmitImagesResponse submitStudentImageResponse = new SubmitImagesResponse();
                submitStudentImageResponse = (SubmitImagesResponse) response.body();
                if (submitStudentImageResponse != null) {
                    // Each branch checks the code for null first, so a missing code falls through
                    // to the message checks instead of throwing.
                    if (submitStudentImageResponse.getResponseCode() != null && submitStudentImageResponse.getResponseCode().equalsIgnoreCase("200")) {
                        this.activity.showConfirmDialog(this.activity, submitStudentImageResponse.getResponseMessage());
                    } else if (submitStudentImageResponse.getResponseCode() != null && submitStudentImageResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(this.activity, submitStudentImageResponse.getResponseMessage());
                    } else if (submitStudentImageResponse.getResponseCode() != null && submitStudentImageResponse.getResponseCode().equalsIgnoreCase("302")) {
                        Utils.showDialogRetry(this.activity, submitStudentImageResponse.getResponseMessage());
                    } else if (submitStudentImageResponse.getResponseCode() != null && submitStudentImageResponse.getResponseCode().equalsIgnoreCase("")) {
                        // An empty code is handled on its own: the server message is shown with
                        // false as the last argument, where the other error branches pass true.
                        Utils.showDialogWithCallback(this.activity, submitStudentImageResponse.getResponseMessage(), false);
                    } else if (submitStudentImageResponse.getResponseMessage() != null) {
                        Utils.showDialogWithCallback(this.activity, submitStudentImageResponse.getResponseMessage(), true);
                    } else {
                        Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.unknown_error_occurred), true);
                    }
                } else {
                    // A missing body here, like an exception below, uses showDialogForContext
                    // rather than the showDialogWithCallback used by the loading modes.
                    Utils.showDialogForContext(this.activity, this.activity.getString(R.string.unknown_error_occurred));
                }
            } catch (Exception e) {
                Utils.showDialogForContext(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again));
            }
            return;
        }

            // Same handling as mode 0 except that the rows come from the form details list, so a
            // change to the response codes must be made in both branches.
            default: {
                this.activity.progressDialog.dismiss();
                try {
                    LeaveFormDataResponse leaveResponseOutputBean2 = new LeaveFormDataResponse();
                    leaveResponseOutputBean2 = (LeaveFormDataResponse) response.body();
                    if (leaveResponseOutputBean2 != null) {
                        if (leaveResponseOutputBean2.getResponseCode().equalsIgnoreCase("200")) {
                            this.activity.leaveList = new ArrayList();
                            this.activity.leaveList = ((LeaveFormDataResponse) response.body()).getLeaveFromDetailsList();
                            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this.activity);
                            this.activity.leaveRecyclerView.setLayoutManager(layoutManager2);
                            this.activity.adapter = new LeaveFormAdapter(this.activity, this.activity.leaveList);
                            this.activity.leaveRecyclerView.setAdapter(this.activity.adapter);
                        } else if (((LeaveFormDataResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(this.activity, ((LeaveFormDataResponse) response.body()).getResponseMessage());
                        } else if (((LeaveFormDataResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                            Utils.showDialogRetry(this.activity, ((LeaveFormDataResponse) response.body()).getResponseMessage());
                        } else if (((LeaveFormDataResponse) response.body()).getResponseMessage() != null) {
                            Utils.showDialogWithCallback(this.activity, ((LeaveFormDataResponse) response.body()).getResponseMessage(), true);
                        } else {
                            Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.unknown_error_occurred), true);
                        }
                    } else {
                        Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.unknown_error_occurred), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
                return;
            }
        }
    }

    /**
     * Called for network or conversion failures; the message depends on the throwable's type, and
     * mode 1 again uses showDialogForContext.
     */
    @Override
    public void onFailure(Call call, Throwable getMessage) {
        switch (this.mode) {
            case 0:
                this.activity.progressDialog.dismiss();
                // SocketTimeoutException is tested first because it is a subclass of IOException;
                // with the order swapped, a timeout would be reported as no internet.
                if (getMessage instanceof SocketTimeoutException) {
                    Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.connection_time_out), true);
                    return;
                } else if (getMessage instanceof IOException) {
                    Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    // Any throwable that is not an IOException gets the wait-for-some-time
                    // message.
                    Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.please_wait_for_some_time), true);
                    return;
                }

            // For submissions the same three messages are shown without the callback variant,
            // matching the dialogs used in mode 1 of onResponse.
            case 1:
                this.activity.progressDialog.dismiss();
                if (getMessage instanceof SocketTimeoutException) {
                    Utils.showDialogForContext(this.activity, this.activity.getString(R.string.connection_time_out));
                    return;
                } else if (getMessage instanceof IOException) {
                    Utils.showDialogForContext(this.activity, this.activity.getString(R.string.please_connect_to_internet));
                    return;
                } else {
                    Utils.showDialogForContext(this.activity, this.activity.getString(R.string.please_wait_for_some_time));
                    return;
                }

            // Every mode other than 0 and 1 lands here and mirrors mode 0.
            default:
                this.activity.progressDialog.dismiss();
                if (getMessage instanceof SocketTimeoutException) {
                    Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.connection_time_out), true);
                    return;
                } else if (getMessage instanceof IOException) {
                    Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.please_wait_for_some_time), true);
                    return;
                }
        }
    }
}
