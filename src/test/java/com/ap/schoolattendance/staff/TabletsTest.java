package com.ap.schoolattendance.staff;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.staff.StaffSupport.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.IFSStudentData;
import com.ap.schoolattendance.beans.TaggedDetails;
import com.ap.schoolattendance.workflow.ByjusDashboardActivity;
import com.ap.schoolattendance.workflow.IFSTabletDistributionActivity;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.ScannedBarcodeActivity;
import com.ap.schoolattendance.workflow.TabTaggingActivity;
import com.ap.schoolattendance.workflow.TabletQRScan;
import com.karumi.dexter.DexterActivity;
import com.ap.schoolattendance.workflow.TabTaggingStudentListActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class TabletsTest {

    private static TabTaggingStudentListActivity students() {
        TabTaggingStudentListActivity list = Robolectric.buildActivity(TabTaggingStudentListActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), TabTaggingStudentListActivity.class)).setup().get();
        TestSupport.idleUntil(() -> list.studentsRecycler.getAdapter() != null && !list.progressDialog.isShowing());
        return list;
    }

    private static String tagTo(TabTaggingStudentListActivity list, String studentId) {
        int at = 0;
        while (!((TaggedDetails) list.taggedDetailsList.get(at)).getStudentId().equals(studentId)) at++;
        row(list.studentsRecycler, at).performClick();
        TabTaggingActivity tagging = Robolectric.buildActivity(TabTaggingActivity.class, started()).setup().get();
        tagging.submitButton.performClick();
        String reply = awaitAlert();
        ShadowDialog.getLatestDialog().dismiss();
        return reply;
    }

    /**
     * The services tab's tablet tagging: this tablet tagged to a student of the list, the list's counts after; the same
     * tablet for another student refused.
     */
    @Test
    public void headMasterTagsThisTabletToAStudent() {
        Store store = StaffSupport.loggedIn("hm101");
        Settings.Secure.putString(ApplicationProvider.<Context>getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        store.kept("tabTagging").removeIf(t -> t.get("SchoolId").getAsString().equals("28100100101"));
        TabTaggingStudentListActivity list = students();
        assertEquals(3, list.notTaggedCount);
        assertEquals("Tablet tagged to Bhavani", tagTo(list, "2810010010103002"));
        JsonObject tagged = store.kept("tabTagging").get(store.kept("tabTagging").size() - 1);
        assertEquals("a1b2c3d4e5f60718", tagged.get("SerialNo").getAsString());
        TabTaggingStudentListActivity after = students();
        assertEquals(1, after.taggedCount);
        assertEquals("The tablet is already tagged to Bhavani", tagTo(after, "2810010010103001"));
    }

    /** The QR screen as the Byju's dashboard opens it (ModuleType Tagging or Activation), class 3 chosen. */
    private static TabletQRScan qrScreen(Intent opened) {
        TabletQRScan screen = Robolectric.buildActivity(TabletQRScan.class, opened).setup().get();
        screen.classesSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The Byju's dashboard's QR subscription tagging: a class 3 student's sheet, its submit without a subscription id
     * refused, then the scanner's tablet QR and a subscription id kept; the content activation shows the student's tagged
     * QR (its tile opens it for the login's content classes), and a student without one says so.
     */
    @Test
    public void teacherTagsATabletQrToAStudent() {
        StaffSupport.synced("tch102");
        Store store = TestSupport.server().store;
        store.kept("qrTagging").clear();
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // the tagging tile (904) opens this screen for schools with class 9 sections, which the seed's school has none of
        TabletQRScan tagging = qrScreen(new Intent(ApplicationProvider.getApplicationContext(), TabletQRScan.class).putExtra("ModuleType", "Tagging"));
        assertEquals(2, tagging.childrenList.size());
        int anil = tagging.childrenList.get(0).getChildId().equals("2810010010103001") ? 0 : 1;
        row(tagging.studentList, anil).performClick();
        tagging.submitText.performClick();
        assertEquals("Please enter subscription id", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        tagging.captureQrButton.performClick();
        Intent[] scanner = new Intent[1];
        TestSupport.idleUntil(() -> {
            Intent next = shadowOf(tagging).getNextStartedActivity();
            if (next != null && DexterActivity.class.getName().equals(next.getComponent().getClassName())) Robolectric.buildActivity(DexterActivity.class, next).setup();
            else if (next != null) scanner[0] = next;
            return scanner[0] != null;
        });
        assertEquals(ScannedBarcodeActivity.class.getName(), scanner[0].getComponent().getClassName());
        shadowOf(tagging).receiveResult(scanner[0], Activity.RESULT_OK, new Intent().putExtra("Data", "TABQR0001"));
        tagging.subscriptionInput.setText("SUB12345");
        tagging.submitText.performClick();
        assertEquals("Tablet tagged to Anil Kumar", awaitAlert());
        assertEquals("2810010010103001 TABQR0001 SUB12345", store.kept("qrTagging").get(0).get("ChildId").getAsString() + " "
                + store.kept("qrTagging").get(0).get("TabQRValue").getAsString() + " " + store.kept("qrTagging").get(0).get("SubscriptionId").getAsString());

        ByjusDashboardActivity dashboard = Robolectric.buildActivity(ByjusDashboardActivity.class).setup().get();
        dashboard.onIndexSelected(903);
        TabletQRScan activation = qrScreen(shadowOf(dashboard).getNextStartedActivity());
        row(activation.studentList, anil).performClick();
        TestSupport.idleUntil(() -> activation.bottomSheetDialog.isShowing());
        assertEquals("TABQR0001", activation.qrValue);
        row(activation.studentList, 1 - anil).performClick();
        assertEquals("No tablet QR is tagged to Bhavani", awaitAlert());
    }

    /** The services tab's IFA tablet distribution, opened by its tile, class 3A chosen (its two anaemic students). */
    private static IFSTabletDistributionActivity ifaClass(InputServicesFragment services) {
        services.onIndexSelected(10);
        IFSTabletDistributionActivity screen = Robolectric.buildActivity(IFSTabletDistributionActivity.class, started()).setup().get();
        screen.classSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A student of another IFS type than M, S or MD, bound into the row of a tinted student, shows the card as a new row does. */
    @Test
    public void anIfaStudentOfAnotherTypeShowsAnUntintedCard() {
        IFSTabletDistributionActivity screen = ifaClass(StaffSupport.synced("hm101"));
        ((IFSStudentData) screen.ifsList.get(0)).setIfsType("N");
        screen.studentAdapter.notifyDataSetChanged();
        MaterialCardView fresh = LayoutInflater.from(screen).inflate(R.layout.ifs_student_list_item, null).findViewById(R.id.student_card_back);
        MaterialCardView card = row(screen.studentsList, 0).findViewById(R.id.student_card_back);
        assertEquals(fresh.getCardBackgroundColor().getDefaultColor(), card.getCardBackgroundColor().getDefaultColor());
    }

    /**
     * IFA tablets given to both anaemic students of a class: the submit without the school's total refused, then the two
     * kept by the server within the total typed; the class, chosen again, is locked.
     */
    @Test
    public void headMasterGivesIfaTabletsToAClass() {
        Store store = TestSupport.server().store;
        store.kept("ifsTablets").clear();
        store.kept("ifsTotals").clear();
        InputServicesFragment services = StaffSupport.synced("hm101");
        IFSTabletDistributionActivity screen = ifaClass(services);
        assertEquals(2, screen.ifsList.size());
        screen.submitButton.performClick();
        assertEquals("Please enter total IFA count", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        screen.totalIfsInput.setText("5");
        screen.selectAllCheckBox.setChecked(true);
        screen.submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("IFA tablet distribution submitted successfully", awaitAlert());
        assertEquals("[2810010010103001 Y, 2810010010103002 Y] 5", store.kept("ifsTablets").stream().map(k -> k.get("StudentId").getAsString()
                + " " + k.get("IsTabletProvided").getAsString()).sorted().collect(java.util.stream.Collectors.toList()) + " " + store.kept("ifsTotals").get(0).get("Total"));
        assertEquals("3", screen.totalIfsInput.getText().toString());
        assertEquals(View.GONE, ifaClass(services).submitButton.getVisibility());
    }
}
