/*
 * Handles the Retrofit responses for the PTM conduct screen, and the mode fixed at construction
 * decides how. Mode 0 expects a dynamic-questions body and builds the Compose form from it. Any
 * other mode expects a plain submission result and shows a success dialog. Both paths first close
 * the activity's progress dialog, then branch on the server's text response code ("200", "205",
 * "302" or anything else), falling back to fixed local strings for a missing body or code and for
 * any exception. onFailure maps transport errors to messages the same way in every mode; only the
 * flag passed to showDialogWithCallback differs, true for mode 0 and false otherwise.
 */
package app.listeners2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.ptm.ConductPTMActivity;
import com.google.gson.Gson;

import app.dialogs.TypedHolder;
import app.ui.InfraFormContent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Callback is used raw, so each mode casts response.body() to the type it expects. A mode paired
 * with the wrong call throws a ClassCastException, which the catch turns into the
 * Something_went_wrong text.
 */
public final class ConductPtmCallback implements Callback {
    public final int mode;

    public final ConductPTMActivity activity;

    public ConductPtmCallback(ConductPTMActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                Dialog progressDialog = activity.progressDialog;
                // Only a dialog that exists and is showing is dismissed. The dismiss is skipped
                // while the activity is finishing, so it is not sent to a window that is being
                // torn down.
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    CommonDynamicQuestionsResponse studentResponse = (CommonDynamicQuestionsResponse) response.body();
                    if (studentResponse != null && studentResponse.getResponseCode() != null) {
                        // Codes are matched as text ignoring case. Any other value, such as "500",
                        // reaches the final else branch.
                        if (studentResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // New lists replace the old ones before filling, so a repeated load
                            // does not append to questions from an earlier response. A null list
                            // from the body makes addAll throw and lands in the catch.
                            activity.commonQuestions = new ArrayList();
                            activity.answerList = new ArrayList();
                            activity.commonQuestions.addAll(studentResponse.getLanguagesList());
                            activity.answerList.addAll(studentResponse.getOptionList());
                            ComposeView composeView = activity.composeView;
                            // The whole response, not just the two lists, is serialized back to
                            // JSON and handed with the activity to InfraFormContent. The
                            // composable lambda wraps that content and sets it on the ComposeView.
                            String jsonString = new Gson().toJson(studentResponse);
                            InfraFormContent content = new InfraFormContent(jsonString, activity);
                            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, content));
                        } else if (studentResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, studentResponse.getResponseMessage());
                        } else if (studentResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, studentResponse.getResponseMessage());
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // The server's message is preferred, and the local unknown-error
                            // string is used only when that message is null. For example, code
                            // "500" with message "Server busy" shows "Server busy".
                            String errorMessage = studentResponse.getResponseMessage() != null ? studentResponse.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, errorMessage, true);
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        String errorMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, errorMessage, true);
                    }
                } catch (Exception exception) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    String errorMessage = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, errorMessage, true);
                }
                return;
            }
            default: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if (commonResponse != null && commonResponse.getResponseCode() != null) {
                        if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            new TypedHolder(11);
                            // On success, the custom alert is shown with fixed text. Its window
                            // background is made transparent and the "no" button is hidden,
                            // leaving one confirm button.
                            final Dialog dialog = TypedHolder.showCustomAlert(activity, "Details submitted successfully");
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            final Button btnYes = dialog.findViewById(R.id.yes);
                            final Button btnNo = dialog.findViewById(R.id.no);
                            btnNo.setVisibility(View.GONE);
                            // The "yes" button passes code 23, this callback and the dialog to
                            // ClickActionHandler, which handles what follows the confirmation.
                            btnYes.setOnClickListener(new ClickActionHandler(23, this, dialog));
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, commonResponse.getResponseMessage());
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, commonResponse.getResponseMessage());
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            String errorMessage = commonResponse.getResponseMessage() != null ? commonResponse.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, errorMessage, false);
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        String errorMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, errorMessage, false);
                    }
                } catch (Exception exception) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    String errorMessage = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, errorMessage, false);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (mode) {
            case 0: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                // SocketTimeoutException is tested first because it is itself an IOException; in
                // the other order a timeout would show the no-internet text. Any other throwable,
                // such as a conversion error, gets the please-wait text.
                String message =
                        (throwable instanceof SocketTimeoutException)
                                ? activity.getResources().getString(R.string.connection_time_out)
                                : (throwable instanceof IOException)
                                ? activity.getResources().getString(R.string.please_connect_to_internet)
                                : activity.getResources().getString(R.string.please_wait_for_some_time);
                String errorMessage = message;
                Utils.showDialogWithCallback(activity, errorMessage, true);
                return;
            }
            default: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                String message =
                        (throwable instanceof SocketTimeoutException)
                                ? activity.getResources().getString(R.string.connection_time_out)
                                : (throwable instanceof IOException)
                                ? activity.getResources().getString(R.string.please_connect_to_internet)
                                : activity.getResources().getString(R.string.please_wait_for_some_time);
                String errorMessage = message;
                Utils.showDialogWithCallback(activity, errorMessage, false);
                return;
            }
        }
    }
}
