/*
 * Holds one list row's icon, name and container views, found by id once when the row is created so
 * a RecyclerView adapter can rebind them without searching the layout again.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView appIconView;
    public final LinearLayout appLayout;
    public final TextView appNameView;

    public AppViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the row layout gives that id that widget type; a mismatch throws
        // ClassCastException when the holder is built.
        this.appIconView = (ImageView) itemView.findViewById(R.id.img_app_icon);
        this.appNameView = (TextView) itemView.findViewById(R.id.img_name_app);
        this.appLayout = (LinearLayout) itemView.findViewById(R.id.ll_app);
    }
}
