/*
 * Holds the icon, name and container views of one app tile row, looked up once when the holder is
 * built so binding code can reuse them.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import androidx.recyclerview.widget.RecyclerView;

public final class DisplayAppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;
    public final LinearLayout container;

    public DisplayAppViewHolder(View itemView) {
        super(itemView);

        iconView = (ImageView) itemView.findViewById(R.id.img_app_icon);
        nameView = (TextView) itemView.findViewById(R.id.img_name_app);
        container = (LinearLayout) itemView.findViewById(R.id.ll_app);
    }
}
