/*
 * Handles Retrofit responses for the conduct certificate screen, and the type given at
 * construction picks the body class. Type 0 reads a CommonDynamicQuestionsResponse and renders a
 * dynamic form; any other value reads a CommonResponse and builds the certificate PDF. Both
 * branches first dismiss the activity's progress dialog and then route on responseCode: 200
 * succeeds, 205 and 302 open the dismiss and retry dialogs with the server's message, and any
 * other code shows the server's message or a generic error. Failures are mapped to a message by
 * exception type.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import app.ui.InfraFormContent;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConductCertificateCallback implements Callback {
    /**
     * 0 for the questions call and any other value for the submission call; each call must be
     * paired with the matching type, because the type decides which class response.body() is cast
     * to.
     */
    public final int type;
    public final ConductCertificateSubmissionActivity activity;


    public ConductCertificateCallback(ConductCertificateSubmissionActivity activity, int type) {
	   this.type = type;
	   this.activity = activity;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
	   String string;
	   switch (this.type) {
		  case 0:
			 Dialog dialog = activity.progressDialog;
			 // Dismisses only while the dialog is still showing and the activity isn't finishing,
			 // so a response that arrives after the screen closes doesn't dismiss a dialog whose
			 // activity is being torn down.
			 if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
				activity.progressDialog.dismiss();
			 }
			 try {
				CommonDynamicQuestionsResponse commonDynamicQuestionsResponse = (CommonDynamicQuestionsResponse) response.body();
				// Retrofit returns a null body for a non-2xx HTTP status, so that case and a
				// missing code both end in the unknown-error message.
				if (commonDynamicQuestionsResponse == null || commonDynamicQuestionsResponse.getResponseCode() == null) {
				    activity.getString(R.string.app_name);
				    string = activity.getResources().getString(R.string.unknown_error_occurred);
				} else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("200")) {
				    // Both lists are replaced, not appended to, so a repeated load doesn't
				    // duplicate entries; a null or empty list from the server leaves its list
				    // empty.
				    activity.list = new ArrayList<>();
				    activity.imageList = new ArrayList<>();
				    if (commonDynamicQuestionsResponse.getLanguagesList() != null && !commonDynamicQuestionsResponse.getLanguagesList().isEmpty()) {
					   activity.list.addAll(commonDynamicQuestionsResponse.getLanguagesList());
				    }
				    if (commonDynamicQuestionsResponse.getOptionList() != null && !commonDynamicQuestionsResponse.getOptionList().isEmpty()) {
					   activity.imageList.addAll(commonDynamicQuestionsResponse.getOptionList());
				    }
				    ComposeView composeView = activity.composeView;
				    // The whole response is serialized back to JSON and passed with the activity
				    // to InfraFormContent, which becomes the compose view's content.
				    String json = new Gson().toJson(commonDynamicQuestionsResponse);
				    composeView.setContent(new InfraFormContent(json, activity));
				    return;
				} else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("205")) {
				    Utils.showDialogDismiss(activity, commonDynamicQuestionsResponse.getResponseMessage());
				    return;
				} else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("302")) {
				    activity.getString(R.string.app_name);
				    Utils.showDialogRetry(activity, commonDynamicQuestionsResponse.getResponseMessage());
				    return;
				} else if (commonDynamicQuestionsResponse.getResponseMessage() != null) {
				    activity.getString(R.string.app_name);
				    string = commonDynamicQuestionsResponse.getResponseMessage();
				} else {
				    activity.getString(R.string.app_name);
				    string = activity.getResources().getString(R.string.unknown_error_occurred);
				}
				// Reached only from the branches that set string; the 200, 205 and 302 branches
				// return before it.
				Utils.showDialogWithCallback(activity, string, false);
			 } catch (Exception e) {
				activity.getString(R.string.app_name);
				Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
			 }
			 return;
		  default:
			 Dialog dialog2 = activity.progressDialog;
			 if (dialog2 != null && dialog2.isShowing() && !activity.isFinishing()) {
				activity.progressDialog.dismiss();
			 }
			 try {
				CommonResponse commonResponse = (CommonResponse) response.body();
			 if (commonResponse == null || commonResponse.getResponseCode() == null) {
				activity.getString(R.string.app_name);
				string = activity.getResources().getString(R.string.unknown_error_occurred);
			 } else if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
				Toast.makeText(activity, "Certificate generated", Toast.LENGTH_SHORT).show();
				// The activity's static createCertificatePdf builds the PDF from the
				// CommonResponse after a short toast.
				ConductCertificateSubmissionActivity.createCertificatePdf(activity, commonResponse);
				return;
			 } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
				Utils.showDialogDismiss(activity, commonResponse.getResponseMessage());
				return;
			 } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
				activity.getString(R.string.app_name);
				Utils.showDialogRetry(activity, commonResponse.getResponseMessage());
				return;
			 } else if (commonResponse.getResponseMessage() != null) {
				activity.getString(R.string.app_name);
				string = commonResponse.getResponseMessage();
			 } else {
				activity.getString(R.string.app_name);
				string = activity.getResources().getString(R.string.unknown_error_occurred);
			 }
			 Utils.showDialogWithCallback(activity, string, false);
			} catch (Exception e) {
			 activity.getString(R.string.app_name);
			 Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
			}
			 return;
	   }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
	   int i;
	   switch (this.type) {
		  case 0:
			 Dialog dialog = activity.progressDialog;
			 if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
				activity.progressDialog.dismiss();
			 }
			 // SocketTimeoutException is a subclass of IOException, so it must be tested first; in
			 // the other order a timeout would show the connect-to-internet message.
			 if (th instanceof SocketTimeoutException) {
				activity.getString(R.string.app_name);
				i = R.string.connection_time_out;
			 } else if (th instanceof IOException) {
				activity.getString(R.string.app_name);
				i = R.string.please_connect_to_internet;
			 } else {
				activity.getString(R.string.app_name);
				i = R.string.please_wait_for_some_time;
			 }
			 Utils.showDialogWithCallback(activity, activity.getResources().getString(i), false);
			 return;
		  // Same steps as case 0, so the failure message doesn't depend on which call failed.
		  default:
			 Dialog dialog2 = activity.progressDialog;
			 if (dialog2 != null && dialog2.isShowing() && !activity.isFinishing()) {
				activity.progressDialog.dismiss();
			 }
			 if (th instanceof SocketTimeoutException) {
				activity.getString(R.string.app_name);
				i = R.string.connection_time_out;
			 } else if (th instanceof IOException) {
				activity.getString(R.string.app_name);
				i = R.string.please_connect_to_internet;
			 } else {
				activity.getString(R.string.app_name);
				i = R.string.please_wait_for_some_time;
			 }
			 Utils.showDialogWithCallback(activity, activity.getResources().getString(i), false);
			 return;
	   }
    }
}
