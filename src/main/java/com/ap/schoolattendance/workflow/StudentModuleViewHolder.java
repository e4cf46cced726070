/*
 * Holds the name label and the row layout of one module tile, found by id once when the holder is
 * created so binding code can use the fields directly.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class StudentModuleViewHolder extends RecyclerView.ViewHolder {
    public final TextView appName;
    public final RelativeLayout appLayout;

    public StudentModuleViewHolder(View view) {
        super(view);
        ImageView appIcon = (ImageView) view.findViewById(R.id.img_app_icon);
        this.appName = (TextView) view.findViewById(R.id.app_name);
        this.appLayout = (RelativeLayout) view.findViewById(R.id.ll_app);
    }
}
