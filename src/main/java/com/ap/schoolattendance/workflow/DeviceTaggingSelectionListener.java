/*
 * Serves two spinners on the device tagging screen, told apart by listenerType. Type 0 stores the
 * chosen class. Any other type selects a device type, then builds the lists shown for it:
 * submitted entries with that device id go into receivedList, and matching device beans go into
 * uniqueIds. Finally a new DeviceLeaveMarksAdapter is attached to the recycler. Index 0 of both
 * spinners is a placeholder, so item i maps to list entry i - 1.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.beans.ClassData;
import com.ap.schoolattendance.beans.DeviceTypesData;
import com.ap.schoolattendance.beans.DevicesDataBean;
import com.ap.schoolattendance.beans.SubmittedDeviceData;

import java.util.ArrayList;
import java.util.HashSet;

import app.adapters.DeviceLeaveMarksAdapter;

public final class DeviceTaggingSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int listenerType;
    public final DeviceTaggingActivity activity;

    public DeviceTaggingSelectionListener(DeviceTaggingActivity activity, int listenerType) {
        this.listenerType = listenerType;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ClassData classData = null;
        switch (this.listenerType) {
            case 0:
                // Placeholder or a missing class list leaves selectedClass null.
                if (i != 0 && this.activity.classList != null) {
                    classData = (ClassData) this.activity.classList.get(i - 1);
                }
                this.activity.selectedClass = classData;
                break;
            default:

                // Placeholder or a missing pending list hides the content and detaches the
                // recycler's adapter, matching onNothingSelected.
                if (i == 0 || this.activity.pendingList == null) {
                    this.activity.selectedDeviceType = null;
                    this.activity.contentLayout.setVisibility(View.GONE);
                    this.activity.devicesRecycler.setAdapter(null);
                    return;
                }

                activity.contentLayout.setVisibility(View.VISIBLE);
                // Example: picking spinner item 2 takes pendingList entry 1.
                activity.selectedDeviceType = (DeviceTypesData) activity.pendingList.get(i - 1);
                activity.sanctionedDevicesText.setText("" + activity.selectedDeviceType.getSanctioned());
                // Rebuilt from scratch on each selection, so entries from the previous device type
                // do not remain.
                activity.receivedList = new ArrayList<>();
                for (int l = 0; l < activity.sectionList.size(); l++) {
                    if (((SubmittedDeviceData) activity.sectionList.get(l)).getDeviceId().equalsIgnoreCase(activity.selectedDeviceType.getDeviceId())) {
                        activity.receivedList.add((SubmittedDeviceData) activity.sectionList.get(l));
                    }
                }
                activity.receivedDevicesText.setText("Received devices : " + activity.receivedList.size());
                // A HashSet, so beans that are equal under DevicesDataBean's equals are kept once.
                activity.uniqueIds = new HashSet<>();
                if (activity.deviceList != null) {
                    for (int m = 0; m < activity.deviceList.size(); m++) {
                        if (activity.selectedDeviceType.getDeviceId().equalsIgnoreCase(((DevicesDataBean) activity.deviceList.get(m)).getDeviceId())) {
                            activity.uniqueIds.add((DevicesDataBean) activity.deviceList.get(m));
                        }
                    }
                }
                this.activity.devicesRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
                this.activity.presenter = new DeviceLeaveMarksAdapter(this.activity.receivedList);
                // The activity is handed to the adapter through both of these fields.
                this.activity.presenter.userId = this.activity;
                this.activity.presenter.recycledPool = this.activity;
                this.activity.devicesRecycler.setAdapter(this.activity.presenter);
                DeviceLeaveMarksAdapter d = this.activity.presenter;
                if (d != null) {
                    // The adapter receives the chosen device type only after it is attached to the
                    // recycler.
                    d.extra = this.activity.selectedDeviceType;
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.listenerType) {
            case 0:
                this.activity.selectedClass = null;
                return;
            default:
                this.activity.selectedDeviceType = null;
                this.activity.contentLayout.setVisibility(View.GONE);
                this.activity.devicesRecycler.setAdapter(null);
                return;
        }
    }
}
