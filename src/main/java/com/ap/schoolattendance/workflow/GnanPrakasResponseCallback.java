package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;
import app.dialogs.TypedHolder;
import listeners.DialogClickListener;
import app.ui.InfraFormContent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Retrofit callback for GnanPrakasActivity. caseIndex 0 expects a CommonDynamicQuestionsResponse
 * body; any other value expects a CommonResponse. A mismatched body fails the cast, which the
 * catch reports as "Something went wrong".
 */
public final class GnanPrakasResponseCallback implements retrofit2.Callback {
    public final int caseIndex;
    public final GnanPrakasActivity activity;


    public GnanPrakasResponseCallback(GnanPrakasActivity gnanPrakasActivity, int i) {
        this.caseIndex = i;
        this.activity = gnanPrakasActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        int i;
        switch (caseIndex) {
            case 0:
                GnanPrakasActivity gnanPrakasActivity = activity;

                if (gnanPrakasActivity.progressDialog != null && gnanPrakasActivity.progressDialog.isShowing() && !gnanPrakasActivity.isFinishing()) {
                    gnanPrakasActivity.progressDialog.dismiss();
                }
                // SocketTimeoutException is a subclass of IOException, so it must be tested first.
                // Otherwise a timeout would be reported as "please connect to internet".
                if (th instanceof SocketTimeoutException) {
                    gnanPrakasActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    i = com.ap.schoolattendance.R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    gnanPrakasActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    i = com.ap.schoolattendance.R.string.please_connect_to_internet;
                } else {
                    gnanPrakasActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    i = com.ap.schoolattendance.R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(gnanPrakasActivity, gnanPrakasActivity.getResources().getString(i), true);
                break;
            default:
                // The failure handling here is identical to case 0.
                GnanPrakasActivity gnanPrakasActivity2 = this.activity;

                if (gnanPrakasActivity2.progressDialog != null && gnanPrakasActivity2.progressDialog.isShowing() && !gnanPrakasActivity2.isFinishing()) {
                    gnanPrakasActivity2.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    gnanPrakasActivity2.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    gnanPrakasActivity2.getString(R.string.app_name);
                    i = R.string.please_connect_to_internet;
                } else {
                    gnanPrakasActivity2.getString(R.string.app_name);
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(gnanPrakasActivity2, gnanPrakasActivity2.getResources().getString(i), true);
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call , Response response) {
        switch (caseIndex) {
            case 0:
                GnanPrakasActivity gnanPrakasActivity = activity;
                android.app.Activity context = gnanPrakasActivity;
                if (gnanPrakasActivity.progressDialog != null && gnanPrakasActivity.progressDialog.isShowing() && !gnanPrakasActivity.isFinishing()) {
                    gnanPrakasActivity.progressDialog.dismiss();
                }
                try {
                    // Retrofit gives a null body for unsuccessful HTTP responses. A null body and
                    // a missing response code both end in the unknown-error dialog.
                    CommonDynamicQuestionsResponse common = (CommonDynamicQuestionsResponse) response.body();
                    if (common == null || common.getResponseCode() == null) {
                        gnanPrakasActivity.getString(R.string.app_name);
                        String string = gnanPrakasActivity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(context, string, true);
                        return;
                    } else if (common.getResponseCode().equalsIgnoreCase("200")) {
                        // The lists are replaced, not appended to, so reloading does not stack old
                        // entries. A null or empty list from the server leaves the matching list
                        // empty.
                        gnanPrakasActivity.languagesList = new ArrayList<>();
                        gnanPrakasActivity.optionList = new ArrayList<>();
                        if (common.getLanguagesList() != null && !common.getLanguagesList().isEmpty()) {
                            gnanPrakasActivity.languagesList.addAll(common.getLanguagesList());
                        }
                        if (common.getOptionList() != null && !common.getOptionList().isEmpty()) {
                            gnanPrakasActivity.optionList.addAll(common.getOptionList());
                        }
                        ComposeView composeView = gnanPrakasActivity.composeView;
                        // The full response is serialised back to JSON, and the form content
                        // receives that string rather than the object.
                        String jsonString = new Gson().toJson(common);

                        Intrinsics.checkNotNullParameter(composeView, "composeView");
                        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
                        InfraFormContent baselineComposable = new InfraFormContent(jsonString, gnanPrakasActivity);
                        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, baselineComposable));
                        return;
                    } else if (common.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(context, common.getResponseMessage());
                        return;
                    } else if (common.getResponseCode().equalsIgnoreCase("302")) {
                        gnanPrakasActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(context, common.getResponseMessage());
                        return;
                    } else if (common.getResponseCode().equalsIgnoreCase("305") || common.getResponseMessage() != null) {
                        gnanPrakasActivity.getString(R.string.app_name);
                        String responseMessage = common.getResponseMessage();
                        Utils.showDialogWithCallback(context, responseMessage, true);
                        return;
                    } else {
                        gnanPrakasActivity.getString(R.string.app_name);
                        String string2 = gnanPrakasActivity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(context, string2, true);
                        return;
                    }
                } catch (Exception e) {
                    // Failures in reading the body or building the content all show the generic
                    // retry message.
                    gnanPrakasActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(context, gnanPrakasActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            default:
                GnanPrakasActivity gnanPrakasActivity2 = activity;

                if (gnanPrakasActivity2.progressDialog != null && gnanPrakasActivity2.progressDialog.isShowing() && !gnanPrakasActivity2.isFinishing()) {
                    gnanPrakasActivity2.progressDialog.dismiss();
                }
                try {
                    CommonResponse response3 = (CommonResponse) response.body();
                    if (response3 == null || response3.getResponseCode() == null) {
                        gnanPrakasActivity2.getString(R.string.app_name);
                        String string3 = gnanPrakasActivity2.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(gnanPrakasActivity2, string3, true);
                        return;
                    } else if (response3.getResponseCode().equalsIgnoreCase("200")) {
                        // On success, a single-button dialog shows the server message. "yes" is
                        // handled by DialogClickListener case 23 with this callback.
                        new TypedHolder(11);
                        Dialog z10 = TypedHolder.createAlertDialog(gnanPrakasActivity2, response3.getResponseMessage());
                        z10.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        Button button = (Button) z10.findViewById(R.id.yes);
                        ((Button) z10.findViewById(R.id.no)).setVisibility(View.GONE);
                        button.setOnClickListener(new DialogClickListener(23, this, z10));
                        return;
                    } else if (response3.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(gnanPrakasActivity2, response3.getResponseMessage());
                        return;
                    } else if (response3.getResponseCode().equalsIgnoreCase("302")) {
                        gnanPrakasActivity2.getString(R.string.app_name);
                        Utils.showDialogRetry(gnanPrakasActivity2, response3.getResponseMessage());
                        return;
                    } else if (response3.getResponseMessage() != null) {
                        gnanPrakasActivity2.getString(R.string.app_name);
                        String responseMessage2 = response3.getResponseMessage();
                        Utils.showDialogWithCallback(gnanPrakasActivity2, responseMessage2, true);
                        return;
                    } else {
                        gnanPrakasActivity2.getString(R.string.app_name);
                        String string4 = gnanPrakasActivity2.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(gnanPrakasActivity2, string4, true);
                        return;
                    }
                } catch (Exception unused) {
                    gnanPrakasActivity2.getString(R.string.app_name);
                    String string5 = gnanPrakasActivity2.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(gnanPrakasActivity2, string5, true);
                    return;
                }
        }
    }
}
