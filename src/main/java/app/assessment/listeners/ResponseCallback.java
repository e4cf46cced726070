/*
 * Handles Retrofit results for the second observation screen, with one instance per request kind.
 * Kind 0 reads a CommonDynamicQuestionsResponse and renders its question form in the activity's
 * ComposeView. Every other kind reads a CommonResponse. Both paths dismiss the activity's progress
 * dialog and branch on the server's responseCode string: 200 is success, 205 and 302 get their own
 * dialogs, and other codes show the server message or a fallback text. Network failures map to a
 * timeout, no-connection or wait message.
 */
package app.assessment.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.tarl.ClassTeacherObservationActivityTwo;
import com.google.gson.Gson;

import app.callbacks.DialogClickListener2;
import app.dialogs.TypedHolder;
import app.ui.InfraFormContent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ResponseCallback implements Callback {
    /**
     * 0 selects the question-loading path in both callbacks; any other value selects the
     * CommonResponse path.
     */
    public final int kind;
    public final ClassTeacherObservationActivityTwo activity;

    public ResponseCallback(ClassTeacherObservationActivityTwo activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Default text: it is kept for a plain IOException and replaced for a timeout or any other
        // throwable.
        int messageId = R.string.please_connect_to_internet;
        ClassTeacherObservationActivityTwo activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The isFinishing check avoids dismissing a dialog on an activity that is already
                // being torn down. The same guard repeats before every dismiss in this class.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                Resources resources;
                // SocketTimeoutException is itself an IOException, so it must be tested first. If
                // the order were reversed, timeouts would show the connect-to-internet text.
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    resources = activity.getResources();
                    messageId = R.string.connection_time_out;
                } else {
                    // An IOException keeps the connect-to-internet message; any non-IO throwable
                    // becomes please_wait_for_some_time.
                    boolean z = th instanceof IOException;
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    if (z) {
                        resources = activity.getResources();
                    } else {
                        resources = activity.getResources();
                        messageId = R.string.please_wait_for_some_time;
                    }
                }
                Utils.showDialogWithCallback(activity, resources.getString(messageId), true);
                return;
            }

            default: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                Resources resources;
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    resources = activity.getResources();
                    messageId = R.string.connection_time_out;
                } else {
                    boolean z = th instanceof IOException;
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    if (z) {
                        resources = activity.getResources();
                    } else {
                        resources = activity.getResources();
                        messageId = R.string.please_wait_for_some_time;
                    }
                }
                // The only difference from the kind 0 failure path is false instead of true as the
                // last argument.
                Utils.showDialogWithCallback(activity, resources.getString(messageId), false);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ClassTeacherObservationActivityTwo activity = this.activity;
        switch (this.kind) {
            case 0:
                try {
                    // The cast assumes this instance was enqueued on a call whose body type is
                    // CommonDynamicQuestionsResponse. A mismatch throws ClassCastException, which
                    // the catch below turns into the Something went wrong dialog.
                    CommonDynamicQuestionsResponse commonDynamicQuestionsResponse = (CommonDynamicQuestionsResponse) response.body();
                    // Putting the literal first keeps a null responseCode from throwing. A null
                    // body (Retrofit gives one for non-2xx statuses) fails every test below and
                    // ends with the unknown-error text.
                    if (commonDynamicQuestionsResponse != null && "200".equalsIgnoreCase(commonDynamicQuestionsResponse.getResponseCode())) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // A missing or empty languagesList is treated as having no baseline data,
                        // so a blocking dialog replaces the form.
                        if (commonDynamicQuestionsResponse.getLanguagesList() == null || commonDynamicQuestionsResponse.getLanguagesList().size() == 0) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            // setCancelable(false) leaves Ok as the only way out; its
                            // DialogClickListener2 with code 14 receives this callback.
                            new AlertDialog.Builder(activity).setCancelable(false).setTitle(com.ap.schoolattendance.R.string.app_name).setMessage("No baseline data available for this student").setPositiveButton("Ok", new DialogClickListener2(this, 14)).show();
                        } else {
                            // The submit button becomes visible only once there are questions to
                            // answer.
                            activity.submitButton.setVisibility(View.VISIBLE);
                            activity.composeView.invalidate();
                            ComposeView composeView = activity.composeView;
                            // The whole body is serialized back to JSON because InfraFormContent
                            // takes the form definition as a string together with the activity.
                            String json = new Gson().toJson(response.body());
                            Intrinsics.checkNotNullParameter(composeView, "composeView");
                            Intrinsics.checkNotNullParameter(json, "jsonString");
                            InfraFormContent content = new InfraFormContent(json, activity);
                            // setContent replaces whatever the ComposeView showed before, so
                            // loading again shows only the latest questions.
                            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, content));
                        }
                    } else if (commonDynamicQuestionsResponse != null && commonDynamicQuestionsResponse.getResponseCode() != null && commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("205")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(activity, commonDynamicQuestionsResponse.getResponseMessage());
                    } else {
                        String responseMessage;
                        // 209 shows the server message as it stands and shares the
                        // showDialogWithCallback call at the end of this block.
                        if (commonDynamicQuestionsResponse != null && commonDynamicQuestionsResponse.getResponseCode() != null && commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("209")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = commonDynamicQuestionsResponse.getResponseMessage();
                        } else if (commonDynamicQuestionsResponse != null && commonDynamicQuestionsResponse.getResponseCode() != null && commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, commonDynamicQuestionsResponse.getResponseMessage());
                            return;
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            // The unknown-error text is used when the body, its code or its
                            // message is missing. Example: code "500" with message "Server busy"
                            // shows "Server busy".
                            if (commonDynamicQuestionsResponse == null || commonDynamicQuestionsResponse.getResponseCode() == null || commonDynamicQuestionsResponse.getResponseMessage() == null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                responseMessage = commonDynamicQuestionsResponse.getResponseMessage();
                            }
                        }
                        Utils.showDialogWithCallback(activity, responseMessage, true);
                    }
                } catch (Exception e) {
                    // Reached by any exception thrown while reading the body or building the form,
                    // including the body cast.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
                return;

            default: {
                // Unlike kind 0, this path dismisses the progress dialog up front, before the body
                // is examined.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // Same cast rule as kind 0: a body of another type ends in the catch below.
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    String responseMessage;
                    if (commonResponse != null && commonResponse.getResponseCode() != null) {
                        if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // On 200, a custom alert shows the server message with only the yes
                            // button. The ActionClickListener with code 7 gets this callback and
                            // the dialog, and the return keeps a second dialog from appearing.
                            new TypedHolder(11);
                            Dialog dialog = TypedHolder.showCustomAlert(activity, commonResponse.getResponseMessage());
                            // A transparent window background lets the custom layout's own shape
                            // show instead of the default dialog frame.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            AppCompatButton appCompatButton = (AppCompatButton) dialog.findViewById(R.id.yes);
                            ((AppCompatButton) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                            appCompatButton.setOnClickListener(new ActionClickListener(7, this, dialog));
                            return;
                        }
                        if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, commonResponse.getResponseMessage());
                            return;
                        }
                        if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, commonResponse.getResponseMessage());
                            return;
                        }
                        // Codes other than 200, 205 and 302 show the server message when present,
                        // and the unknown-error text otherwise.
                        if (commonResponse.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = commonResponse.getResponseMessage();
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        // A null body or a null code lands here, including any non-2xx HTTP
                        // status, for which Retrofit gives no body.
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // false is passed here, as in the failure path for this kind.
                    Utils.showDialogWithCallback(activity, responseMessage, false);
                } catch (Exception e2) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    // Covers any exception while reading the body or building the dialogs,
                    // including a ClassCastException from the cast above.
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
                return;
            }
        }
    }
}
