/*
 * Opens the shared device-details bottom sheet for a tapped device row and prepares it for that
 * device. The constructor binds the serial and status views, makes the whole row the click target
 * and gives the delete icon its own listener built with code 3. On a row click, onClick finds the
 * row's entry in the activity's receivedList by adapter position and resets the activity's
 * per-sheet state. It then fills the brand spinner from uniqueIds, enables each field from the
 * entry's Y flags, attaches fresh listeners to the sheet's views and shows the sheet.
 */
package app.adapters;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DevicesDataBean;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.ap.schoolattendance.workflow.DeviceTaggingActivity;
import com.ap.schoolattendance.workflow.DeviceTaggingClickHandler;
import com.ap.schoolattendance.workflow.DeviceTaggingSelectionListener;
import com.ap.schoolattendance.workflow.DeviceTaggingSpinnerListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class DeviceTaggingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView serialNoText;
    public final TextView statusText;
    public final DeviceLeaveMarksAdapter adapter;

    public DeviceTaggingViewHolder(DeviceLeaveMarksAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.serialNoText = (TextView) itemView.findViewById(R.id.serialNo);
        this.statusText = (TextView) itemView.findViewById(R.id.status);
        ImageView deleteDeviceIcon = (ImageView) itemView.findViewById(R.id.deleteDevice);
        itemView.setOnClickListener(this);
        deleteDeviceIcon.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(3, this, adapter));
    }

    @Override
    public final void onClick(View ignored) {
        // The activity is held in the adapter's userId field; when that field is null the click
        // does nothing.
        if (adapter.userId != null) {
            int selDeviceInfo = getAdapterPosition();
            // NO_POSITION comes back when the row has been removed or is not yet laid out, and
            // using it (-1) as a list index would throw.
            if (selDeviceInfo == RecyclerView.NO_POSITION) {
                return;
            }
            DeviceTaggingActivity activity = (DeviceTaggingActivity) adapter.userId;
            ArrayList<SubmittedDeviceData> submittedDeviceDataList = activity.receivedList;
            if (submittedDeviceDataList != null) {
                // The adapter position is used directly as an index into receivedList, so the list
                // and the adapter rows must be in the same order.
                SubmittedDeviceData selectedDeviceTagInfo = submittedDeviceDataList.get(selDeviceInfo);
                // Every view below is looked up in the one bottom sheet that all rows share, which
                // is why its state and listeners are set again on each click.
                ImageView closeDeviceTagInfoBtn = (ImageView) activity.deviceDetailsSheet.findViewById(R.id.close_bottom_sheet_iv);
                Spinner deviceNameSpinner = (Spinner) activity.deviceDetailsSheet.findViewById(R.id.brandsSpinner);
                TextView deviceHeading = (TextView) activity.deviceDetailsSheet.findViewById(R.id.btm_sheet_header);
                TextView selectAccessories = (TextView) activity.deviceDetailsSheet.findViewById(R.id.selectAccessoriesTv);
                Spinner classSpinner = (Spinner) activity.deviceDetailsSheet.findViewById(R.id.classSelSpinner);
                RelativeLayout deviceDetailsLayout = (RelativeLayout) activity.deviceDetailsSheet.findViewById(R.id.deviceContentLl);
                TextInputEditText serialNoEditText = (TextInputEditText) activity.deviceDetailsSheet.findViewById(R.id.serialNoEt);
                TextInputLayout serialNoLl = (TextInputLayout) activity.deviceDetailsSheet.findViewById(R.id.serialNoLl);
                RecyclerView accessoriesRv = (RecyclerView) activity.deviceDetailsSheet.findViewById(R.id.accessoriesRv);
                Button enterBtn = (Button) activity.deviceDetailsSheet.findViewById(R.id.enterBtn);
                // A non-empty serial number becomes the heading, for example SN123 gives SN123
                // details; an empty one falls back to Device details.
                deviceHeading.setText(!activity.receivedList.get(selDeviceInfo).getSerialNo().equalsIgnoreCase("") ? activity.receivedList.get(selDeviceInfo).getSerialNo() + " details" : "Device details");
                ArrayList<DevicesDataBean> uniqueDeviceList = new ArrayList();//all devices
                // Clears what an earlier row may have left behind: the selected device, the tagged
                // list, the serial text and focus, and the expanded details layout.
                activity.selectedDevice = null;//set to null;
                serialNoEditText.setText("");
                serialNoEditText.clearFocus();
                activity.taggedList = new ArrayList();
                deviceDetailsLayout.setVisibility(View.GONE);
                ArrayList<String> spinnerArrayList = new ArrayList<>();
                // Placeholder at spinner position 0, so the brand at uniqueIds index i appears at
                // spinner position i + 1.
                spinnerArrayList.add("Select brand");
                if (activity.uniqueIds != null) {
                    uniqueDeviceList.addAll(activity.uniqueIds);
                    for (DevicesDataBean device : activity.uniqueIds) {
                        spinnerArrayList.add(device.getBrandName());
                    }
                }
                ArrayAdapter<String> deviceNameArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, spinnerArrayList);
                deviceNameArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                deviceNameSpinner.setAdapter(deviceNameArrayAdapter);
                // Each flag enables its control only when it equals Y, ignoring case; any other
                // value, including an empty one, disables it.
                if (activity.receivedList.get(selDeviceInfo).getIsBrandEditable().equalsIgnoreCase("Y")) {
                    deviceNameSpinner.setEnabled(true);
                } else {
                    deviceNameSpinner.setEnabled(false);
                }
                //class spinner
                if (activity.receivedList.get(selDeviceInfo).getIsClassEditable().equalsIgnoreCase("Y")) {
                    classSpinner.setEnabled(true);
                } else {
                    classSpinner.setEnabled(false);
                }

                //serial no
                if (activity.receivedList.get(selDeviceInfo).getIsSerialNoEditable().equalsIgnoreCase("Y")) {
                    serialNoEditText.setEnabled(true);
                } else {
                    serialNoEditText.setEnabled(false);
                }
                enterBtn.setText("Done");
                // When isEditable is not Y, the stored brand is preselected by matching both
                // device id and brand id; a match at uniqueDeviceList index 2 selects spinner
                // position 3. With no match the placeholder stays selected.
                if (!activity.receivedList.get(selDeviceInfo).getIsEditable().equalsIgnoreCase("Y")) {
                    SubmittedDeviceData dataBean = activity.receivedList.get(selDeviceInfo);
                    for (int i = 0; i < uniqueDeviceList.size(); i++) {
                        if (uniqueDeviceList.get(i).getDeviceId().equalsIgnoreCase(dataBean.getDeviceId())) {
                            if (uniqueDeviceList.get(i).getBrandId().equalsIgnoreCase(dataBean.getBrandId())) {
                                deviceNameSpinner.setSelection(i + 1);
                                break;
                            }
                        }
                    }
                    // Only N, in any case, hides the Done button; any other value that is not Y
                    // leaves it visible.
                    if (activity.receivedList.get(selDeviceInfo).getIsEditable().equalsIgnoreCase("N")) {
                        enterBtn.setVisibility(View.GONE);
                    } else {
                        enterBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    enterBtn.setVisibility(View.VISIBLE);
                }
                closeDeviceTagInfoBtn.setOnClickListener(new DeviceTaggingClickHandler(activity, 0));
                // The brand listener receives the row index and the sheet views it fills; the Done
                // handler receives the serial field and the same index, with code 5.
                deviceNameSpinner.setOnItemSelectedListener(new DeviceTaggingSpinnerListener(activity, serialNoEditText, uniqueDeviceList, deviceDetailsLayout, classSpinner, selDeviceInfo, serialNoLl, selectAccessories, accessoriesRv));
                classSpinner.setOnItemSelectedListener(new DeviceTaggingSelectionListener(activity, 0));
                enterBtn.setOnClickListener(new ClickHandler2(activity, serialNoEditText, selDeviceInfo, 5));
                activity.deviceDetailsSheet.show();
            }
        }
    }
}
