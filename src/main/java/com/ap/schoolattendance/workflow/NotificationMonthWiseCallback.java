/*
 * Turns server replies for the month-wise notification report into list content or dialogs. Both
 * modes share the handling of non-success codes (205, 302, anything else), and onFailure maps the
 * exception type to a message. The activity's progress dialog is dismissed first on every reply
 * and failure.
 */
package com.ap.schoolattendance.workflow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.NotificationMonthWiseResponse;
import com.ap.schoolattendance.beans.NotificationRecipentDataResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.adapters.MultiViewTypeAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies for the month-wise notification report: mode 0 lists the month's notifications (each
 * topic notification with its resend action); any other mode is the server's record of a resent
 * notification, which ends the resend and clears its pages.
 */
public final class NotificationMonthWiseCallback implements Callback {
    public final NotificationMonthWiseReportActivity activity;
    public final int mode;

    public NotificationMonthWiseCallback(NotificationMonthWiseReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        String code, message;
        if (mode == 0) {
            NotificationMonthWiseResponse body = (NotificationMonthWiseResponse) response.body();
            // A null body, as Retrofit gives for a non-2xx status, leaves code and message null,
            // so no branch matches and the unknown-error text is shown.
            code = body == null ? null : body.getResponseCode();
            message = body == null ? null : body.getResponseMessage();
            if ("200".equalsIgnoreCase(code)) {
                activity.reportItems = body.getMonthWiseDetails();
                // An empty or missing month list shows the no-data dialog with true as its flag,
                // unlike the false used elsewhere, and sets no adapter.
                if (activity.reportItems == null || activity.reportItems.isEmpty()) {
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.no_data_found), true);
                    return;
                }
                activity.monthReportRv.setLayoutManager(new LinearLayoutManager(activity));
                activity.monthReportRv.setAdapter(new MultiViewTypeAdapter(activity, activity.reportItems, 6));
                return;
            }
        } else {
            NotificationRecipentDataResponse body = (NotificationRecipentDataResponse) response.body();
            code = body == null ? null : body.getResponseCode();
            message = body == null ? null : body.getResponseMessage();
            // Resend state is reset before the code is checked, so a failed resend also empties
            // the pending and selected items and sets pageIndex back to 0.
            activity.pendingList.clear();
            activity.selectedItems.clear();
            activity.pageIndex = 0;
            if ("200".equalsIgnoreCase(code)) {
                Utils.showDialogWithCallback(activity, message, false);
                return;
            }
        }
        if ("205".equalsIgnoreCase(code)) {
            Utils.showDialogDismiss(activity, message);
        } else if ("302".equalsIgnoreCase(code)) {
            Utils.showDialogRetry(activity, message);
        } else {
            Utils.showDialogWithCallback(activity, message != null ? message : activity.getString(R.string.unknown_error_occurred), false);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        // SocketTimeoutException is an IOException, so it must be tested first or a timeout would
        // show the no-internet text; any other throwable gets the wait message.
        int text = t instanceof SocketTimeoutException ? R.string.connection_time_out
                : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
        Utils.showDialogWithCallback(activity, activity.getString(text), false);
    }
}
