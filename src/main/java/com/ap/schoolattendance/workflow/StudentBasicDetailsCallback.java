/*
 * Retrofit Callback for two requests from StudentBasicDetailsActivity, selected by mode. Mode 0
 * reads a CommonDynamicQuestionsResponse, fills the activity's three lists and renders a Compose
 * form from it. Any other mode reads a CommonResponse and shows a one-button success dialog. Both
 * paths first dismiss the activity's progress dialog, then branch on responseCode compared
 * case-insensitively: "200" is success, "205" goes to showDialogDismiss, "302" to showDialogRetry,
 * and any other code to showDialogWithCallback. Mode 0 passes true as the last argument to
 * showDialogWithCallback and the other modes pass false.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.adapters.ClassAdapter;
import app.dialogs.TypedHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.InfraFormContent;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.view.View;

public final class StudentBasicDetailsCallback implements Callback {
    /**
     * Decides which body type is cast and which flag is passed. A mode that does not match the
     * request's response type raises ClassCastException inside the try, which shows the generic
     * error dialog.
     */
    public final int mode;
    public final StudentBasicDetailsActivity activity;

    public StudentBasicDetailsCallback(StudentBasicDetailsActivity studentBasicDetailsActivity, int i) {
        this.mode = i;
        this.activity = studentBasicDetailsActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // This holds a string resource id, picked from the failure type.
        int i;
        switch (this.mode) {
            case 0:
                Dialog dialog = activity.progressDialog;
                // The dialog is dismissed only when it exists, is showing and the activity is not
                // finishing, so a closing activity's window is never touched.
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // SocketTimeoutException is an IOException, so it has to be tested first. A read
                // timeout gives connection_time_out, an UnknownHostException gives
                // please_connect_to_internet, and any non-IO throwable, such as a
                // RuntimeException, gives please_wait_for_some_time.
                if (th instanceof SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else {
                    if (!(th instanceof IOException)) {
                        activity.getString(R.string.app_name);
                        i = R.string.please_wait_for_some_time;
                    } else {
                        activity.getString(R.string.app_name);
                        i = R.string.please_connect_to_internet;
                    }
                }
                // The mapping is the same in both branches; mode 0 passes true here.
                Utils.showDialogWithCallback(activity, activity.getResources().getString(i), true);
                return;
            default:
                Dialog dialog2 = activity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else {
                    if (!(th instanceof IOException)) {
                        activity.getString(R.string.app_name);
                        i = R.string.please_wait_for_some_time;
                    } else {
                        activity.getString(R.string.app_name);
                        i = R.string.please_connect_to_internet;
                    }
                }
                // The other modes pass false.
                Utils.showDialogWithCallback(activity, activity.getResources().getString(i), false);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String responseMessage;
        switch (this.mode) {
            case 0:
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // Retrofit's body() is null for a non-2xx HTTP status. That case, like a null
                    // responseCode, drops to the unknown-error dialog after this if.
                    CommonDynamicQuestionsResponse commonDynamicQuestionsResponse = (CommonDynamicQuestionsResponse) response.body();
                    if (commonDynamicQuestionsResponse != null && commonDynamicQuestionsResponse.getResponseCode() != null) {
                        if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // All three lists are replaced on each success, so a repeated response
                            // does not append to earlier entries.
                            activity.listItems = new ArrayList<>();
                            activity.otherList = new ArrayList<>();
                            activity.selectedItems = new ArrayList<>();
                            // The languages list is added without a null check.
                            // ArrayList.addAll(null) throws NullPointerException, which the catch
                            // reports with the exception text.
                            activity.listItems.addAll(commonDynamicQuestionsResponse.getLanguagesList());
                            if (commonDynamicQuestionsResponse.getOptionList() != null && !commonDynamicQuestionsResponse.getOptionList().isEmpty()) {
                                activity.otherList.addAll(commonDynamicQuestionsResponse.getOptionList());
                            }
                            if (commonDynamicQuestionsResponse.getTeachersList() != null && !commonDynamicQuestionsResponse.getTeachersList().isEmpty()) {
                                activity.selectedItems.addAll(commonDynamicQuestionsResponse.getTeachersList());
                            }
                            ArrayList arrayList = activity.selectedItems;
                            // Teacher views are made visible only when the teachers list is
                            // non-empty; otherwise they keep their current visibility.
                            if (arrayList != null && !arrayList.isEmpty()) {
                                activity.teachers_list_btn.setVisibility(View.VISIBLE);
                                activity.textView.setVisibility(View.VISIBLE);
                                activity.rcv_teachers.setVisibility(View.VISIBLE);
                                ClassAdapter classAdapter = new ClassAdapter(activity, activity, 11);
                                activity.rcv_teachers.setAdapter(classAdapter);
                            }
                            // Render the dynamic questions screen from the raw response JSON
                            ComposeView composeView = activity.composeView;
                            String json = new Gson().toJson(commonDynamicQuestionsResponse);
                            InfraFormContent content = new InfraFormContent(json, activity);
                            // setContent replaces any earlier composition in composeView, so each
                            // successful response redraws the form.
                            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, content));
                            return;
                        } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("205")) {
                            // Code "205" shows the server message through showDialogDismiss.
                            Utils.showDialogDismiss(activity, commonDynamicQuestionsResponse.getResponseMessage());
                            return;
                        } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(R.string.app_name);
                            // Code "302" shows the server message through showDialogRetry.
                            Utils.showDialogRetry(activity, commonDynamicQuestionsResponse.getResponseMessage());
                            return;
                        } else {
                            // Other codes show the server message, or unknown_error_occurred when
                            // the message is null.
                            if (commonDynamicQuestionsResponse.getResponseMessage() != null) {
                                activity.getString(R.string.app_name);
                                responseMessage = commonDynamicQuestionsResponse.getResponseMessage();
                            } else {
                                activity.getString(R.string.app_name);
                                responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(activity, responseMessage, true);
                            return;
                        }
                    }
                    // This is reached when the body or its responseCode is null.
                    activity.getString(R.string.app_name);
                    responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(activity, responseMessage, true);
                    return;
                } catch (Exception e) {
                    activity.getString(R.string.app_name);
                    // Mode 0 appends " 1 " and the exception's toString to the message. The
                    // default branch shows the bare string.
                    Utils.showDialogWithCallback(activity,
                            activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again) + " 1 " + e,
                            true);
                    return;
                }
            default:
                Dialog dialog2 = activity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // The same dismiss-then-branch order as mode 0, with a CommonResponse body and
                    // false passed to every showDialogWithCallback.
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if (commonResponse != null && commonResponse.getResponseCode() != null) {
                        if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            new TypedHolder(11);
                            // showCustomAlert returns the dialog whose yes and no buttons are
                            // looked up below. If getWindow returns null, the next line throws
                            // into the catch.
                            Dialog customAlert = TypedHolder.showCustomAlert(activity, commonResponse.getResponseMessage());
                            // The dialog window then draws no background of its own behind the
                            // layout.
                            customAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // The "no" button is hidden. That leaves one button, whose click goes
                            // to DialogButtonListener with this callback and the dialog.
                            Button button = (Button) customAlert.findViewById(R.id.yes);
                            ((Button) customAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                            // The listener gets mode 3, this callback and the dialog, so its
                            // handler can dismiss the dialog it belongs to.
                            button.setOnClickListener(new DialogButtonListener(3, this, customAlert));
                            return;
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, commonResponse.getResponseMessage());
                            return;
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, commonResponse.getResponseMessage());
                            return;
                        } else {
                            if (commonResponse.getResponseMessage() != null) {
                                activity.getString(R.string.app_name);
                                responseMessage = commonResponse.getResponseMessage();
                            } else {
                                activity.getString(R.string.app_name);
                                responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                            }
                            // Unrecognised codes fall back to unknown_error_occurred when the
                            // message is null.
                            Utils.showDialogWithCallback(activity, responseMessage, false);
                            return;
                        }
                    }
                    activity.getString(R.string.app_name);
                    responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(activity, responseMessage, false);
                    return;
                } catch (Exception unused) {
                    activity.getString(R.string.app_name);
                    // Unlike mode 0, no exception text is added here.
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
        }
    }
}
