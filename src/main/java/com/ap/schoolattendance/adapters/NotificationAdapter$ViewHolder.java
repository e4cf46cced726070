/*
 * Row holder for one notification card: four texts for title, date, message and link, plus an
 * icon, an eye image and the card itself. The constructor only passes the view to
 * RecyclerView.ViewHolder; binding code assigns every field.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class NotificationAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView date;
    public TextView message;
    public TextView urlTV;

    public ImageView notificationIcon;
    public MaterialCardView notificationCard;
    public ImageView viewEyeImg;
    public NotificationAdapter$ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
