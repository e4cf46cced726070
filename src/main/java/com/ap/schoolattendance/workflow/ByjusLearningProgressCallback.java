/*
 * Reacts to the outcome of a Retrofit call made for ByjusLearningProgressActivity and reports
 * every result to the user as a dialog through Utils. Each path first closes the activity's
 * progressDialog when it is showing and the activity is not finishing, then picks a message.
 * onFailure maps transport exceptions to fixed strings, while onResponse reads the ServiceResponse
 * body and branches on its response code. The activity is only read, apart from dismissing its
 * dialog. The mode chosen at construction selects a switch branch, but both branches run the same
 * steps.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ServiceResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ByjusLearningProgressCallback implements Callback {
    /**
     * Selects the switch branch in onFailure and onResponse: 0 takes the first case and any other
     * value takes default.
     */
    public final int mode;
    /**
     * Owner of progressDialog and the context for every dialog shown; it is held for the
     * callback's whole lifetime.
     */
    public final ByjusLearningProgressActivity activity;

    public ByjusLearningProgressCallback(final ByjusLearningProgressActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call call, final Throwable t) {
        switch (mode) {
            case 0:
                // Guarding on isShowing and isFinishing skips dismiss when the dialog is already
                // gone or the activity's window is being torn down.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();
                // SocketTimeoutException is tested before IOException because it is a subclass of
                // it; reversing the order would show the no-internet message for timeouts too.
                // Anything that is not an IOException falls through to the please-wait message.
                if (t instanceof SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.connection_time_out), false);
                } else if (t instanceof IOException) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
                } else {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_wait_for_some_time), false);
                }
                break;
            // Same checks and messages as case 0, in the same order.
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.connection_time_out), false);
                } else if (t instanceof IOException) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
                } else {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_wait_for_some_time), false);
                }
                break;
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        String message;
        switch (mode) {
            case 0:
        {
            try {
                ServiceResponse serviceResponse = new ServiceResponse();
                // Retrofit gives a null body for non-2xx HTTP replies, which lands in the outer
                // else; a body of another type throws ClassCastException here and is handled by
                // the catch.
                serviceResponse = (ServiceResponse) response.body();
                if (serviceResponse != null) {
                    // Codes are compared as strings, so a null code skips the 200, 205 and 302
                    // branches and reaches the final else. Only code 200 passes true as the third
                    // argument to showDialogWithCallback.
                    if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, serviceResponse.getResponseMessage(), true);
                    } else if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode().equalsIgnoreCase("205")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();
                        Utils.showDialogDismiss(activity, serviceResponse.getResponseMessage());
                    } else if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode().equalsIgnoreCase("302")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();
                        activity.getString(R.string.app_name);
                        Utils.showDialogRetry(activity, serviceResponse.getResponseMessage());
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing()  && !activity.isFinishing())
                            activity.progressDialog.dismiss();
                        // A server message is shown only when both code and message are present.
                        // For example, code "500" with a null message shows
                        // unknown_error_occurred, while code "500" with a message shows that
                        // message.
                        if (serviceResponse.getResponseCode() == null || serviceResponse.getResponseMessage() == null) {
                            activity.getString(R.string.app_name);
                            message = activity.getResources().getString(R.string.unknown_error_occurred);
                        } else {
                            activity.getString(R.string.app_name);
                            message = serviceResponse.getResponseMessage();
                        }
                        Utils.showDialogWithCallback(activity, message, false);
                    }
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                        activity.progressDialog.dismiss();
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                }
            } catch (final Exception ex) {
                // Any exception thrown while reading the body or raising a dialog ends here, so
                // the progress dialog is still closed and a generic try-again message is shown.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();
                activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

            }
            break;
        }
    // Repeats the case 0 handling step for step on serviceResponse1, so a change to one branch
    // needs the same change in the other to keep both modes alike.
    default:
        try {
                    ServiceResponse serviceResponse1 = new ServiceResponse();
                    serviceResponse1 = (ServiceResponse) response.body();
                    if (serviceResponse1 != null) {
                        if (serviceResponse1.getResponseCode() != null && serviceResponse1.getResponseCode().equalsIgnoreCase("200")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                                activity.progressDialog.dismiss();
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, serviceResponse1.getResponseMessage(), true);
                        } else if (serviceResponse1.getResponseCode() != null && serviceResponse1.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                                activity.progressDialog.dismiss();
                            Utils.showDialogDismiss(activity, serviceResponse1.getResponseMessage());
                        } else if (serviceResponse1.getResponseCode() != null && serviceResponse1.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                                activity.progressDialog.dismiss();
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, serviceResponse1.getResponseMessage());
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                                activity.progressDialog.dismiss();
                            if (serviceResponse1.getResponseCode() == null || serviceResponse1.getResponseMessage() == null) {
                                activity.getString(R.string.app_name);
                                message = activity.getResources().getString(R.string.unknown_error_occurred);
                            } else {
                                activity.getString(R.string.app_name);
                                message = serviceResponse1.getResponseMessage();
                            }
                            Utils.showDialogWithCallback(activity, message, false);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                    }
                } catch (final Exception ex) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                        activity.progressDialog.dismiss();
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

                }
                break;
        }
    }
}
