package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor leaves all four views null, so they must be assigned before any use.
 */
public final class TeachToolsUrlAdapter$TeachToolsUrlViewHolder extends RecyclerView.ViewHolder {
    public View disabledView;
    public TextView quiz_btn;
    public TextView url_header;
    public TextView view_btn;

    public TeachToolsUrlAdapter$TeachToolsUrlViewHolder(View itemView) {
        super(itemView);
    }
}
