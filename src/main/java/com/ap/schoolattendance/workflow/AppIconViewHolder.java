/*
 * Holds the icon image, name label and container layout of one list row, found by id once when the
 * holder is built, so that later binding reuses these views instead of searching the row's view
 * tree again.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class AppIconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;
    public final LinearLayout containerLayout;

    public AppIconViewHolder(View view) {
        super(view);
        this.iconView = (ImageView) view.findViewById(R.id.img_app_icon);
        this.nameView = (TextView) view.findViewById(R.id.img_name_app);
        this.containerLayout = (LinearLayout) view.findViewById(R.id.ll_app);
    }
}
