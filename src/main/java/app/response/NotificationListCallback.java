/*
 * Handles the result of the notification-list request for NotificationListActivity and only acts
 * when type is 0; any other type makes both callbacks do nothing. Either way the activity's
 * progress dialog is dismissed first. A failure shows a message chosen by the exception class. A
 * response is read as FCMNotificationsResponse and routed on its string response code: "200" fills
 * the list, while "205", "302" and any other code each show a different dialog. On success it
 * writes the list into the activity's notifications field, which NotificationListClickListener
 * later reads to decide whether the user may leave the screen.
 */
package app.response;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FCMNotificationsResponse;
import com.ap.schoolattendance.beans.NotificationList;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.adapters.MultiModeAdapter;

import app.dialogs.TypedHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

/**
 * Implements the raw Callback type, so each body is cast to FCMNotificationsResponse by hand.
 */
public final class NotificationListCallback implements Callback {
    /**
     * Set once in the constructor; only 0 has a branch in either callback.
     */
    public final int type;
    public final NotificationListActivity activity;

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.type) {
            case 0:
                NotificationListActivity notificationListActivity = this.activity;
                // Dismissed before the message is shown so the spinner never stays over the
                // dialog.
                notificationListActivity.progressDialog.dismiss();
                String string;
                // SocketTimeoutException is a subclass of IOException, so this test must come
                // first or timeouts would get the connect-to-internet message.
                if (throwable instanceof SocketTimeoutException) {
                    string = notificationListActivity.getString(R.string.connection_time_out);
                } else if (throwable instanceof IOException) {
                    string = notificationListActivity.getString(R.string.please_connect_to_internet);
                } else {
                    // Any non-IO throwable, such as a conversion error, gets the generic wait
                    // message.
                    string = notificationListActivity.getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogForContext(notificationListActivity, string);
                return;
            default:
                return;
        }
    }

    public NotificationListCallback(NotificationListActivity notificationListActivity, int i) {
        this.type = i;
        this.activity = notificationListActivity;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        String string;
        switch (this.type) {
            case 0:
                NotificationListActivity notificationListActivity = this.activity;
                // Dismissed before parsing so the spinner closes on every outcome, including the
                // exception path below.
                notificationListActivity.progressDialog.dismiss();
                try {
                    new FCMNotificationsResponse();
                    FCMNotificationsResponse fCMNotificationsResponse = (FCMNotificationsResponse) response.body();
                    // Retrofit gives a null body for non-2xx HTTP statuses, so those end here
                    // silently with no dialog.
                    if (response.body() == null) {
                        return;
                    }
                    // Codes are compared as strings, ignoring case; a null code falls through to
                    // the error branches and never shows the list.
                    if (fCMNotificationsResponse.getResponseCode() == null || !fCMNotificationsResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (response.body() != null && "205".equalsIgnoreCase(((FCMNotificationsResponse) response.body()).getResponseCode())) {
                            // When the screen was opened from a notification, a fixed login string
                            // replaces the server message.
                            if (notificationListActivity.openedFromNotification) {
                                string = notificationListActivity.getResources().getString(R.string.login_to_view_notification);
                            } else {
                                string = ((FCMNotificationsResponse) response.body()).getResponseMessage();
                            }
                            Utils.showDialogDismiss(notificationListActivity, string);
                        } else if (((FCMNotificationsResponse) response.body()).getResponseCode() != null && ((FCMNotificationsResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                            notificationListActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(notificationListActivity, ((FCMNotificationsResponse) response.body()).getResponseMessage());
                        } else {
                            // The server message is used when present, otherwise the unknown-error
                            // string.
                            if (response.body() == null || ((FCMNotificationsResponse) response.body()).getResponseMessage() == null) {
                                notificationListActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                string = notificationListActivity.getString(R.string.unknown_error_occurred);
                            } else {
                                notificationListActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                string = ((FCMNotificationsResponse) response.body()).getResponseMessage();
                            }
                            Utils.showDialogWithCallback(notificationListActivity, string, false);
                        }
                    } else {
                        ArrayList<NotificationList> notificationList = fCMNotificationsResponse.getNotificationList();
                        // Stored even when null or empty, so the click listener sees exactly what
                        // the server returned.
                        notificationListActivity.notifications = notificationList;
                        // A null or zero-size list hides the RecyclerView and shows the empty
                        // layout; no adapter is set in that case.
                        if (notificationList == null || notificationList.size() <= 0) {
                            notificationListActivity.notificationsRecyclerView.setVisibility(View.GONE);
                            notificationListActivity.noNotificationLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        notificationListActivity.notificationsRecyclerView.setVisibility(View.VISIBLE);
                        notificationListActivity.noNotificationLayout.setVisibility(View.GONE);
                        // Built from the field just assigned; the layout manager and adapter are
                        // replaced on every successful response.
                        MultiModeAdapter multiModeAdapter = new MultiModeAdapter(notificationListActivity.notifications, notificationListActivity);
                        notificationListActivity.notificationsRecyclerView.setLayoutManager(new LinearLayoutManager(notificationListActivity));
                        notificationListActivity.notificationsRecyclerView.setAdapter(multiModeAdapter);
                    }
                } catch (Exception e) {
                    new TypedHolder(11);
                    // Any exception thrown while reading the body, including a failed cast, ends
                    // here with a single-button alert.
                    Dialog showCustomAlert = TypedHolder.showCustomAlert(notificationListActivity, notificationListActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                    ((Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes)).setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(2, this, showCustomAlert));
                    ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
    }
}
