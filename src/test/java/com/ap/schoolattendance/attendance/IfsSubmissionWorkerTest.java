/*
 * Tests IFA tablet distribution without a network and then with one. The head master's landing
 * screen syncs the school's students, and tile 10 of InputServicesFragment opens
 * IFSTabletDistributionActivity. A submission made with no active network is only saved on the
 * device. After the network is restored and the screen is paused, the server's ifsTablets list is
 * awaited until it holds two records. Both kept lists are cleared first, because the server lives
 * across tests.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.workflow.IFSTabletDistributionActivity;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

/** The IFA tablet distribution (the services' IFA tile) saved offline, and sent by IFSSubmissionWorker once online. */
@RunWith(RobolectricTestRunner.class)
public class IfsSubmissionWorkerTest {

    @Test
    public void offlineTheDistributionIsSavedAndTheWorkerSendsIt() {
        SQLCipherDatabaseHandler.instance = null;
        // Clearing both lists before the run lets the empty check and the count of 2 below refer
        // only to this test's records.
        Store store = TestSupport.server().store;
        store.kept("ifsTablets").clear();
        store.kept("ifsTotals").clear();
        TestSupport.login("hm101");
        Device.ready();
        // the head master's services tab, once its sync menu downloaded the school's students
        LandingActivityNew landing = Robolectric.buildActivity(LandingActivityNew.class).setup().get();
        // The first FAB tap opens the sync menu and the student tap starts the download. The
        // second FAB tap closes the menu again, because while it is open tile selections start
        // nothing.
        landing.syncDataFab.performClick();
        landing.studentAttFab.performClick();
        TestSupport.idleUntil(() -> !landing.progressDialog.isShowing());
        landing.syncDataFab.performClick();
        ((InputServicesFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onIndexSelected(10);
        ActivityController<IFSTabletDistributionActivity> distribution = Robolectric.buildActivity(IFSTabletDistributionActivity.class,
                Device.nextScreen(landing, () -> { })).setup();
        IFSTabletDistributionActivity screen = distribution.get();
        // Choosing class position 1 queues work on the main looper; idling it lets the class's
        // students load before the inputs are filled.
        screen.classSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The original NetworkInfo is kept before the active network is set to null, so it can be
        // restored after the offline submit.
        shadowOf(network).setActiveNetworkInfo(null);
        screen.totalIfsInput.setText("5");
        screen.selectAllCheckBox.setChecked(true);
        screen.submitButton.performClick();
        // The yes button of the confirmation dialog completes the submit; the alert then reports
        // the local save, and the server's list stays empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(screen.getString(R.string.no_internet_data_saved_submit_in_internet), TestSupport.awaitAlert());
        assertTrue(store.kept("ifsTablets").isEmpty());

        // back online, leaving the screen hands the saved class to the worker, which WorkManager runs
        shadowOf(network).setActiveNetworkInfo(online);
        // The network is restored before the pause, so the sending that the pause starts finds a
        // connection. Two records arrive, and the first is marked as provided because select all
        // was ticked before submitting.
        distribution.pause();
        List<JsonObject> kept = store.kept("ifsTablets");
        TestSupport.idleUntil(() -> kept.size() == 2);
        assertEquals("Y", kept.get(0).get("IsTabletProvided").getAsString());
    }
}
