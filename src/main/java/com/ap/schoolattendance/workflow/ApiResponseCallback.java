/*
 * Routes the reply of a Retrofit call to the screen that started it: the call site builds one
 * callback with a kind, the owning activity and an argument, and Retrofit then calls either
 * onResponse or onFailure. Each branch casts owner to its activity, closes that activity's
 * progress dialog and turns the reply's response code into one of the Utils dialogs. Only a kind 2
 * reply with code 200 changes shared state: the IFA tablet counts in GlobalDeclarations, their
 * encrypted preference copies and the tablet flags in the local database. Kinds other than 2 and
 * 11 are ignored.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.IFSStudentData;
import com.ap.schoolattendance.beans.IFSTabletSubResponse;
import com.ap.schoolattendance.beans.StudentTabletData;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.SmcRegistrationQuestionActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback shared by several screens: kind picks the screen (owner) and what its reply
 * does; argument is what the call site hands on with it. Kind 11: the employee details that the
 * SMC registration form fetches when an employee is chosen (the chosen question is the argument).
 * Kind 2: the IFA tablet distribution that IFSTabletDistributionActivity submits (the submitted
 * tablet rows are the argument).
 */
public final class ApiResponseCallback implements Callback {
    /**
     * Only 2 and 11 have branches, and any other value falls through to default with no effect.
     */
    public final int kind;
    /**
     * Must be an instance of the activity matching kind, or the cast in either method throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Cast to ArrayList<StudentTabletData> by kind 2 on success; kind 11 never reads it.
     */
    public final Object argument;

    public ApiResponseCallback(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 2: {
                IFSTabletDistributionActivity activity = (IFSTabletDistributionActivity) owner;
                // The progress dialog is dismissed only while it is showing and its activity is
                // not finishing.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                IFSTabletSubResponse body = (IFSTabletSubResponse) response.body();
                // Retrofit gives a null body for a non-2xx HTTP status, so that case gets the
                // generic unknown-error dialog.
                if (body == null || body.getResponseCode() == null) {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                } else if (body.getResponseCode().equalsIgnoreCase("200")) {
                    // The server's counts replace the local ones, which are kept encrypted as the
                    // worker's answer keeps them.
                    GlobalDeclarations.totalIFSCount = Integer.parseInt(body.getTotalIfsTabletsCount());
                    // Both counts must be numeric strings, because Integer.parseInt throws
                    // NumberFormatException before any preference is written.
                    GlobalDeclarations.remainingIFSCount = Integer.parseInt(body.getRemainingIfsTabletsCount());
                    GlobalDeclarations.totalIFSCapturedStatus = "Y";
                    GlobalDeclarations.editor.putString("TotalIFSCount", Encrypt.encrypt(body.getTotalIfsTabletsCount()));
                    GlobalDeclarations.editor.putString("RemainingIFSCount", Encrypt.encrypt(body.getRemainingIfsTabletsCount()));
                    GlobalDeclarations.editor.putString("TotalIFSCapturedStatus", Encrypt.encrypt("Y"));
                    // apply writes the three encrypted values together in the background.
                    GlobalDeclarations.editor.apply();
                    // The class's students keep what was given, which locks the class when it is chosen again.
                    IFSStudentData first = (IFSStudentData) activity.ifsList.get(0);
                    // Class and section come from the first row of ifsList, so an empty list
                    // throws IndexOutOfBoundsException here after the counts are already saved.
                    activity.masterDb.updateTabletProvided((ArrayList<StudentTabletData>) argument, first.get_class(), first.getSectionId());
                    activity.totalIfsInput.setEnabled(false);
                    // The disabled field now shows the server's remaining count, for example 12
                    // when the reply says 12 tablets remain.
                    activity.totalIfsInput.setText(String.valueOf(GlobalDeclarations.remainingIFSCount));
                    Utils.showDialogWithCallback(activity, body.getResponseMessage(), true);
                } else if (body.getResponseCode().equalsIgnoreCase("205")) {
                    // Codes 205 and 302 open the dismiss and retry dialogs with the server's own
                    // message.
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else if (body.getResponseCode().equalsIgnoreCase("302")) {
                    Utils.showDialogRetry(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body.getResponseMessage(), false);
                }
                break;
            }
            case 11: {
                SmcRegistrationQuestionActivity activity = (SmcRegistrationQuestionActivity) owner;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                CommonResponse data = (CommonResponse) response.body();
                // A reply other than 200 tells why the chosen employee can't be a member.
                if (data == null || data.getResponseCode() == null) {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                } else if (data.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(activity, data.getResponseMessage());
                } else if (data.getResponseCode().equalsIgnoreCase("302")) {
                    Utils.showDialogRetry(activity, data.getResponseMessage());
                } else if (!data.getResponseCode().equalsIgnoreCase("200")) {
                    // Reached for any code other than 200, 205 and 302, while a 200 reply only
                    // closes the progress dialog and shows nothing.
                    Utils.showDialogWithCallback(activity, data.getResponseMessage(), false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 2: {
                IFSTabletDistributionActivity activity = (IFSTabletDistributionActivity) owner;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // Every failure in kind 2 gets the same message, whatever the Throwable is.
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                break;
            }
            case 11: {
                SmcRegistrationQuestionActivity activity = (SmcRegistrationQuestionActivity) owner;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // SocketTimeoutException is an IOException, so it is tested first.
                String message = t instanceof SocketTimeoutException ? activity.getResources().getString(R.string.connection_time_out)
                        : t instanceof IOException ? activity.getResources().getString(R.string.please_connect_to_internet)
                        : activity.getResources().getString(R.string.please_wait_for_some_time);
                // For example, an UnknownHostException is an IOException, so it shows the
                // connect-to-internet message, while a non-IO failure shows the please-wait
                // message.
                Utils.showDialogWithCallback(activity, message, true);
                break;
            }
            default:
                break;
        }
    }
}
