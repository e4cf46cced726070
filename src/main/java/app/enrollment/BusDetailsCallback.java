/*
 * Handles the Retrofit responses for requests made from BusDetailsActivity, and the mode chosen at
 * construction decides how the body is read. Mode 0 reads the body as dynamic questions and, on
 * code "200" with languages present, turns it into a JSON string and renders it as a Compose form
 * in the activity's composeView. Any other mode reads a CommonResponse and shows a custom success
 * alert or an error dialog. Each branch first closes the activity's shared progressDialog, guarded
 * so it only closes while showing and while the activity is not finishing. Mode 0 passes true to
 * showDialogWithCallback and every other mode passes false.
 */
package app.enrollment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.yoga.BusDetailsActivity;
import com.google.gson.Gson;

import app.callbacks.DialogClickListener2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.dialogs.TypedHolder;
import app.ui.InfraFormContent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * Mode 0 handles the baseline questions of a student; any other mode handles a plain submission result.
 */
public final class BusDetailsCallback implements Callback {

    /**
     * Activity that owns the progressDialog, submitButton and composeView changed here, and that
     * anchors every dialog.
     */
    public final BusDetailsActivity activity;
    /**
     * 0 selects the questions branch; any other value, for example 1, falls to the default branch
     * in both callbacks.
     */
    public final int mode;

    public BusDetailsCallback(BusDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call call, Response response) {
        String message;
        switch (mode) {
            case 0:
                try {
                    CommonDynamicQuestionsResponse baseLineResponse = (CommonDynamicQuestionsResponse) response.body();
                    // Covers every case except a non-null code equal to "200" ignoring case; the
                    // inner checks then split "205", "209", "302" and everything else.
                    if (baseLineResponse == null || baseLineResponse.getResponseCode() == null || !baseLineResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // Code "205" shows a dismiss dialog with the server message and returns
                        // without reaching the shared dialog call below.
                        if (baseLineResponse != null && baseLineResponse.getResponseCode() != null && baseLineResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(activity, baseLineResponse.getResponseMessage());
                            return;
                        } else if (baseLineResponse != null && baseLineResponse.getResponseCode() != null && baseLineResponse.getResponseCode().equalsIgnoreCase("209")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // Code "209" does not return here but falls through to
                            // showDialogWithCallback with the server message.
                            message = baseLineResponse.getResponseMessage();
                        } else if (baseLineResponse != null && baseLineResponse.getResponseCode() != null && baseLineResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // Code "302" offers a retry dialog instead of the shared one.
                            Utils.showDialogRetry(activity, baseLineResponse.getResponseMessage());
                            return;
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            // A null body, code or message falls back to the unknown-error string;
                            // for example a null body shows unknown_error_occurred.
                            if (baseLineResponse == null || baseLineResponse.getResponseCode() == null || baseLineResponse.getResponseMessage() == null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = activity.getResources().getString(R.string.unknown_error_occurred);
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = baseLineResponse.getResponseMessage();
                            }
                        }
                        // Reached only for "209" and the fallback cases; "205" and "302" have
                        // already returned.
                        Utils.showDialogWithCallback(activity, message, true);
                        return;
                    }
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    // A "200" reply without languages counts as having no baseline data, so no
                    // form is built.
                    if (baseLineResponse.getLanguagesList() == null || baseLineResponse.getLanguagesList().size() == 0) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // Not cancellable, so the Ok button, handled by DialogClickListener2 with
                        // this callback and 20, is the only way to close it.
                        new AlertDialog.Builder(activity).setCancelable(false).setTitle(com.ap.schoolattendance.R.string.app_name).setMessage("No baseline data available for this student").setPositiveButton("Ok", new DialogClickListener2(this, 20)).show();
                        return;
                    }
                    // The submit button appears only once a form is rendered.
                    activity.submitButton.setVisibility(View.VISIBLE);
                    activity.composeView.invalidate();
                    ComposeView composeView = activity.composeView;
                    // The whole body is serialized again so InfraFormContent receives it as a JSON
                    // string together with the activity.
                    String str = new Gson().toJson(response.body());
                    // These checks throw if either value is null, and the catch below turns that
                    // into the generic error dialog.
                    Intrinsics.checkNotNullParameter(composeView, "composeView");
                    Intrinsics.checkNotNullParameter(str, "jsonString");
                    // Replaces any form content already set on the view with a form built from the
                    // new JSON.
                    composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, new InfraFormContent(str, activity)));
                    return;
                } catch (Exception e) {
                    // Any exception in this branch, including a failed cast, shows the generic
                    // try-again message.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            default:
                // Closed before the try, so no branch below needs to close it again.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    // A missing body or code, such as from a non-2xx reply, shows the
                    // unknown-error string.
                    if (commonResponse == null || commonResponse.getResponseCode() == null) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        message = activity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                        new TypedHolder(11);
                        // On success a custom alert shows the server message over a transparent
                        // window background. Its "no" button is hidden, so "yes" is the only
                        // button, and ActionClickListener with 18 handles it along with this
                        // callback and the dialog.
                        Dialog dialog = TypedHolder.showCustomAlert(activity, commonResponse.getResponseMessage());
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        AppCompatButton yesButton = (AppCompatButton) dialog.findViewById(R.id.yes);
                        ((AppCompatButton) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                        yesButton.setOnClickListener(new ActionClickListener(18, this, dialog));
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(activity, commonResponse.getResponseMessage());
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(activity, commonResponse.getResponseMessage());
                        return;
                    } else if (commonResponse.getResponseMessage() != null) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        message = commonResponse.getResponseMessage();
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        message = activity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // Non-zero modes pass false where mode 0 passes true.
                    Utils.showDialogWithCallback(activity, message, false);
                    return;
                } catch (Exception e) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        String str;
        switch (mode) {
            case 0:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (error instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    str = activity.getResources().getString(R.string.connection_time_out);
                } else if (error instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    str = activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    // Failures that are not IOExceptions ask the user to wait.
                    str = activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(activity, str, true);
                return;
            default:
                // Same mapping as mode 0; only the flag passed to showDialogWithCallback differs.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (error instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    str = activity.getResources().getString(R.string.connection_time_out);
                } else if (error instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    str = activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    str = activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(activity, str, false);
                return;
        }
    }
}
