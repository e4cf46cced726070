/*
 * Retrofit callback shared by two GnanPrakasActivity requests, with the case index choosing how
 * the body is read. Index 0 expects a CommonDynamicQuestionsResponse: on code "200" it refills the
 * activity's language and option lists and renders a form in the activity's ComposeView. Any other
 * index expects a CommonResponse and, on "200", shows the server message in a single-button
 * dialog. Both cases close the progress dialog first. They then handle other outcomes the same
 * way: "205" shows a dismiss dialog, "302" a retry dialog, any other code with a message shows
 * that message, and a missing body or code shows an unknown-error dialog.
 */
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

public final class GnanPrakasResponseCallback implements retrofit2.Callback {
    /**
     * 0 selects handling of the questions response; any other value selects handling of the
     * submission response.
     */
    public final int caseIndex;
    /**
     * Screen whose progress dialog, lists and ComposeView this callback updates.
     */
    public final GnanPrakasActivity activity;


    public GnanPrakasResponseCallback(GnanPrakasActivity gnanPrakasActivity, int i) {
        this.caseIndex = i;
        this.activity = gnanPrakasActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        int i;
        // Both branches do the same thing. SocketTimeoutException is a subclass of IOException, so
        // it must be tested first or a timeout would be reported as a missing connection.
        switch (caseIndex) {
            case 0:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    i = com.ap.schoolattendance.R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    i = com.ap.schoolattendance.R.string.please_connect_to_internet;
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    // Any non-I/O failure, such as a conversion error, falls to a generic
                    // wait-and-retry message.
                    i = com.ap.schoolattendance.R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(activity, activity.getResources().getString(i), true);
                break;
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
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
                Utils.showDialogWithCallback(activity, activity.getResources().getString(i), true);
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call , Response response) {
        switch (caseIndex) {
            case 0:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // Retrofit returns a null body for non-2xx responses, which this line catches
                    // along with a missing code. A body of another type throws ClassCastException,
                    // which goes to the catch below.
                    CommonDynamicQuestionsResponse common = (CommonDynamicQuestionsResponse) response.body();
                    if (common == null || common.getResponseCode() == null) {
                        activity.getString(R.string.app_name);
                        String string = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, string, true);
                        return;
                    } else if (common.getResponseCode().equalsIgnoreCase("200")) {
                        // The lists are replaced instead of appended to, so a repeated response
                        // does not duplicate languages or options.
                        activity.languagesList = new ArrayList<>();
                        activity.optionList = new ArrayList<>();
                        if (common.getLanguagesList() != null && !common.getLanguagesList().isEmpty()) {
                            activity.languagesList.addAll(common.getLanguagesList());
                        }
                        if (common.getOptionList() != null && !common.getOptionList().isEmpty()) {
                            activity.optionList.addAll(common.getOptionList());
                        }
                        ComposeView composeView = activity.composeView;
                        // The full response is serialised back to JSON, and the form content
                        // receives that string rather than the object.
                        String jsonString = new Gson().toJson(common);

                        // Throws if the activity has no ComposeView yet. The catch below turns
                        // that into the generic error dialog.
                        Intrinsics.checkNotNullParameter(composeView, "composeView");
                        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
                        // InfraFormContent receives the JSON string and the activity as the form's
                        // content.
                        InfraFormContent baselineComposable = new InfraFormContent(jsonString, activity);
                        // setContent replaces whatever the view showed before, so each "200"
                        // response rebuilds the form from the newest data.
                        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, baselineComposable));
                        return;
                    } else if (common.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(activity, common.getResponseMessage());
                        return;
                    } else if (common.getResponseCode().equalsIgnoreCase("302")) {
                        activity.getString(R.string.app_name);
                        Utils.showDialogRetry(activity, common.getResponseMessage());
                        return;
                    } else if (common.getResponseCode().equalsIgnoreCase("305") || common.getResponseMessage() != null) {
                        activity.getString(R.string.app_name);
                        String responseMessage = common.getResponseMessage();
                        Utils.showDialogWithCallback(activity, responseMessage, true);
                        return;
                    } else {
                        activity.getString(R.string.app_name);
                        String string2 = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, string2, true);
                        return;
                    }
                } catch (Exception e) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // A cast to a different response type than case 0; the two requests return
                    // different body classes.
                    CommonResponse response3 = (CommonResponse) response.body();
                    if (response3 == null || response3.getResponseCode() == null) {
                        activity.getString(R.string.app_name);
                        String string3 = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, string3, true);
                        return;
                    } else if (response3.getResponseCode().equalsIgnoreCase("200")) {
                        // Success shows the server's own message. The "no" button is hidden, and
                        // the "yes" button receives a DialogClickListener built with index 23,
                        // this callback and the dialog.
                        new TypedHolder(11);
                        Dialog z10 = TypedHolder.createAlertDialog(activity, response3.getResponseMessage());
                        z10.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        Button button = (Button) z10.findViewById(R.id.yes);
                        ((Button) z10.findViewById(R.id.no)).setVisibility(View.GONE);
                        button.setOnClickListener(new DialogClickListener(23, this, z10));
                        return;
                    } else if (response3.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(activity, response3.getResponseMessage());
                        return;
                    } else if (response3.getResponseCode().equalsIgnoreCase("302")) {
                        activity.getString(R.string.app_name);
                        Utils.showDialogRetry(activity, response3.getResponseMessage());
                        return;
                    } else if (response3.getResponseMessage() != null) {
                        activity.getString(R.string.app_name);
                        String responseMessage2 = response3.getResponseMessage();
                        Utils.showDialogWithCallback(activity, responseMessage2, true);
                        return;
                    } else {
                        activity.getString(R.string.app_name);
                        String string4 = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, string4, true);
                        return;
                    }
                } catch (Exception unused) {
                    activity.getString(R.string.app_name);
                    String string5 = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, string5, true);
                    return;
                }
        }
    }
}
