/*
 * Handles Retrofit responses for the teacher information screen. With request type 0 it loads the
 * form definition and renders it, and otherwise it reports the outcome of a submit. Both paths
 * first close the activity's progress dialog when it is showing, then branch on the response code
 * string. 200 is success, 205 and 302 go to their Utils handlers, and any other code, a null body
 * or a thrown exception ends in an alert. The request type also sets the flag passed to every
 * Utils.showAlertDialog call: true for the load and false otherwise.
 */
package app.attendance.ui2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.GetLanguageResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.tismodules.CaptureTeacherInformationActivity;
import com.google.gson.Gson;

import app.dialogs.TypedHolder;
import app.ui.InfraFormContent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeacherInfoCallback implements Callback {

    // 0: GetLanguageResponse, any other value: CommonResponse
    public final int requestType;
    public final CaptureTeacherInformationActivity activity;

    public TeacherInfoCallback(CaptureTeacherInformationActivity activity, int requestType){
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()&& !activity.isFinishing())
            activity.progressDialog.dismiss();
        if (requestType == 0) {
            try {
                // The cast assumes the type 0 call returns a GetLanguageResponse body. Any other
                // type throws ClassCastException, which the catch below turns into the generic
                // try-again alert.
                GetLanguageResponse activityResponse = (GetLanguageResponse) response.body();
                String responseMessage;
                if (activityResponse != null && activityResponse.getResponseCode() != null) {
                    if (activityResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // New lists replace the old ones, so a repeated load does not append to
                        // entries from an earlier response.
                        activity.items = new ArrayList<>();
                        activity.optionsList = new ArrayList<>();
                        activity.editable = activityResponse.getIsSubmitFlag();
                        // Submit visibility works as follows: "N" in any case hides the button,
                        // any other non-empty value shows it, and a null or empty flag leaves it
                        // as it was.
                        if (activity.editable != null && !activity.editable.equalsIgnoreCase("")) {
                            if (activity.editable.equalsIgnoreCase("N"))
                                activity.submitButton.setVisibility(View.GONE);
                            else
                                activity.submitButton.setVisibility(View.VISIBLE);
                        }
                        // A null list in the response makes addAll throw NullPointerException,
                        // which lands in the catch and shows the try-again alert.
                        activity.items.addAll(activityResponse.getLanguagesList());
                        activity.optionsList.addAll(activityResponse.getOptionList());
                        ComposeView composeView = activity.composeView;
                        // The whole response is serialised back to JSON with Gson and handed to
                        // InfraFormContent, which becomes the ComposeView's content.
                        String jsonString = new Gson().toJson(activityResponse);
                        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, new InfraFormContent(jsonString, activity)));
                        return;
                    }
                    if (activityResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.handle205Response(activity, activityResponse.getResponseMessage());
                        return;
                    }
                    if (activityResponse.getResponseCode().equalsIgnoreCase("302")) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.handle302Response(activity, activityResponse.getResponseMessage());
                        return;
                    } else {
                        // Any other code shows the server's message, falling back to the
                        // unknown-error text when that message is null.
                        if (activityResponse.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = activityResponse.getResponseMessage();
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        }
                        Utils.showAlertDialog(activity, responseMessage, true);
                    }
                    return;
                }
                // Reached when the body or its code is null, for example on a non-2xx HTTP status,
                // for which Retrofit's body() returns null.
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                Utils.showAlertDialog(activity, responseMessage, true);
            } catch (Exception e) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showAlertDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
            return;
        }
        try {
            // Any non-zero request type ends here and expects a CommonResponse body, and a
            // different type is caught as an exception below.
            CommonResponse commonResponse = (CommonResponse) response.body();
            String responseMessage;
            if (commonResponse != null && commonResponse.getResponseCode() != null) {
                if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                    new TypedHolder(11);
                    // On success the server's message is put into a dialog built by TypedHolder.
                    // Its no button is hidden, and yes gets the listener with code 15, this
                    // callback and the dialog.
                    Dialog dialog = TypedHolder.createDialog(activity, commonResponse.getResponseMessage());
                    // With a transparent window background, only the dialog's own layout is
                    // visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    View yesButton = (Button) dialog.findViewById(R.id.yes);
                    ((Button) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                    yesButton.setOnClickListener(new ActionClickListener(15, this, dialog));
                    return;
                }
                if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.handle205Response(activity, commonResponse.getResponseMessage());
                    return;
                }
                if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.handle302Response(activity, commonResponse.getResponseMessage());
                    return;
                } else {
                    if (commonResponse.getResponseMessage() != null) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        responseMessage = commonResponse.getResponseMessage();
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    Utils.showAlertDialog(activity, responseMessage, false);
                }
                return;
            }
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
            Utils.showAlertDialog(activity, responseMessage, false);
        } catch (Exception e) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showAlertDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Transport failures also close the progress dialog first, then pick the alert text by the
     * kind of throwable, passing the same request-type flag.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()&& !activity.isFinishing())
            activity.progressDialog.dismiss();
        // SocketTimeoutException is tested before IOException because it is a subclass of
        // IOException. In the other order, a timeout would get the no-internet message.
        if (t instanceof SocketTimeoutException) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showAlertDialog(activity, activity.getResources().getString(R.string.connection_time_out), requestType == 0);
        } else if (t instanceof IOException) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showAlertDialog(activity, activity.getResources().getString(R.string.please_connect_to_internet), requestType == 0);
        } else {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showAlertDialog(activity, activity.getResources().getString(R.string.please_wait_for_some_time), requestType == 0);
        }
    }
}
