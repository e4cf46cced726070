package com.ap.schoolattendance.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DevicesDataBean;

import java.util.ArrayList;
import helpers.ViewInflater;

/**
 * Checkbox list of accessories. Checking or unchecking a box writes the choice back into the
 * matching DevicesDataBean.
 */
public final class DeviceAccessoriesAdapter extends RecyclerView.Adapter implements CompoundButton.OnCheckedChangeListener {
    public ArrayList accessoriesData;
    public String isEditable;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList accessoriesData = this.accessoriesData;
        if (accessoriesData != null) {
            return accessoriesData.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeviceAccessoriesAdapter$DeviceAccessoriesViewHolder holder = (DeviceAccessoriesAdapter$DeviceAccessoriesViewHolder) viewHolder;
        DevicesDataBean devicesDataBean = (DevicesDataBean) this.accessoriesData.get(i);
        holder.accessoryCb.setText(devicesDataBean.getAccessoryName());
        CheckBox checkBox = holder.accessoryCb;
        // Detach the listener while rebinding so recycled state does not fire callbacks
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(false);
        // The tag holds the bound position so onCheckedChanged can find the right bean when the
        // checkbox is recycled.
        checkBox.setTag(Integer.valueOf(i));
        // isEditable must be set before binding; only "Y" (any case) enables the boxes.
        if (this.isEditable.equalsIgnoreCase("Y")) {
            checkBox.setEnabled(true);
        } else {
            checkBox.setEnabled(false);
        }
        if (devicesDataBean.isSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The listener is reattached only after the checked state matches the bean.
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ArrayList accessoriesData = this.accessoriesData;
        if (z) {
            ((DevicesDataBean) accessoriesData.get(((Integer) compoundButton.getTag()).intValue())).setSelected(true);
        } else {
            ((DevicesDataBean) accessoriesData.get(((Integer) compoundButton.getTag()).intValue())).setSelected(false);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The checkbox is looked up once per holder and reused on every bind.
        DeviceAccessoriesAdapter$DeviceAccessoriesViewHolder holder = new DeviceAccessoriesAdapter$DeviceAccessoriesViewHolder(ViewInflater.inflate(viewGroup, R.layout.device_accessory_item, viewGroup, false));
        holder.accessoryCb = (CheckBox) holder.itemView.findViewById(R.id.accessoryCb);
        return holder;
    }
}
