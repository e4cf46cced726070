/*
 * Makes part of a notification's text a clickable link whose click sends a READ status request for
 * the notification at the stored index. The response goes to CallbackDispatcher with the same
 * adapter, index and view holder. The host adapter supplies the items list, the ProgressDialog
 * kept in secondaryItems and the Context used for the link colour.
 */
package app.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FCMStatusRequest;
import com.ap.schoolattendance.beans.NotificationList;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import retrofit2.Call;

public final class NotificationClickSpan extends ClickableSpan {
    public final MultiModeAdapter host;
    public final int index;
    public final NotificationViewHolder viewHolder;

    public NotificationClickSpan(MultiModeAdapter host, int index, NotificationViewHolder viewHolder) {
        super();
        this.host = host;
        this.index = index;
        this.viewHolder = viewHolder;

    }

    @Override
    public final void onClick(@NonNull View view) {

        // index is fixed when the span is built, so if the items list changes before the click,
        // the id comes from whatever item is now at that position.
        String messageID = ((NotificationList) this.host.items.get(this.index)).getMessageID();
        // Marks the notification as read on the server
        FCMStatusRequest request = new FCMStatusRequest();
        // User name and version are read from the static GlobalDeclarations fields at click time,
        // not when the span is created.
        request.setUserName(GlobalDeclarations.user_name);
        request.setModule("FCM Notification Status");
        request.setMessageId(messageID);
        request.setVersion(GlobalDeclarations.version);
        request.setStatus("READ");
        request.setApplication("School Attendance");
        request.setSessionId("");
        // The progress dialog kept in secondaryItems is shown before the request is queued.
        // enqueue runs the call asynchronously, and CallbackDispatcher (mode 0) is given the row and index.
        Call call = ApiClient.getInstance().getApiService().fcmStatus(request);
        ((ProgressDialog) this.host.secondaryItems).show();
        call.enqueue(new CallbackDispatcher(this.host, this.index, this.viewHolder, 0));
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Replaces the default link look with no underline, synthetic bold and the dark blue shade
        // colour from resources.
        ds.setUnderlineText(false);
        ds.setColor(((Context)this.host.context).getResources().getColor(R.color.blue_shade_dark));
        ds.setFakeBoldText(true);
    }
}
