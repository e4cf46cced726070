package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose accessoryCb is assigned by DeviceAccessoriesAdapter after construction.
 */
public final class DeviceAccessoriesAdapter$DeviceAccessoriesViewHolder extends RecyclerView.ViewHolder {
    public CheckBox accessoryCb;

    public DeviceAccessoriesAdapter$DeviceAccessoriesViewHolder(View view) {
        super(view);
    }
}
