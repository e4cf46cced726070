/*
 * Holds the views of one module row for a RecyclerView, looking them up once by id when the holder
 * is created so that binding code can reuse them.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class DisplayModuleViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout appLayout;
    public final TextView appName;
    public final TextView moduleName;

    public DisplayModuleViewHolder(View view) {
        super(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_app_icon);
        this.appName = (TextView) view.findViewById(R.id.app_name);
        this.moduleName = (TextView) view.findViewById(R.id.module_name);
        // findViewById returns null when the inflated layout lacks an id, and the matching field
        // then stays null.
        this.appLayout = (LinearLayout) view.findViewById(R.id.ll_app);
    }
}
