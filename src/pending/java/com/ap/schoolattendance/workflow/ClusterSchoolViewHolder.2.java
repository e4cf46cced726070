/*
 * Reacts to the device spinner in one row of DeviceTaggingActivity. Choosing a device resets the
 * row, records the device as the activity's selectedDevice, fills the row's class spinner, and
 * limits the serial field to that device's length and input type. For a saved record that is not
 * editable, it also restores the record's class and serial. It then collects the accessories of
 * the same device and brand into the activity's taggedList, ticks those listed in the saved
 * record, and shows them in a two-column grid. The placeholder, or no selection, hides the
 * accessory area.
 */
package com.ap.schoolattendance.workflow;

import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DeviceAccessoryAdapter;

import com.ap.schoolattendance.beans.ClassData;
import com.ap.schoolattendance.beans.DevicesDataBean;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds one row's widgets and its index into receivedList. The fields it writes (selectedDevice,
 * selectedClass, taggedList) belong to the activity, so the last row to fire sets them.
 */
public final class ClusterSchoolViewHolder implements AdapterView.OnItemSelectedListener {
    public final RelativeLayout accessoriesLayout;
    public final TextView accessoriesLabel;
    public final RecyclerView accessoriesList;
    public final DeviceTaggingActivity activity;
    public final Spinner classSpinner;
    /**
     * Device options without the spinner's placeholder, so spinner position i maps to devices
     * entry i - 1.
     */
    public final ArrayList devices;
    public final int index;
    public final TextInputEditText serialNoInput;
    public final TextInputLayout serialNoLayout;

    public ClusterSchoolViewHolder(DeviceTaggingActivity deviceTaggingActivity, TextInputEditText textInputEditText, ArrayList<DevicesDataBean> arrayList, RelativeLayout relativeLayout, Spinner spinner, int i, TextInputLayout textInputLayout, TextView textView, RecyclerView recyclerView) {
        this.activity = deviceTaggingActivity;
        this.serialNoInput = textInputEditText;
        this.devices = arrayList;
        this.accessoriesLayout = relativeLayout;
        this.classSpinner = spinner;
        this.index = i;
        this.serialNoLayout = textInputLayout;
        this.accessoriesLabel = textView;
        this.accessoriesList = recyclerView;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Clearing the serial and selectedClass first keeps a previous device's values from
        // carrying over to the new choice.
        TextInputEditText textInputEditText = this.serialNoInput;
        textInputEditText.setText("");
        DeviceTaggingActivity deviceTaggingActivity = this.activity;
        deviceTaggingActivity.selectedClass = null;
        RelativeLayout relativeLayout = this.accessoriesLayout;
        RecyclerView recyclerView = this.accessoriesList;
        ArrayList<DevicesDataBean> arrayList = this.devices;
        // Position 0 is the placeholder, and e.g. i = 2 picks devices.get(1). A null device list
        // is handled like the placeholder.
        if (i != 0 && arrayList != null) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            relativeLayout.setVisibility(0);
            deviceTaggingActivity.selectedDevice = arrayList.get(i - 1);
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add("Select class");
            ArrayList<ClassData> arrayList3 = deviceTaggingActivity.classList;
            if (arrayList3 != null) {
                // Labels join class and section name with no separator, e.g. "6" and "A" give
                // "6A". The classList entry k ends up at spinner position k + 1.
                for (int i2 = 0; i2 < deviceTaggingActivity.classList.size(); i2++) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(deviceTaggingActivity.classList.get(i2).get_class());
                    sb.append(deviceTaggingActivity.classList.get(i2).getSectionName());
                    arrayList2.add(sb.toString());
                }
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(deviceTaggingActivity, android.R.layout.simple_spinner_item, arrayList2);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = this.classSpinner;
            spinner.setAdapter(arrayAdapter);
            List arrayList4 = new ArrayList();
            int i3 = this.index;
            // A comma-separated list of saved accessory ids, split without trimming: "3,7" gives
            // "3" and "7", but "3, 7" gives " 7", which matches nothing. Null or "" leaves the
            // list empty.
            if (deviceTaggingActivity.receivedList.get(i3).getAccessories() != null && !deviceTaggingActivity.receivedList.get(i3).getAccessories().equalsIgnoreCase("")) {
                arrayList4 = Arrays.asList(deviceTaggingActivity.receivedList.get(i3).getAccessories().split(","));
            }
            TextInputLayout textInputLayout = this.serialNoLayout;
            // The counter and the LengthFilter both use the device's serial length, so typing
            // stops at that many characters.
            textInputLayout.setCounterMaxLength(deviceTaggingActivity.selectedDevice.getSerialNumberLength());
            textInputEditText.setInputType(deviceTaggingActivity.selectedDevice.getSerialNumberInputType());
            textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(deviceTaggingActivity.selectedDevice.getSerialNumberLength())});
            // Only a record whose isEditable is not "Y" gets its saved class and serial filled in.
            if (!deviceTaggingActivity.receivedList.get(i3).getIsEditable().equalsIgnoreCase("Y")) {
                SubmittedDeviceData submittedDeviceData = deviceTaggingActivity.receivedList.get(i3);
                ArrayList<ClassData> arrayList5 = deviceTaggingActivity.classList;
                if (arrayList5 != null) {
                    int i4 = 0;
                    while (true) {
                        if (i4 >= deviceTaggingActivity.classList.size()) {
                            break;
                        }
                        // Matched on class id and section id, ignoring case. The first match is
                        // selected at i4 + 1 to skip the placeholder; no match leaves the
                        // placeholder selected.
                        if (deviceTaggingActivity.classList.get(i4).get_class().equalsIgnoreCase(submittedDeviceData.getClassId()) && deviceTaggingActivity.classList.get(i4).getSectionId().equalsIgnoreCase(submittedDeviceData.getSectionId())) {
                            spinner.setSelection(i4 + 1);
                            break;
                        }
                        i4++;
                    }
                }
                textInputEditText.setText(submittedDeviceData.getSerialNo());
            }
            deviceTaggingActivity.taggedList = new ArrayList<>();
            for (int i5 = 0; i5 < deviceTaggingActivity.deviceList.size(); i5++) {
                // Entries must match on both deviceId and brandId, and those whose accessory name
                // is "NA" are left out. setSelected changes the bean inside deviceList itself, so
                // the tick state stays there after this method.
                if (deviceTaggingActivity.selectedDevice.getDeviceId().equalsIgnoreCase(deviceTaggingActivity.deviceList.get(i5).getDeviceId()) && deviceTaggingActivity.selectedDevice.getBrandId().equalsIgnoreCase(deviceTaggingActivity.deviceList.get(i5).getBrandId())) {
                    DevicesDataBean devicesDataBean = deviceTaggingActivity.deviceList.get(i5);
                    if (!devicesDataBean.getAccessoryName().equalsIgnoreCase("NA")) {
                        if (arrayList4.contains(deviceTaggingActivity.deviceList.get(i5).getAccessoryId())) {
                            devicesDataBean.setSelected(true);
                        } else {
                            devicesDataBean.setSelected(false);
                        }
                        deviceTaggingActivity.taggedList.add(devicesDataBean);
                    }
                }
            }
            ArrayList<DevicesDataBean> arrayList6 = deviceTaggingActivity.taggedList;
            TextView textView = this.accessoriesLabel;
            if (arrayList6 != null && arrayList6.size() > 0) {
                textView.setVisibility(0);
                // Two columns, vertical (orientation 1), not reversed. The accessory adapter gets
                // the saved record's flag for whether ticks can be changed.
                recyclerView.setLayoutManager(new GridLayoutManager(deviceTaggingActivity, 2, 1, false));
                recyclerView.setAdapter(new DeviceAccessoryAdapter(deviceTaggingActivity.receivedList.get(i3).getAreAccessoriesEditable(), deviceTaggingActivity.taggedList));
                return;
            }
            // No accessories: the label is hidden and the grid's adapter is cleared below.
            textView.setVisibility(8);
        } else {
            relativeLayout.setVisibility(8);
            deviceTaggingActivity.selectedDevice = null;
        }
        recyclerView.setAdapter(null);
    }

    /**
     * Unlike the placeholder case, the serial text and selectedClass are left untouched.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        this.accessoriesLayout.setVisibility(8);
        this.activity.selectedDevice = null;
        this.accessoriesList.setAdapter(null);
    }
}
