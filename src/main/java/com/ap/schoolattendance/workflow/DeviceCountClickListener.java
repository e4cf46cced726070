/*
 * Serves the plus, minus and confirm buttons of the received-devices sheet in
 * DeviceTaggingActivity; position picks the button. Plus and minus read the typed count, step it
 * within 0 and the selected type's sanctioned count, and write it back. Confirm validates the
 * count against the sanctioned limit and appends that many placeholder device rows to the
 * activity's received list and adapter. The activity's selectedIndex holds the last value read
 * from the field.
 */
package com.ap.schoolattendance.workflow;

import app.adapters.DeviceLeaveMarksAdapter;
import android.view.View;

import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;

import helpers.ViewInflater;

public final class DeviceCountClickListener implements View.OnClickListener {
    public final int position;
    public final DeviceTaggingActivity activity;
    public final TextInputEditText countInput;

    public DeviceCountClickListener(DeviceTaggingActivity activity, TextInputEditText countInput, int position) {
        this.position = position;
        this.activity = activity;
        this.countInput = countInput;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                countInput.clearFocus();
                // An empty field counts as 0, so plus on an empty field shows 1.
                activity.selectedIndex = countInput.getText().toString().trim().equalsIgnoreCase("") ? 0 : Integer.parseInt(countInput.getText().toString().trim());
                // Increments only while below the sanctioned count. With sanctioned 5 and the
                // field at 5, tapping plus leaves it at 5.
                if (activity.selectedIndex < activity.selectedDeviceType.getSanctioned()) {
                    activity.selectedIndex++;
                    countInput.setText("" + activity.selectedIndex);
                }
                break;
            case 1:
                countInput.clearFocus();
                activity.selectedIndex = countInput.getText().toString().trim().equalsIgnoreCase("") ? 0 : Integer.parseInt(countInput.getText().toString().trim());
                if (activity.selectedIndex > 0) {
                    activity.selectedIndex--;
                    countInput.setText("" + activity.selectedIndex);
                }
                break;
            default:
                if (ViewInflater.textEquals(countInput, "")) {
                    Utils.showDialogForContext(activity, "Please enter the received devices count");
                    return;
                }
                activity.selectedIndex = Integer.parseInt(countInput.getText().toString().trim());
                if (activity.receivedList != null && activity.selectedDeviceType != null) {
                    // The devices already received plus the new count must not exceed the
                    // sanctioned count. For example, with 3 received, 3 entered and 5 sanctioned,
                    // 6 > 5 rejects the entry.
                    if (!(activity.receivedList.size() + activity.selectedIndex <= activity.selectedDeviceType.getSanctioned())) {
                        Utils.showDialogForContext(activity, "Total devices received are exceeding the sanctioned devices count.");
                        return;
                    }
                    countInput.clearFocus();
                    activity.receivedDevicesSheet.dismiss();
                    // Each new row carries the selected type's device id, five empty text fields
                    // and "Y" for all five flags.
                    for (int i = 0; i < activity.selectedIndex; i++) {
                        activity.receivedList.add(new SubmittedDeviceData(activity.selectedDeviceType.getDeviceId(), "", "", "", "", "", "Y", "Y", "Y", "Y", "Y"));
                    }
                    activity.receivedDevicesText.setText("Received devices : " + activity.receivedList.size());
                    DeviceLeaveMarksAdapter presenter = activity.presenter;
                    // The adapter is notified only when it exists and rows were added. The text
                    // label above is updated either way.
                    if (presenter == null || activity.selectedIndex <= 0) {
                        return;
                    }
                    // The new rows sit at the end of the list. For example, growing from 2 to 5
                    // rows inserts 3 items starting at index 2.
                    presenter.notifyItemRangeInserted(activity.receivedList.size() - activity.selectedIndex, activity.selectedIndex);
                }
                break;
        }
    }
}
