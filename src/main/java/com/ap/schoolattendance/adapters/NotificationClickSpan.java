/*
 * Clickable text span for a notification row. When tapped, it reports the notification at its
 * position as READ, and it draws itself as bold, un-underlined blue text. The click builds an
 * FCMStatusRequest from that row's message ID and the global user name and version. It then shows
 * a progress dialog taken from the adapter and queues the call with a StatusLine callback that
 * gets the same adapter, position and holder.
 */
package com.ap.schoolattendance.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FCMStatusRequest;
import com.ap.schoolattendance.beans.NotificationList;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.hubs.StatusLine;

import retrofit2.Call;

public final class NotificationClickSpan extends ClickableSpan {
    /**
     * The adapter supplies the row list, the dialog and the context; position indexes its list, so
     * it must still be valid when the click happens.
     */
    public final TabletQRAdapter adapter; public final int position;public final NotificationAdapter$ViewHolder holder;

    public NotificationClickSpan(TabletQRAdapter adapter, int position, NotificationAdapter$ViewHolder holder) {

        this.adapter=adapter;this.position=position;
        this.holder=holder;
    }
    public final void onClick(final View view) {

        String messageId = ((NotificationList)adapter.students.get(position)).getMessageID();
        FCMStatusRequest req =new FCMStatusRequest();
        req.setUserName(GlobalDeclarations.user_name);
        req.setModule("FCM Notification Status");
        req.setMessageId(messageId);
        req.setVersion(GlobalDeclarations.version);
        req.setStatus("READ");
        req.setApplication("School Attendance");
        req.setSessionId("");
        Call call= ApiClient.getInstance().getApi().fcmStatus(req);
        // The adapter's onClickListener field must hold a ProgressDialog; it is shown before the
        // call is queued, so it stays visible while the request runs in the background.
        ProgressDialog pd=(ProgressDialog)adapter.onClickListener;
        pd.show();
        // enqueue returns at once and StatusLine handles the reply later, so code placed after
        // this line cannot assume the status was recorded.
        call.enqueue(new StatusLine(adapter,position,9,holder));

    }

    public final void updateDrawState(final TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // The colour is resolved through the adapter's context field, so that field must hold a
        // Context.
        ds.setColor(((Context)adapter.context).getResources().getColor(R.color.blue_shade_dark));
        ds.setFakeBoldText(true);
    }
}
