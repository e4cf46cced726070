/*
 * Handles the Retrofit replies for TarlThreetoFiveActivityTwo, with the action value choosing how
 * the body is read. The load path casts the body to CommonDynamicQuestionsResponse and fills the
 * activity's compose view, while the submission path casts it to CommonResponse. Both paths first
 * dismiss the activity's progress dialog. They then branch on the response code, compared ignoring
 * case: "200" succeeds, "205" and "302" show the server message through Utils dialogs, and
 * anything else shows an error. On the load path, every failure also hides the submit button.
 */
package app.assessment.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.tarl.TarlThreetoFiveActivityTwo;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.dialogs.TypedHolder;
import app.ui.InfraFormContent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies of TarlThreetoFiveActivityTwo, as FlnAssessmentTwoCallback for the FLN form: action 0 is
 * the form load (shown in the compose view), any other the submission (its success dialog's yes
 * goes to ActionClickListener kind 9, back to the school list).
 */
public final class TarlTwoCallback implements Callback {
    /**
     * Besides picking the reply branch, this decides the last argument of showDialogWithCallback:
     * true only when it is 0.
     */
    public final int action;
    public final TarlThreetoFiveActivityTwo activity;

    public TarlTwoCallback(TarlThreetoFiveActivityTwo activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Skips the dismiss when the dialog was never created, is already hidden, or the activity is
     * finishing.
     */
    private void dismissProgress() {
        Dialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed load leaves nothing to submit.
        if (action == 0) {
            activity.submitButton.setVisibility(View.GONE);
        }
        dismissProgress();
        // The timeout test must come first, because SocketTimeoutException is a subclass of
        // IOException and would otherwise get the internet message.
        int message = t instanceof SocketTimeoutException ? R.string.connection_time_out
                : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
        Utils.showDialogWithCallback(activity, activity.getResources().getString(message), action == 0);
    }

    @Override
    public void onResponse(Call call, Response response) {
        dismissProgress();
        if (action == 0) {
            try {
                CommonDynamicQuestionsResponse data = (CommonDynamicQuestionsResponse) response.body();
                // A null body yields a null code, which falls through to the generic branch.
                String code = data == null ? null : data.getResponseCode();
                if (code != null && code.equalsIgnoreCase("200")) {
                    // A 200 reply with a null or empty languages list counts as no data for the
                    // school, so there is nothing to submit.
                    if (data.getLanguagesList() == null || data.getLanguagesList().isEmpty()) {
                        activity.submitButton.setVisibility(View.GONE);
                        new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name)
                                .setMessage("No data available for this school").setPositiveButton("Ok", null).show();
                    } else {
                        activity.submitButton.setVisibility(View.VISIBLE);
                        // The whole response is serialized back to JSON with Gson and handed,
                        // together with the activity, to the form content that the compose view
                        // renders.
                        InfraFormContent formContent = new InfraFormContent(new Gson().toJson(data), activity);
                        activity.composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, formContent));
                    }
                } else if (code != null && code.equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(activity, data.getResponseMessage());
                } else if (code != null && code.equalsIgnoreCase("302")) {
                    Utils.showDialogRetry(activity, data.getResponseMessage());
                } else {
                    activity.submitButton.setVisibility(View.GONE);
                    // Short-circuiting on a null code keeps data.getResponseMessage() from running
                    // when data itself is null.
                    String message = code == null || data.getResponseMessage() == null
                            ? activity.getResources().getString(R.string.unknown_error_occurred) : data.getResponseMessage();
                    Utils.showDialogWithCallback(activity, message, true);
                }
            } catch (Exception e) {
                // Any exception, such as a body of another type failing the cast, hides the submit
                // button and shows the generic retry message.
                activity.submitButton.setVisibility(View.GONE);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
            // Returning here keeps load replies out of the submission handling below.
            return;
        }
        try {
            CommonResponse data = (CommonResponse) response.body();
            String code = data == null ? null : data.getResponseCode();
            if (code != null && code.equalsIgnoreCase("200")) {
                new TypedHolder(11);
                Dialog dialog = TypedHolder.showCustomAlert(activity, data.getResponseMessage());
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The no button is hidden, so yes is the only action, and it gets both this
                // callback and the dialog.
                Button yes = dialog.findViewById(R.id.yes);
                ((Button) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                yes.setOnClickListener(new ActionClickListener(9, this, dialog));
            } else if (code != null && code.equalsIgnoreCase("205")) {
                Utils.showDialogDismiss(activity, data.getResponseMessage());
            } else if (code != null && code.equalsIgnoreCase("302")) {
                Utils.showDialogRetry(activity, data.getResponseMessage());
            } else {
                String message = code == null || data.getResponseMessage() == null
                        ? activity.getResources().getString(R.string.unknown_error_occurred) : data.getResponseMessage();
                // Unlike the load path, error dialogs after a submission pass false.
                Utils.showDialogWithCallback(activity, message, false);
            }
        } catch (Exception e) {
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }
}
