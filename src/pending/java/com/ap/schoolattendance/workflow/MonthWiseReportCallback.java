/*
 * Retrofit callback for NotificationMonthWiseReportActivity: kind 0 handles the month-wise report
 * response, and any other kind handles a recipient-data response. Each callback first dismisses
 * the activity's progress dialog, then shows one outcome chosen from the server's responseCode
 * string. "205" goes to showDialogDismiss and "302" to showDialogRetry; any other code shows the
 * server message or a generic unknown-error text. Transport failures map to timeout, no-internet
 * or try-later messages. A successful report is stored on the activity and bound to monthReportRv
 * through Adapters.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.NotificationMonthWiseResponse;
import com.ap.schoolattendance.beans.NotificationRecipentDataResponse;
import com.ap.schoolattendance.utils.Utils;

import adapters.Adapters;
import app.dialogs.TypedHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MonthWiseReportCallback implements Callback {
    /**
     * A value of 0 casts the body to NotificationMonthWiseResponse; any other value casts it to
     * NotificationRecipentDataResponse.
     */
    public final int kind;
    public final NotificationMonthWiseReportActivity activity;

    public MonthWiseReportCallback(NotificationMonthWiseReportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onFailure(Call call, Throwable th) {
        switch (this.kind) {
            case 0:
                this.activity.progressDialog.dismiss();
                // SocketTimeoutException is tested first because it is itself an IOException;
                // tested second, a timeout would get the no-internet text.
                Utils.showDialogForContext(this.activity, this.activity.getString(th instanceof SocketTimeoutException ? R.string.connection_time_out : th instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time));
                return;
            default:
                this.activity.progressDialog.dismiss();
                NotificationMonthWiseReportActivity messagesActivity = this.activity;
                messagesActivity.getString(R.string.app_name);
                NotificationMonthWiseReportActivity messagesActivity2 = this.activity;
                // Same throwable-to-message mapping as kind 0, shown through
                // showDialogWithCallback with false.
                Utils.showDialogWithCallback(messagesActivity2, th instanceof SocketTimeoutException ? messagesActivity2.getString(R.string.connection_time_out) : th instanceof IOException ? messagesActivity2.getString(R.string.please_connect_to_internet) : messagesActivity2.getString(R.string.please_wait_for_some_time), false);
                return;
        }
    }

    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                this.activity.progressDialog.dismiss();
                try {
                    // Retrofit gives a null body for non-2xx HTTP statuses, so such responses only
                    // close the progress dialog on this path.
                    if (response.body() != null) {
                        String str;
                        // Codes are strings compared ignoring case. A null code matches none of
                        // 200, 205 or 302 and reaches the message fallback.
                        if (((NotificationMonthWiseResponse) response.body()).getResponseCode() == null || !((NotificationMonthWiseResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                            if (((NotificationMonthWiseResponse) response.body()).getResponseCode() == null || !((NotificationMonthWiseResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                                if (((NotificationMonthWiseResponse) response.body()).getResponseCode() == null || !((NotificationMonthWiseResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                                    // Fallback for any other code: the server message if present,
                                    // otherwise unknown_error_occurred, shown with true, unlike
                                    // the recipient branch.
                                    if (response.body() == null || ((NotificationMonthWiseResponse) response.body()).getResponseMessage() == null) {
                                        this.activity.getString(R.string.app_name);
                                        str = this.activity.getString(R.string.unknown_error_occurred);
                                    } else {
                                        this.activity.getString(R.string.app_name);
                                        str = ((NotificationMonthWiseResponse) response.body()).getResponseMessage();
                                    }
                                    Utils.showDialogWithCallback(this.activity, str, true);
                                    return;
                                }
                                this.activity.getString(R.string.app_name);
                                Utils.showDialogRetry(this.activity, ((NotificationMonthWiseResponse) response.body()).getResponseMessage());
                                return;
                            }
                            Utils.showDialogDismiss(this.activity, ((NotificationMonthWiseResponse) response.body()).getResponseMessage());
                            return;
                        }
                        // On code 200, reportItems ends up as whatever getMonthWiseDetails
                        // returns, possibly null; the next check handles that.
                        this.activity.reportItems = new ArrayList();
                        this.activity.reportItems = ((NotificationMonthWiseResponse) response.body()).getMonthWiseDetails();
                        // Null or empty details show no_data_found instead of binding an empty
                        // list.
                        if (this.activity.reportItems == null || this.activity.reportItems.size() <= 0) {
                            this.activity.getString(R.string.app_name);
                            str = this.activity.getResources().getString(R.string.no_data_found);
                            Utils.showDialogWithCallback(this.activity, str, true);
                        } else {
                            // The adapter is created with type 6 over reportItems, and its owner
                            // is set to the activity before it is attached to monthReportRv.
                            Adapters adapters = new Adapters(this.activity, this.activity.reportItems, 6);
                            this.activity.monthReportRv.setLayoutManager(new LinearLayoutManager(this.activity));
                            adapters.owner = this.activity;
                            this.activity.monthReportRv.setAdapter(adapters);
                        }
                    }
                    return;
                } catch (Exception e2) {
                    // Any exception while reading the body shows an alert with only the yes
                    // button, whose click goes to RowAndDialogClickListener type 28 with this
                    // callback and the dialog.
                    new TypedHolder(11);
                    NotificationMonthWiseReportActivity messagesActivity = this.activity;
                    Dialog alertDialog = TypedHolder.showCustomAlert(messagesActivity, messagesActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                    Button btnOk = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(0, alertDialog.getWindow(), alertDialog, R.id.yes);
                    ((Button) alertDialog.findViewById(R.id.no)).setVisibility(8);
                    btnOk.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(28, this, alertDialog));
                    return;
                }
            default:
                this.activity.progressDialog.dismiss();
                // The body is read once here. A null body skips every code check and shows
                // unknown_error_occurred.
                NotificationRecipentDataResponse notificationRecipentDataResponse = (NotificationRecipentDataResponse) response.body();
                try {
                    String unknown_error_occurred;
                    if (notificationRecipentDataResponse != null) {
                        // For recipient data, code 200 shows the server message through
                        // showErrorDialog and updates nothing else.
                        if (notificationRecipentDataResponse.getResponseCode() != null && notificationRecipentDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                            Utils.showErrorDialog(this.activity, notificationRecipentDataResponse.getResponseMessage());
                            return;
                        } else if (notificationRecipentDataResponse.getResponseCode() != null && notificationRecipentDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(this.activity, notificationRecipentDataResponse.getResponseMessage());
                            return;
                        } else if (notificationRecipentDataResponse.getResponseCode() == null || !notificationRecipentDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (notificationRecipentDataResponse.getResponseMessage() != null) {
                                this.activity.getString(R.string.app_name);
                                unknown_error_occurred = notificationRecipentDataResponse.getResponseMessage();
                            } else {
                                this.activity.getString(R.string.app_name);
                                unknown_error_occurred = this.activity.getString(R.string.unknown_error_occurred);
                            }
                        } else {
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogRetry(this.activity, notificationRecipentDataResponse.getResponseMessage());
                            return;
                        }
                    } else {
                        this.activity.getString(R.string.app_name);
                        unknown_error_occurred = this.activity.getString(R.string.unknown_error_occurred);
                    }
                    // Shown with false, unlike the true used by the month-wise fallback.
                    Utils.showDialogWithCallback(this.activity, unknown_error_occurred, false);
                    return;
                } catch (Exception e3) {
                    // Any exception while reading the recipient response ends in a generic
                    // try-again message.
                    this.activity.getString(R.string.app_name);
                    NotificationMonthWiseReportActivity messagesActivity = this.activity;
                    Utils.showDialogWithCallback(messagesActivity, messagesActivity.getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
        }
    }
}
