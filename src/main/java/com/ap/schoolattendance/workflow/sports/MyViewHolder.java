/*
 * Wraps one RecyclerView row and caches its name TextView, so binding code can set text without
 * searching the row again.
 */
package com.ap.schoolattendance.workflow.sports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class MyViewHolder extends RecyclerView.ViewHolder {
    public final TextView studentName;

    public MyViewHolder(View view) {
        super(view);
        // Looked up once per holder; this is null if the inflated layout has no child_name view.
        studentName = view.findViewById(R.id.child_name);
    }
}
