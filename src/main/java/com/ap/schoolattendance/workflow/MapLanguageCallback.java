/*
 * Retrofit callback for the screen that maps languages to a student; callbackType picks which
 * response it expects. Type 0 reads a GetLanguageResponse: it fills the activity's pending and
 * selected lists, sets the submit button's visibility from the submit flag, and hands the whole
 * response to a Compose form as JSON. Any other type reads a CommonResponse and, on success, shows
 * a custom alert whose OK button is wired back to this callback. Both types dismiss the activity's
 * progress dialog first and send the non-success codes 205, 302 and 305, unknown codes and network
 * failures to the shared Utils dialogs.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;

import app.ui.InfraFormContent;
import app.dialogs.TypedHolder;
import listeners.DialogClickListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.GetLanguageResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MapLanguageCallback implements Callback
{
    /**
     * Type 0 means the language list request; any other value means the submit-style request that
     * returns a CommonResponse.
     */
    public final int callbackType;

    /**
     * The screen this callback updates. Its progressDialog, submitButton, composeView and item
     * lists are written here.
     */
    public final MapLanguageToStudentActivity activity;

    public MapLanguageCallback(MapLanguageToStudentActivity activity, int callbackType)
    {
        super();

        this.callbackType= callbackType;

        this.activity= activity;
    }

    @Override
    public void onFailure(Call call, Throwable e)
    {
        // Both branches handle failure the same way, so the type only matters in onResponse.
        switch(callbackType)
        {
            case 0x0: {
                Dialog dialog;
                Resources resources;
                int stringResId;
                dialog= activity.progressDialog;

                // Dismisses only a progress dialog that exists, is showing and belongs to an
                // activity that is not finishing.
                if(dialog != null && dialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();

                // SocketTimeoutException is a subclass of IOException, so it must be tested first.
                // Otherwise a timeout would get the "connect to internet" message instead of the
                // timeout one.
                if(e instanceof SocketTimeoutException)
                {
                    activity.getString(R.string.app_name);
                    resources= activity.getResources();
                    stringResId= R.string.connection_time_out;
                }

                else if(e instanceof IOException)
                {
                    activity.getString(R.string.app_name);

                    resources= activity.getResources();
                    stringResId= R.string.please_connect_to_internet;
                }

                else
                {

                    activity.getString(R.string.app_name);
                    resources= activity.getResources();
                    stringResId= R.string.please_wait_for_some_time;
                }

                // The message is picked by exception type: a timeout gives connection_time_out,
                // other I/O errors give please_connect_to_internet, and anything else gives
                // please_wait_for_some_time.
                Utils.showDialogWithCallback(
                        activity,
                        resources.getString(stringResId),
                        true);
            }
            break;

            default: {
                Dialog dialog;
                Resources resources;
                int stringResId;
                dialog= activity.progressDialog;

                if(dialog != null && dialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();

                if(e instanceof SocketTimeoutException)
                {
                    activity.getString(R.string.app_name);
                    resources= activity.getResources();
                    stringResId= R.string.connection_time_out;
                }

                else if(e instanceof IOException)
                {
                    activity.getString(R.string.app_name);

                    resources= activity.getResources();
                    stringResId= R.string.please_connect_to_internet;
                }

                else
                {

                    activity.getString(R.string.app_name);
                    resources= activity.getResources();
                    stringResId= R.string.please_wait_for_some_time;
                }

                Utils.showDialogWithCallback(
                        activity,
                        resources.getString(stringResId),
                        true);
            }
            break;
        }
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        // In both branches the progress dialog is dismissed before the body is read, so the dialog
        // closes whatever the outcome. Every later failure, including a body of the wrong type
        // that fails the cast, lands in the catch and shows the generic retry message.
        switch(callbackType)
        {
            case 0x0: {
                final MapLanguageToStudentActivity ac1;
                ac1= activity;
                Dialog dialog;

                dialog= ac1.progressDialog;

                if(dialog != null && dialog.isShowing() && !ac1.isFinishing())
                    activity.progressDialog.dismiss();

                try {
                    String message;
                    GetLanguageResponse resObj;
                    resObj= (GetLanguageResponse)response.body();

                    // A null body or a null response code skips the code checks and goes to the
                    // unknown-error dialog. Codes are compared as strings, ignoring case.
                    if(resObj != null && resObj.getResponseCode() != null) {
                        if (resObj.getResponseCode().equalsIgnoreCase("200")) {

                            // Both lists are replaced rather than cleared, so a repeated load
                            // never adds to the previous results.
                            ac1.pendingItems = new ArrayList<>();

                            ac1.selectedItems = new ArrayList<>();


                            ac1.pendingValue = resObj.getIsSubmitFlag();

                            // A null or empty submit flag leaves the button's visibility as it
                            // was. "N", in any case, hides the button, and any other value shows
                            // it.
                            if (ac1.pendingValue != null && !ac1.pendingValue.equalsIgnoreCase("")) {

                                if (ac1.pendingValue.equalsIgnoreCase("N")) {
                                    ac1.submitButton.setVisibility(View.GONE);
                                } else
                                    ac1.submitButton.setVisibility(View.VISIBLE);

                            }

                            // ArrayList.addAll throws on a null collection, so a response without
                            // either list ends in the catch branch.
                            ac1.pendingItems.addAll(resObj.getLanguagesList());
                            ac1.selectedItems.addAll(resObj.getOptionList());

                            ComposeView composeView = ac1.composeView;
                            // The complete response, not only the two lists, is serialized to JSON
                            // and handed to the form content.
                            String jsonString = new Gson().toJson(resObj);
                            // Create an instance of the form's composable content
                            InfraFormContent composable = new InfraFormContent(jsonString,ac1);

                            // The content is itself the composable lambda setContent takes
                            composeView.setContent(composable);
                        } else if (resObj.getResponseCode().equalsIgnoreCase("205")) {
                            // Code 205 shows the server message through showDialogDismiss.
                            Utils.showDialogDismiss(ac1, resObj.getResponseMessage());
                        } else if (resObj.getResponseCode().equalsIgnoreCase("302")) {
                            ac1.getString(R.string.app_name);
                            // Code 302 shows the server message through showDialogRetry.
                            Utils.showDialogRetry(ac1, resObj.getResponseMessage());
                        } else if (resObj.getResponseCode().equalsIgnoreCase("305")) {
                            ac1.getString(R.string.app_name);
                            // Code 305 is the only branch that passes false as the last argument
                            // of showDialogWithCallback. Unknown codes, null bodies and exceptions
                            // all pass true.
                            Utils.showDialogWithCallback(ac1, resObj.getResponseMessage(), false);
                        } else {
                            // An unknown code shows the server message when there is one, and
                            // otherwise the unknown_error_occurred string.
                            if (resObj.getResponseMessage() != null) {
                                ac1.getString(R.string.app_name);
                                message = resObj.getResponseMessage();
                            } else {
                                ac1.getString(R.string.app_name);
                                message = ac1.getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(ac1, message, true);
                        }
                    }
                    else
                    {
                        ac1.getString(R.string.app_name);
                        message = ac1.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(ac1, message, true);
                    }
                } catch (Exception ex) {
                    ac1.getString(R.string.app_name);
                    Utils.showDialogWithCallback(ac1,
                            ac1.getResources().getString(R.string.Something_went_wrong_Please_Try_again),
                            true);
                }
            }
            break;

            default: {
                Dialog dialog;
                final MapLanguageToStudentActivity ac1;
                ac1= activity;
                dialog= ac1.progressDialog;

                if(dialog != null && dialog.isShowing() && !ac1.isFinishing())
                    activity.progressDialog.dismiss();

                try {
                    String message;
                    CommonResponse resObj;
                    resObj= (CommonResponse)response.body();

                    if(resObj != null && resObj.getResponseCode() != null) {
                        if (resObj.getResponseCode().equalsIgnoreCase("200")) {
                            // On success the server message is shown in a custom alert built by
                            // TypedHolder with type 0x0b.
                            TypedHolder typedHolder = new TypedHolder(0x0b);
                            Dialog dialog1 = typedHolder.showCustomAlert(activity, resObj.getResponseMessage());
                            // A ColorDrawable of 0x0 is fully transparent, so only the alert's own
                            // layout is visible around its content.
                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
                            Button okBtn = dialog1.findViewById(R.id.yes);
                            Button cancel = dialog1.findViewById(R.id.no);
                            // Hiding the "no" button leaves OK as the only way to act on the
                            // alert.
                            cancel.setVisibility(View.GONE);
                            // The OK button gets a DialogClickListener with code 0x1c that holds
                            // this callback and the alert, so the click can reach back to this
                            // activity.
                            okBtn.setOnClickListener(new DialogClickListener(
                                    0x1c,
                                    this,
                                    dialog1));

                        } else if (resObj.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(ac1, resObj.getResponseMessage());
                        } else if (resObj.getResponseCode().equalsIgnoreCase("302")) {
                            ac1.getString(R.string.app_name);
                            Utils.showDialogRetry(ac1, resObj.getResponseMessage());
                        } else if (resObj.getResponseCode().equalsIgnoreCase("305")) {
                            ac1.getString(R.string.app_name);
                            Utils.showDialogWithCallback(ac1, resObj.getResponseMessage(), false);
                        } else {
                            if (resObj.getResponseMessage() != null) {
                                ac1.getString(R.string.app_name);
                                message = resObj.getResponseMessage();
                            } else {
                                ac1.getString(R.string.app_name);
                                message = ac1.getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(ac1, message, true);
                            return;
                        }
                    }
                    else
                    {
                        ac1.getString(R.string.app_name);
                        message = ac1.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(ac1, message, true);
                    }
                } catch (Exception ex) {
                    ac1.getString(R.string.app_name);
                    Utils.showDialogWithCallback(ac1,
                            ac1.getResources().getString(R.string.Something_went_wrong_Please_Try_again),
                            true);
                }
            }
            break;
        }
    }
}
