/*
 * Caches one device row's serial-number and status text views at creation, so binding sets text
 * without searching the layout again.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * A received device's row in TabletQRAdapter's device list: its serial number and its status.
 */
public final class DeviceTaggingAdapter$DeviceTaggingVideholder extends RecyclerView.ViewHolder {
    public final TabletQRAdapter adapter;
    public final TextView serialNo;
    public final TextView status;

    public DeviceTaggingAdapter$DeviceTaggingVideholder(TabletQRAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // An id missing from the inflated layout yields null, which the cast passes through, so
        // that fails only when text is set.
        this.serialNo = (TextView) itemView.findViewById(R.id.serialNo);
        this.status = (TextView) itemView.findViewById(R.id.status);
    }
}
