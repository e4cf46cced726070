/*
 * Row holder for a month-wise notification report entry: title, date, message, link, received and
 * read counts, a selection label and a resend layout. Binding code assigns all eight public
 * fields; the constructor only passes the view up.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class NotificationMonthWiseReportAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public TextView notifTitle;
    public TextView notifDate;
    public TextView notifMessage;
    public TextView notifUrl;
    public TextView receivedCount;
    public TextView readCount;
    public TextView notifSelectedText;
    public LinearLayout resendLL;
    public NotificationMonthWiseReportAdapter$ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
