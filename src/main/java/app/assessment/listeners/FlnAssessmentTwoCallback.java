/*
 * Retrofit callback for the second FLN assessment screen: action 0 loads the assessment question
 * set and any other action submits the answers. Each path dismisses the progress dialog if it is
 * showing and the activity is not finishing, then turns the outcome into a dialog. A successful
 * load re-serializes the whole response body to JSON, renders it in the activity's ComposeView
 * through InfraFormContent and reveals the submit button; failed loads hide that button. Server
 * results are routed by response code, compared as text ignoring case: "200" is success, "205",
 * "209" and "302" get their own dialogs, and any other code shows the server message or a
 * fallback.
 */
package app.assessment.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityTwo;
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
import android.view.View;

public final class FlnAssessmentTwoCallback implements Callback {
  // 0: loading the assessment questions, otherwise: submitting the answers
  public final int action;
  public final FLNAssessmentActivityTwo activity;

  public FlnAssessmentTwoCallback(FLNAssessmentActivityTwo fLNAssessmentActivityTwo, int i) {
    this.action = i;
    this.activity = fLNAssessmentActivityTwo;
  }

  @Override // retrofit2.Callback
  public final void onFailure(Call call, Throwable t) {
    Resources resources;
    int i;
    if (action != 0) {
      Dialog dialog = activity.progressDialog;
      if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
        activity.progressDialog.dismiss();
      }
      // SocketTimeoutException is tested first because it is itself an IOException; in the other
      // order, timeouts would get the connect-to-internet message.
      if (t instanceof SocketTimeoutException) {
        activity.getString(R.string.app_name);
        resources = activity.getResources();
        i = R.string.connection_time_out;
      } else if (t instanceof IOException) {
        activity.getString(R.string.app_name);
        resources = activity.getResources();
        i = R.string.please_connect_to_internet;
      } else {
        activity.getString(R.string.app_name);
        resources = activity.getResources();
        // Any other throwable gets the please-wait message.
        i = R.string.please_wait_for_some_time;
      }
      Utils.showDialogWithCallback(activity, resources.getString(i), false);
      return;
    }
    // A failed load leaves no form to submit, so the button is hidden before the message is shown.
    activity.submitButton.setVisibility(View.GONE);
    Dialog dialog2 = activity.progressDialog;
    if (dialog2 != null && dialog2.isShowing() && !activity.isFinishing()) {
      activity.progressDialog.dismiss();
    }
    if (t instanceof SocketTimeoutException) {
      activity.getString(R.string.app_name);
      resources = activity.getResources();
      i = R.string.connection_time_out;
    } else if (t instanceof IOException) {
      activity.getString(R.string.app_name);
      resources = activity.getResources();
      i = R.string.please_connect_to_internet;
    } else {
      activity.getString(R.string.app_name);
      resources = activity.getResources();
      i = R.string.please_wait_for_some_time;
    }
    Utils.showDialogWithCallback(activity, resources.getString(i), true);
  }

  @Override // retrofit2.Callback
  public final void onResponse(Call call, Response response) {
    if (action == 0) {
      String message = "";
      try {
        // The cast assumes the call's body type is CommonDynamicQuestionsResponse; a mismatch
        // throws and ends in the catch below.
        CommonDynamicQuestionsResponse commonDynamicQuestionsResponse = (CommonDynamicQuestionsResponse) response.body();
        // Anything other than a non-null body with code "200" goes to the error routing, and each
        // test repeats the null guards because the body or its code may be null.
        if (commonDynamicQuestionsResponse == null || !"200".equalsIgnoreCase(commonDynamicQuestionsResponse.getResponseCode())) {
          // For 205 the server message is shown through showDialogDismiss and nothing else
          // changes.
          if (commonDynamicQuestionsResponse != null && commonDynamicQuestionsResponse.getResponseCode() != null && commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("205")) {
            Dialog dialog = activity.progressDialog;
            if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
              activity.progressDialog.dismiss();
            }
            Utils.showDialogDismiss(activity, commonDynamicQuestionsResponse.getResponseMessage());
          } else {
            // 209 sets the message and falls through to the shared dialog call after this chain,
            // leaving the submit button as it is; 302 returns right after its retry dialog.
            if (commonDynamicQuestionsResponse != null && commonDynamicQuestionsResponse.getResponseCode() != null && commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("209")) {
              Dialog dialog2 = activity.progressDialog;
              if (dialog2 != null && dialog2.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
              }
              activity.getString(R.string.app_name);
              message = commonDynamicQuestionsResponse.getResponseMessage();
            } else if (commonDynamicQuestionsResponse != null && commonDynamicQuestionsResponse.getResponseCode() != null && commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("302")) {
              Dialog dialog3 = activity.progressDialog;
              if (dialog3 != null && dialog3.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
              }
              activity.getString(R.string.app_name);
              Utils.showDialogRetry(activity, commonDynamicQuestionsResponse.getResponseMessage());
              return;
            } else {
              // Any other code or a null body hides submit and uses the server message, falling
              // back to the unknown-error text when the body, code or message is null.
              Dialog dialog4 = activity.progressDialog;
              if (dialog4 != null && dialog4.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
              }
              activity.submitButton.setVisibility(View.GONE);
              if (commonDynamicQuestionsResponse == null || commonDynamicQuestionsResponse.getResponseCode() == null || commonDynamicQuestionsResponse.getResponseMessage() == null) {
                activity.getString(R.string.app_name);
                message = activity.getResources().getString(R.string.unknown_error_occurred);
              } else {
                activity.getString(R.string.app_name);
                message = commonDynamicQuestionsResponse.getResponseMessage();
              }
            }
            // Reached only from the 209 branch and the catch-all branch, and both of them set
            // message first.
            Utils.showDialogWithCallback(activity, message, true);
          }
        } else {
          Dialog dialog5 = activity.progressDialog;
          if (dialog5 != null && dialog5.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
          }
          // A success with no languages counts as no data for this student: submit stays hidden
          // and a non-cancelable alert says so.
          if (commonDynamicQuestionsResponse.getLanguagesList() == null || commonDynamicQuestionsResponse.getLanguagesList().size() == 0) {
            Dialog dialog6 = activity.progressDialog;
            if (dialog6 != null && dialog6.isShowing() && !activity.isFinishing()) {
              activity.progressDialog.dismiss();
            }
            activity.submitButton.setVisibility(View.GONE);
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name).setMessage("No baseline data available for this student").setPositiveButton("Ok", new DialogClickListener2(this, 15)).show();
          } else {
            // Submit is shown only when a non-empty question set is about to be drawn.
            activity.submitButton.setVisibility(View.VISIBLE);
            activity.composeView.invalidate();
            ComposeView composeView = activity.composeView;
            // The whole response body, not just the languages list, is serialized and handed to
            // InfraFormContent, which becomes the ComposeView content.
            String jsonString = new Gson().toJson(response.body());
            Intrinsics.checkNotNullParameter(composeView, "composeView");
            Intrinsics.checkNotNullParameter(jsonString, "jsonString");
            InfraFormContent formContent = new InfraFormContent(jsonString, activity);
            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, formContent));
          }
        }
        return;
      } catch (Exception e) {
        Dialog dialog7 = activity.progressDialog;
        if (dialog7 != null && dialog7.isShowing() && !activity.isFinishing()) {
          activity.progressDialog.dismiss();
        }
        activity.submitButton.setVisibility(View.GONE);
        activity.getString(R.string.app_name);
        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        return;
      }
    }
    // Submit path: the progress dialog is dismissed before the body is read, so every outcome
    // below runs without it.
    Dialog dialog8 = activity.progressDialog;
    if (dialog8 != null && dialog8.isShowing() && !activity.isFinishing()) {
      activity.progressDialog.dismiss();
    }
    try {
      // As on the load path, a body of another type throws ClassCastException and is caught below.
      CommonResponse commonResponse = (CommonResponse) response.body();
      String message;
      // A null body or a null code counts as an unknown error.
      if (commonResponse == null || commonResponse.getResponseCode() == null) {
        activity.getString(R.string.app_name);
        message = activity.getResources().getString(R.string.unknown_error_occurred);
      } else {
        // For 200, a custom alert shows the server message with only its yes button; the yes click
        // goes to ActionClickListener along with this callback and the dialog.
        if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
          new TypedHolder(11);
          Dialog showCustomAlert = TypedHolder.showCustomAlert(activity, commonResponse.getResponseMessage());
          // A transparent window background leaves only the alert's own layout visible.
          showCustomAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          AppCompatButton appCompatButton = (AppCompatButton) showCustomAlert.findViewById(R.id.yes);
          ((AppCompatButton) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
          appCompatButton.setOnClickListener(new ActionClickListener(8, this, showCustomAlert));
          return;
        } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
          // 205 and 302 return after their own dialogs and skip the shared message dialog at the
          // end.
          Utils.showDialogDismiss(activity, commonResponse.getResponseMessage());
          return;
        } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
          activity.getString(R.string.app_name);
          Utils.showDialogRetry(activity, commonResponse.getResponseMessage());
          return;
        } else if (commonResponse.getResponseMessage() != null) {
          // Other codes show the server message when there is one, and the unknown-error text
          // otherwise.
          activity.getString(R.string.app_name);
          message = commonResponse.getResponseMessage();
        } else {
          activity.getString(R.string.app_name);
          message = activity.getResources().getString(R.string.unknown_error_occurred);
        }
      }
      // Shared exit for null bodies, null codes and unlisted codes.
      Utils.showDialogWithCallback(activity, message, false);
    } catch (Exception e) {
      activity.getString(R.string.app_name);
      Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
    }
  }
}
