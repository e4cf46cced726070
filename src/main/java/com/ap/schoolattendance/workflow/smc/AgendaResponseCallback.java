/*
 * Handles the outcome of the network calls made from the SMC agenda-conduct screen. Mode 0 expects
 * a CommonDynamicQuestionsResponse and, on code 200, renders a dynamic form into the activity's
 * ComposeView. Any other mode expects a CommonResponse and, on 200, shows a success alert. Both
 * modes first dismiss the screen's progress dialog. They then treat 205 and 302 alike, showing a
 * dismiss dialog or a retry dialog with the server's message. Any other code, a null body or a
 * thrown exception ends in an error dialog. The two modes differ otherwise only in the boolean
 * passed to showDialogWithCallback: true for mode 0, false for the rest.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.beans.common.CommonQuestion;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.dialogs.TypedHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.InfraFormContent;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AgendaResponseCallback implements Callback {
    /**
     * Must match the call this callback is enqueued for. If it doesn't, the cast in onResponse
     * throws and the catch shows the generic error.
     */
    public final int mode;
    public final ConductSMCAgenda agenda;

    public AgendaResponseCallback(ConductSMCAgenda agenda, int mode) {
        this.mode = mode;
        this.agenda = agenda;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0: {
                // The dialog is closed only while it is showing and the activity isn't finishing,
                // so dismiss is never called on a window that is being torn down.
                if (agenda.progressDialog != null && agenda.progressDialog.isShowing()) {
                    if (!agenda.isFinishing()) {
                        agenda.progressDialog.dismiss();
                    }
                }
                Resources resources;
                // The connection message is the default. The timeout test must come before the
                // IOException test because SocketTimeoutException is itself an IOException. For
                // example, a read timeout gives connection_time_out, an unreachable host (an
                // IOException) keeps please_connect_to_internet, and any other throwable gives
                // please_wait_for_some_time.
                int messageId = R.string.please_connect_to_internet;
                if (t instanceof SocketTimeoutException) {
                    agenda.getString(R.string.app_name);
                    resources = agenda.getResources();
                    messageId = R.string.connection_time_out;
                } else if (t instanceof IOException) {
                    agenda.getString(R.string.app_name);
                    resources = agenda.getResources();
                } else {
                    agenda.getString(R.string.app_name);
                    resources = agenda.getResources();
                    messageId = R.string.please_wait_for_some_time;
                }

                Utils.showDialogWithCallback(agenda, resources.getString(messageId), true);
                return;
            }
            // Same dismissal and throwable-to-message mapping as mode 0; only the flag passed to
            // the dialog below differs.
            default: {
                if (agenda.progressDialog != null && agenda.progressDialog.isShowing()) {
                    if (!agenda.isFinishing()) {
                        agenda.progressDialog.dismiss();
                    }
                }
                Resources resources;
                int messageId = R.string.please_connect_to_internet;
                if (t instanceof SocketTimeoutException) {
                    agenda.getString(R.string.app_name);
                    resources = agenda.getResources();
                    messageId = R.string.connection_time_out;
                } else if (t instanceof IOException) {
                    agenda.getString(R.string.app_name);
                    resources = agenda.getResources();
                } else {
                    agenda.getString(R.string.app_name);
                    resources = agenda.getResources();
                    messageId = R.string.please_wait_for_some_time;
                }

                Utils.showDialogWithCallback(agenda, resources.getString(messageId), false);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                if (agenda.progressDialog != null && agenda.progressDialog.isShowing()) {
                    if (!agenda.isFinishing()) {
                        agenda.progressDialog.dismiss();
                    }
                }
                try {
                    // The cast relies on the call returning CommonDynamicQuestionsResponse. A
                    // mismatch throws ClassCastException, which the catch at the end turns into
                    // the "try again" dialog.
                    CommonDynamicQuestionsResponse commonResponse = (CommonDynamicQuestionsResponse) response.body();
                    if (commonResponse != null && commonResponse.getResponseCode() != null) {
                        // Codes are compared as strings, ignoring case. A 200 with a null or empty
                        // question list returns without showing anything, so the screen stays as
                        // it was.
                        if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            ArrayList<CommonQuestion> formDetails = new ArrayList<>();
                            formDetails = commonResponse.getLanguagesList();
                            if (formDetails != null && !formDetails.isEmpty()) {
                                ComposeView composeView = agenda.composeView;
                                // The whole response is serialised back to JSON, not just the
                                // question list. InfraFormContent receives that JSON and the
                                // activity.
                                String jsonString = (new Gson()).toJson(commonResponse);
                                InfraFormContent formContent = new InfraFormContent(jsonString, agenda);
                                // The form content is wrapped as a composable lambda and replaces
                                // whatever the ComposeView showed before.
                                composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, formContent));
                            }
                            return;
                        }

                        // 205 shows the server message in a dialog that only dismisses.
                        if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(agenda, commonResponse.getResponseMessage());
                            return;
                        }

                        // 302 shows the server message with a retry option.
                        if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                            agenda.getString(R.string.app_name);
                            Utils.showDialogRetry(agenda, commonResponse.getResponseMessage());
                            return;
                        }

                        // Any other code shows the server's message, or the generic unknown-error
                        // text when the message is null.
                        String errorMessage;
                        if (commonResponse.getResponseMessage() != null) {
                            agenda.getString(R.string.app_name);
                            errorMessage = commonResponse.getResponseMessage();
                        } else {
                            agenda.getString(R.string.app_name);
                            errorMessage = agenda.getResources().getString(R.string.unknown_error_occurred);
                        }

                        Utils.showDialogWithCallback(agenda, errorMessage, true);
                        return;
                    }

                    // Reached when the body is null, which Retrofit returns for non-2xx HTTP
                    // statuses, or when the body has no response code.
                    agenda.getString(R.string.app_name);
                    String errorMessage = agenda.getResources().getString(R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(agenda, errorMessage, true);
                    return;
                } catch (Exception e) {
                    agenda.getString(R.string.app_name);
                    String errorMessage = agenda.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(agenda, errorMessage, true);
                    return;
                }
            }
            default: {
                if (agenda.progressDialog != null && agenda.progressDialog.isShowing()) {
                    if (!agenda.isFinishing()) {
                        agenda.progressDialog.dismiss();
                    }
                }
                try {
                    // A mismatched body type throws here and lands in the catch below.
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if (commonResponse != null && commonResponse.getResponseCode() != null) {
                        if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            new TypedHolder(11);
                            // The success alert offers only "yes"; its handler receives this
                            // callback and the dialog.
                            Dialog dialog = TypedHolder.showCustomAlert(agenda, "Details submitted successfully");
                            // With a transparent window background, only the custom alert
                            // layout shows.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button yesButton = (Button) dialog.findViewById(R.id.yes);
                            View viewId = dialog.findViewById(R.id.no);
                            ((Button) viewId).setVisibility(View.GONE);
                            yesButton.setOnClickListener(new ClickActionHandler(26, this, dialog));
                            return;
                        }

                        if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(agenda, commonResponse.getResponseMessage());
                            return;
                        }

                        if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                            agenda.getString(R.string.app_name);
                            Utils.showDialogRetry(agenda, commonResponse.getResponseMessage());
                            return;
                        }

                        String errorMessage;
                        if (commonResponse.getResponseMessage() != null) {
                            agenda.getString(R.string.app_name);
                            errorMessage = commonResponse.getResponseMessage();
                        } else {
                            agenda.getString(R.string.app_name);
                            errorMessage = agenda.getResources().getString(R.string.unknown_error_occurred);
                        }

                        // Same fallback as mode 0, but the flag is false.
                        Utils.showDialogWithCallback(agenda, errorMessage, false);
                        return;
                    }

                    agenda.getString(R.string.app_name);
                    String errorMessage = agenda.getResources().getString(R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(agenda, errorMessage, false);
                    return;
                } catch (Exception e) {
                    agenda.getString(R.string.app_name);
                    String errorMessage = agenda.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(agenda, errorMessage, false);
                    return;
                }
            }
        }
    }
}
