/*
 * Drives three cascaded spinners on the device working status screen. The action code says whether
 * this instance serves the device spinner (0), the brand spinner (1) or the serial number spinner
 * (any other value). Each choice filters the activity's selectedList rows by the choices above it
 * and fills the next spinner, whose first entry is always a prompt. The last step gathers the
 * matching rows and pending issues into a DeviceStatusAdapter on the recycler. All state lives in
 * the activity's public fields, so choices must be made top-down. Picking a prompt clears the
 * fields and views for its own level and the levels below.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.beans.BrandsList;
import com.ap.schoolattendance.beans.DeviceTypes;
import com.ap.schoolattendance.beans.DevicesList;
import com.ap.schoolattendance.beans.Issues;
import com.ap.schoolattendance.beans.SerialNumbersList;
import app.adapters.DeviceStatusAdapter;

import java.util.ArrayList;

public final class DeviceWorkingStatusSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final DeviceWorkingStatusActivity activity;

    public DeviceWorkingStatusSelectionListener(DeviceWorkingStatusActivity activity, int action) {
        this.action= action;
        this.activity=activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        int action= this.action;
        DeviceWorkingStatusActivity activity= this.activity;
        BrandsList brandsList;
        switch (action) {
            case 0:
                // Position 0 is the prompt entry, so a real choice at position i maps to list
                // index i - 1; for example, position 3 reads devicesList.get(2).
                if (i != 0) {
                    activity.brandSpinnerLayout.setVisibility(View.VISIBLE);
                    // Despite the names, selectedBrand receives the device name and selectedDevice
                    // the device id. Later steps match selectedList rows on these two values.
                    activity.selectedBrand = activity.devicesList.get(i - 1).getDeviceName();
                    activity.selectedDevice = activity.devicesList.get(i - 1).getDeviceId();
                    activity.brandNameList = new ArrayList<>();


                    // Builds one BrandsList entry per selectedList row whose device name equals
                    // the chosen one, ignoring case.
                    for (int j = 0; j < activity.selectedList.size(); j++) {

                        if (activity.selectedBrand.equalsIgnoreCase(
                                activity.selectedList.get(j).getDeviceName())
                                && !activity.brandNameList.contains(
                                activity.selectedList.get(j).getBrandName())) {
                            brandsList = new BrandsList();
                            brandsList.setBrandId(activity.selectedList.get(j).getBrandId());
                            brandsList.setBrandName(activity.selectedList.get(j).getBrandName());
                            activity.brandNameList.add(brandsList);
                        }
                    }

                    // List.contains compares with equals, so this pass drops only entries that
                    // BrandsList.equals treats as the same. The brand listener indexes into
                    // brandsList, not brandNameList.
                    activity.brandsList = new ArrayList<>();
                    /*This loop is added for Removing Duplicate entries*/
                    for (BrandsList d : activity.brandNameList) {
                        if (!activity.brandsList.contains(d)) {
                            activity.brandsList.add(d);
                        }
                    }
                    // Labels follow brandsList order after the prompt, keeping spinner position p
                    // in step with the brandsList.get(p - 1) lookup in the brand branch.
                    ArrayList<String> list = new ArrayList<>();
                    list.add("Select Brand Name");
                    for (int j = 0; j < activity.brandsList.size(); j++) {
                        list.add(activity.brandsList.get(j).getBrandName());
                    }

                    ArrayAdapter<String> devicesDataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, list);
                    devicesDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.brandSpinner.setAdapter(devicesDataAdapter);

                } else {

                    // Choosing the device prompt hides every lower level, empties the recycler and
                    // blanks the three selection fields. The final step's non-empty checks then
                    // fail until a full path is chosen again.
                    activity.rcvLayout.setVisibility(View.GONE);
                    activity.deviceDetailsRecycler.setAdapter(null);
                    activity.brandSpinnerLayout.setVisibility(View.GONE);
                    activity.serialNoSpinnerLayout.setVisibility(View.GONE);

                    // Resetting both lower spinners to their prompt keeps their shown text
                    // consistent with the cleared fields.
                    activity.brandSpinner.setSelection(0);
                    activity.serialNoSpinner.setSelection(0);

                    activity.selectedDevice = "";
                    activity.selectedDeviceId = "";
                    activity.selectedStatus = "";

                    activity.brandNameList = new ArrayList<>();
                    activity.serialNameList = new ArrayList<>();

                }
                return;
            case 1:
                if (i != 0) {

                    activity.serialNoSpinnerLayout.setVisibility(View.VISIBLE);

                    // selectedDeviceId takes the brand id and selectedSerialNo the brand name,
                    // both from the brandsList entry the brand spinner was filled from.
                    activity.selectedDeviceId = activity.brandsList.get(i - 1).getBrandId();
                    activity.selectedSerialNo = activity.brandsList.get(i - 1).getBrandName();

                    activity.serialNameList = new ArrayList<>();


                    // A row must match both the chosen brand name and the device name saved in
                    // selectedBrand, so the same brand listed under another device is excluded.
                    for (int j = 0; j < activity.selectedList.size(); j++) {

                        if (activity.selectedSerialNo.equalsIgnoreCase(
                                activity.selectedList.get(j).getBrandName())
                                && activity.selectedBrand.equalsIgnoreCase(
                                activity.selectedList.get(j).getDeviceName())
                                && !activity.serialNameList.contains(
                                activity.selectedList.get(j).getSerialId())) {
                            SerialNumbersList serialNumbersList = new SerialNumbersList();
                            serialNumbersList.setSerialId(activity.selectedList.get(j).getSerialId());
                            serialNumbersList.setSerialName(activity.selectedList.get(j).getSerialName());
                            activity.serialNameList.add(serialNumbersList);
                        }
                    }

                    activity.serialNumbersList = new ArrayList<>();
                    /*This loop is added for Removing Duplicate entries*/
                    for (SerialNumbersList d : activity.serialNameList) {
                        if (!activity.serialNumbersList.contains(d)) {
                            activity.serialNumbersList.add(d);
                        }
                    }
                    // The serial spinner shows serial ids, not serial names. Positions again map
                    // to serialNumbersList.get(p - 1).
                    ArrayList<String> list = new ArrayList<>();
                    list.add("Select Serial Number");
                    for (int j = 0; j < activity.serialNumbersList.size(); j++) {
                        list.add(activity.serialNumbersList.get(j).getSerialId());
                    }
                    ArrayAdapter<String> devicesDataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, list);
                    devicesDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.serialNoSpinner.setAdapter(devicesDataAdapter);
                } else {

                    // Clearing the brand choice blanks selectedDeviceId and selectedStatus and
                    // hides the serial level and the results, but leaves the device choice in
                    // place.
                    activity.selectedDeviceId = "";
                    activity.selectedStatus = "";

                    activity.serialNoSpinnerLayout.setVisibility(View.GONE);
                    activity.serialNoSpinner.setSelection(0);

                    activity.serialNameList = new ArrayList<>();

                    activity.rcvLayout.setVisibility(View.GONE);
                    activity.deviceDetailsRecycler.setAdapter(null);
                }
                return;
            default:
                if (i != 0) {

                    // selectedStatus holds the chosen serial id, which is the third key in the row
                    // filter below.
                    activity.selectedStatus = activity.serialNumbersList.get(i - 1).getSerialId();

                    activity.detailsList = new ArrayList<>();


                    // All three keys must be non-null and non-empty. Otherwise the results area
                    // stays hidden and no adapter is built.
                    if (activity.selectedDevice != null && !activity.selectedDevice.equalsIgnoreCase("") &&
                            activity.selectedDeviceId != null && !activity.selectedDeviceId.equalsIgnoreCase("") &&
                             activity.selectedStatus != null && !activity.selectedStatus.equalsIgnoreCase("")) {

                        // A row joins detailsList only if its device id, brand id and serial id
                        // all equal the chosen ones, ignoring case. Each match is copied field by
                        // field into a new DeviceTypes.
                        for (int k = 0; k < activity.selectedList.size(); k++) {
                            if (activity.selectedList.get(k).getDeviveId().equalsIgnoreCase
                                    (activity.selectedDevice)

                                    && activity.selectedList.get(k).getBrandId().equalsIgnoreCase(activity.selectedDeviceId) &&

                                    activity.selectedList.get(k).getSerialId().equalsIgnoreCase(activity.selectedStatus)) {

                                DeviceTypes deviceTypes = new DeviceTypes();
                                deviceTypes.setDeviveId(activity.selectedList.get
                                        (k).getDeviveId());
                                deviceTypes.setDeviceName(activity.selectedList.get
                                        (k).getDeviceName());
                                deviceTypes.setBrandId(activity.selectedList.get(k).getBrandId());
                                deviceTypes.setBrandName(activity.selectedList.get
                                        (k).getBrandName());
                                deviceTypes.setSerialId(activity.selectedList.get
                                        (k).getSerialId());

                                deviceTypes.setAccessoryId(activity.selectedList.get
                                        (k).getAccessoryId());
                                deviceTypes.setAccessoryName(activity.selectedList.get
                                        (k).getAccessoryName());
                                deviceTypes.setIssue(activity.selectedList.get(k).getIssue());
                                deviceTypes.setWorkingStatus(activity.selectedList.get(k)
                                        .getWorkingStatus());
                                deviceTypes.setIsEditable(activity.selectedList.get(k)
                                .getIsEditable());
                                activity.detailsList.add(deviceTypes);
                            }

                        }

                        ArrayList<Issues> list=new ArrayList<>();

                        // When pendingList is null the adapter receives an empty list. Otherwise
                        // it receives only the issues whose device type id equals the chosen
                        // device id.
                        if (activity.pendingList!=null){

                            for (int k=0;k<activity.pendingList.size();k++){
                                if (activity.pendingList.get(k).getDeviceTypeId().equalsIgnoreCase
                                (activity.selectedDevice))
                                    list.add(activity.pendingList.get(k));
                            }

                        }


                        activity.rcvLayout.setVisibility(View.VISIBLE);
                        DeviceStatusAdapter deviceStatusAdapter = new DeviceStatusAdapter
                                (activity,
                                        activity.detailsList,list);
                        activity.deviceDetailsRecycler.setAdapter(deviceStatusAdapter);

                        // selectedPosition counts rows whose editable flag is "N", and the submit
                        // button is hidden when that count equals the row total. For 3 rows that
                        // are all "N", 3 == 3 hides it. With one row not "N", 2 != 3 shows it. An
                        // empty detailsList gives 0 == 0 and also hides it.
                        activity.selectedPosition = 0;
                        for (int k = 0; k < activity.detailsList.size(); k++) {
                            if (activity.detailsList.get(k).getIsEditable().equalsIgnoreCase("N"))
                                activity.selectedPosition++;

                        }
                        if (activity.selectedPosition == activity.detailsList.size())
                            activity.submitButton.setVisibility(View.GONE);
                        else
                            activity.submitButton.setVisibility(View.VISIBLE);

                    } else {
                        activity.rcvLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Selecting the serial prompt clears only the serial choice and the results,
                    // leaving the device and brand choices intact.
                    activity.selectedStatus = "";
                    activity.rcvLayout.setVisibility(View.GONE);
                    activity.deviceDetailsRecycler.setAdapter(null);
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Losing the selection on the device or brand spinner changes nothing. Only the serial
        // spinner clears its choice and hides the results.
        int action= this.action;
        switch (action) {
            case 0:

                return;
            case 1:

                return;
            default:
                DeviceWorkingStatusActivity activity= this.activity;
                activity.selectedStatus = "";
                activity.rcvLayout.setVisibility(View.GONE);
                activity.deviceDetailsRecycler.setAdapter(null);
                return;
        }
    }
}
