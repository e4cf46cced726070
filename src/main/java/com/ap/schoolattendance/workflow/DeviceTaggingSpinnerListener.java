/*
 * Fills a device-tagging details sheet from the brand chosen for one received entry. It reads and
 * writes DeviceTaggingActivity state: selectedDevice holds the chosen brand, receivedList supplies
 * the entry at the fixed position, classList feeds the class spinner, and deviceList is filtered
 * into a fresh taggedList that the accessory adapter shows. Each brand selection rebuilds the
 * class adapter, the serial field limits and the accessory list from scratch.
 */
package com.ap.schoolattendance.workflow;

import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.beans.ClassData;
import com.ap.schoolattendance.beans.DevicesDataBean;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.DeviceAccessoryAdapter;

/**
 * Brand spinner of a received device's details sheet. Position 0 is the "Select brand" prompt and
 * clears the choice. A brand becomes the selected device and shows the details: the class spinner
 * (prompt, then the user's class sections), the serial number field with the brand's input type
 * and length, and the brand's accessories as check boxes. The entry's saved class, serial number
 * and accessories are shown again.
 */
public final class DeviceTaggingSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DeviceTaggingActivity activity;
    public final TextInputEditText serialNoEditText;
    public final ArrayList<DevicesDataBean> brands;
    public final RelativeLayout detailsLayout;
    public final Spinner classSpinner;
    /**
     * Index of this sheet's entry in activity.receivedList, set when the listener is built.
     */
    public final int position;
    public final TextInputLayout serialNoLayout;
    public final TextView selectAccessories;
    public final RecyclerView accessoriesRv;

    public DeviceTaggingSpinnerListener(DeviceTaggingActivity activity, TextInputEditText serialNoEditText, ArrayList<DevicesDataBean> brands,
                                        RelativeLayout detailsLayout, Spinner classSpinner, int position, TextInputLayout serialNoLayout,
                                        TextView selectAccessories, RecyclerView accessoriesRv) {
        this.activity = activity;
        this.serialNoEditText = serialNoEditText;
        this.brands = brands;
        this.detailsLayout = detailsLayout;
        this.classSpinner = classSpinner;
        this.position = position;
        this.serialNoLayout = serialNoLayout;
        this.selectAccessories = selectAccessories;
        this.accessoriesRv = accessoriesRv;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        if (i == 0) {
            activity.selectedDevice = null;
            detailsLayout.setVisibility(View.GONE);
            return;
        }
        // Spinner index i maps to brands.get(i - 1) because index 0 is the prompt; for example, i
        // = 3 picks brands index 2.
        DevicesDataBean brand = brands.get(i - 1);
        SubmittedDeviceData entry = activity.receivedList.get(position);
        activity.selectedDevice = brand;
        detailsLayout.setVisibility(View.VISIBLE);

        ArrayList<String> classes = new ArrayList<>();
        classes.add("Select class");
        // Stays 0, the prompt, when no class section matches the entry. A match at classList index
        // c is stored as c + 1 to skip the prompt. Class and section must both match, ignoring
        // case, and with duplicates the last match wins.
        int selectedClass = 0;
        for (int c = 0; c < activity.classList.size(); c++) {
            ClassData classData = activity.classList.get(c);
            classes.add(classData.get_class() + " - " + classData.getSectionName());
            if (classData.get_class().equalsIgnoreCase(entry.getClassId()) && classData.getSectionId().equalsIgnoreCase(entry.getSectionId())) {
                selectedClass = c + 1;
            }
        }
        ArrayAdapter<String> classAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, classes);
        classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setAdapter(classAdapter);
        classSpinner.setSelection(selectedClass);

        serialNoEditText.setInputType(brand.getSerialNumberInputType());
        // The filter and the counter use the same brand length. Because setText also passes
        // through the filter, a saved serial number longer than the brand allows is cut to that
        // length.
        serialNoEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(brand.getSerialNumberLength())});
        serialNoLayout.setCounterMaxLength(brand.getSerialNumberLength());
        serialNoEditText.setText(entry.getSerialNo());

        // The accessories of this device type and brand; the ones saved for the entry start checked.
        ArrayList<String> saved = new ArrayList<>(Arrays.asList(entry.getAccessories().split(",")));
        // A new list replaces the old one rather than being cleared, and the adapter below is
        // given this new list.
        activity.taggedList = new ArrayList();
        for (Object item : activity.deviceList) {
            DevicesDataBean accessory = (DevicesDataBean) item;
            // An empty saved accessories string splits into a single empty entry, which can never
            // match here because rows with an empty accessory ID are skipped.
            if (accessory.getDeviceId().equalsIgnoreCase(brand.getDeviceId()) && accessory.getBrandId().equalsIgnoreCase(brand.getBrandId())
                    && accessory.getAccessoryId() != null && !accessory.getAccessoryId().isEmpty()) {
                // The flag is written both ways, so a check left from an earlier brand choice is
                // overwritten.
                accessory.setSelected(saved.contains(accessory.getAccessoryId()));
                activity.taggedList.add(accessory);
            }
        }
        selectAccessories.setVisibility(activity.taggedList.isEmpty() ? View.GONE : View.VISIBLE);
        accessoriesRv.setLayoutManager(new LinearLayoutManager(activity));
        accessoriesRv.setAdapter(new DeviceAccessoryAdapter(entry.getAreAccessoriesEditable(), activity.taggedList));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clears the chosen device as the prompt does, but unlike the prompt it leaves the details
        // layout visible.
        activity.selectedDevice = null;
    }
}
