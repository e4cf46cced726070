/*
 * Robolectric tests that drive the staff device screens against the stub server's Store. Each test
 * seeds or clears records in a named kept list, builds the activity, and waits with
 * TestSupport.idleUntil until the first load ends. It then picks spinner entries and taps buttons
 * as a user would, and finally reads back what the server kept in the same list. Alerts are read
 * with awaitAlert, and a refusal alert is dismissed before the next step so that the following
 * awaitAlert sees the new dialog.
 */
package com.ap.schoolattendance.staff;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.DeviceTaggingActivity;
import com.ap.schoolattendance.workflow.DeviceWorkingStatusActivity;
import com.ap.schoolattendance.workflow.InfraDashboardActivity;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    /**
     * A spinner delivers its selection to the listener through the main looper. Idling the looper
     * here runs the screen's item-selected handler, and any list it refills, before the caller
     * reads or picks from the next spinner.
     */
    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The infra dashboard's working status tile: the school's tagged flat panel picked by type, brand and serial number;
     * each part's status, a part not working needs its issue, then the server keeps them.
     */
    @Test
    public void headMasterReportsDeviceWorkingStatus() {
        // The login returns the Store behind the stub server, so the panel seeded below sits in
        // the same data the screen loads from.
        Store store = StaffSupport.loggedIn("hm101");
        JsonObject panel = new JsonObject();
        // Names and values are flattened into one array. The loop adds each even index as a
        // property name and the following entry as its value, so Accessories ends up as the single
        // string 11,12.
        String[] fields = {"SchoolId", "28100100101", "DeviceId", "1", "BrandId", "101", "SerialNo", "BQ12345678", "ClassId", "6",
                "SectionId", "1", "Accessories", "11,12"};
        for (int i = 0; i < fields.length; i += 2) panel.addProperty(fields[i], fields[i + 1]);
        // The panel is seeded before the activity is built, so it is already kept when the screen
        // runs its first load.
        store.kept("taggedDevices").add(panel);
        DeviceWorkingStatusActivity screen = Robolectric.buildActivity(DeviceWorkingStatusActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DeviceWorkingStatusActivity.class)).setup().get();
        // The load is over once the device spinner has an adapter and the progress dialog has
        // closed.
        TestSupport.idleUntil(() -> screen.deviceSpinner.getAdapter() != null && !screen.progressDialog.isShowing());
        // The type and then the brand are picked, each at position 1, and position 0 is never
        // chosen.
        choose(screen.deviceSpinner, 1);
        choose(screen.brandSpinner, 1);
        // Other serial numbers may be listed too, so the loop scans from position 1 for
        // BQ12345678. It relies on that serial being present in the adapter.
        int serial = 1;
        while (!String.valueOf(screen.serialNoSpinner.getAdapter().getItem(serial)).equals("BQ12345678")) serial++;
        choose(screen.serialNoSpinner, serial);
        // Three detail rows are expected. The kept records below show them as AccessoryId 0, 11
        // and 12, in that order.
        assertEquals(3, screen.detailsList.size());
        // All three toggles are switched on, then the third row is switched off, so only the part
        // in row 2 (accessory 12) is reported as not working.
        for (int i = 0; i < 3; i++) ((CompoundButton) row(screen.deviceDetailsRecycler, i).findViewById(R.id.workingStatusToggle)).setChecked(true);
        ((CompoundButton) row(screen.deviceDetailsRecycler, 2).findViewById(R.id.workingStatusToggle)).setChecked(false);
        // The first submit has a part off with no issue chosen, so the screen refuses it and names
        // that part.
        screen.submitButton.performClick();
        assertEquals("Please select issue for Stylus", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        // Picking position 2 in the third row's reason spinner shows up as Issue 2 in the kept
        // record.
        choose(row(screen.deviceDetailsRecycler, 2).findViewById(R.id.reasonSpinner), 2);
        screen.submitButton.performClick();
        assertEquals("Device working status submitted successfully", awaitAlert());
        List<String> kept = new ArrayList<>();
        // Statuses for other serials are skipped. Each kept string joins AccessoryId,
        // WorkingStatus and Issue: accessory 12, N and issue 2 give 12N2, while the working parts
        // add nothing for Issue.
        for (JsonObject status : store.kept("deviceStatus")) {
            if (status.get("SerialNo").getAsString().equals("BQ12345678")) {
                kept.add(status.get("AccessoryId").getAsString() + status.get("WorkingStatus").getAsString() + status.get("Issue").getAsString());
            }
        }
        // The comparison is ordered, so the records must be kept in row order.
        assertEquals(List.of("0Y", "11Y", "12N2"), kept);
    }

    /**
     * The services tab's infra dashboard (its three tiles by the login's flags) and its device tagging: two received flat
     * panels, each row's brand, class, serial number and accessory, then the server keeps them; a submit before the rows'
     * details refused.
     */
    @Test
    public void teacherTagsReceivedDevicesFromTheInfraDashboard() {
        // This login syncs the services fragment, and the Store is taken from the shared stub
        // server instead of being returned by the helper.
        InputServicesFragment services = StaffSupport.synced("tch102");
        Store store = TestSupport.server().store;
        // Any tagged device of this school is removed first, so the kept list afterwards holds
        // only what this test submits.
        store.kept("taggedDevices").removeIf(d -> d.get("SchoolId").getAsString().equals("28100100101"));
        // Index 8 of the services tab starts the dashboard. Each later activity is built from the
        // intent given by StaffSupport.started().
        services.onIndexSelected(8);
        InfraDashboardActivity dashboard = Robolectric.buildActivity(InfraDashboardActivity.class, StaffSupport.started()).setup().get();
        assertEquals(3, dashboard.modulesAdapter.getItemCount());
        // Tapping row 0, the first tile, leads to the tagging screen built next.
        row(dashboard.modulesList, 0).performClick();
        DeviceTaggingActivity screen = Robolectric.buildActivity(DeviceTaggingActivity.class, StaffSupport.started()).setup().get();
        TestSupport.idleUntil(() -> screen.deviceTypeSpinner.getAdapter() != null && !screen.progressDialog.isShowing());
        choose(screen.deviceTypeSpinner, 1);
        // The sanctioned count for the chosen type is 3, while only 2 devices are received below.
        assertEquals("3", screen.sanctionedDevicesText.getText().toString());
        // The add button opens the received devices sheet. Each plus tap adds one, so two taps
        // give 2, confirmed once the sheet is done.
        screen.addDeviceButton.performClick();
        screen.receivedDevicesSheet.findViewById(R.id.plusBtn).performClick();
        screen.receivedDevicesSheet.findViewById(R.id.plusBtn).performClick();
        screen.receivedDevicesSheet.findViewById(R.id.doneBtn).performClick();
        assertEquals("Received devices : 2", screen.receivedDevicesText.getText().toString());
        // Submitting while both rows still lack details is refused.
        screen.submitButton.performClick();
        assertEquals("Please provide details for all the received devices.", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        // Each row is opened into the details sheet and filled in. Row i gets serial BQ0000000
        // followed by i and the accessory at position i, so row 0 becomes BQ00000000 with the
        // first accessory and row 1 becomes BQ00000001 with the second.
        for (int i = 0; i < 2; i++) {
            row(screen.devicesRecycler, i).performClick();
            Spinner brands = screen.deviceDetailsSheet.findViewById(R.id.brandsSpinner);
            // The brand is found by name, scanning from position 1, so it must appear in the
            // adapter.
            int benq = 1;
            while (!"Benq".equals(brands.getAdapter().getItem(benq))) benq++;
            choose(brands, benq);
            choose(screen.deviceDetailsSheet.findViewById(R.id.classSelSpinner), 1);
            ((TextView) screen.deviceDetailsSheet.findViewById(R.id.serialNoEt)).setText("BQ0000000" + i);
            RecyclerView accessories = screen.deviceDetailsSheet.findViewById(R.id.accessoriesRv);
            ((CompoundButton) row(accessories, i).findViewById(R.id.accessoryCb)).setChecked(true);
            // Enter saves the sheet into the row before the next row is opened.
            screen.deviceDetailsSheet.findViewById(R.id.enterBtn).performClick();
        }
        screen.submitButton.performClick();
        assertEquals("Device details submitted successfully", awaitAlert());
        List<String> kept = new ArrayList<>();
        for (JsonObject d : store.kept("taggedDevices")) {
            if (d.get("SchoolId").getAsString().equals("28100100101")) kept.add(d.get("SerialNo").getAsString() + " " + d.get("Accessories").getAsString());
        }
        // The rows are kept in order, each with one accessory id: 11 for the first and 12 for the
        // second.
        assertEquals(List.of("BQ00000000 11", "BQ00000001 12"), kept);
    }
}
