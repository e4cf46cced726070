package com.ap.schoolattendance.staff;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import stubserver.Store;

/** The staff tests' helpers: the login with the screens it started passed over, the app's alert text, a list's row. */
final class StaffSupport {
    private StaffSupport() {
    }

    /** The seed user logged in through the program's login; the screens the login started are no part of the job. */
    static Store loggedIn(String user) {
        TestSupport.login(user);
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return TestSupport.server().store;
    }

    /** The services tab of the user's landing once its sync menu downloaded the school's students (the local database's). */
    static InputServicesFragment synced(String user) {
        loggedIn(user);
        LandingActivityNew landing = Robolectric.buildActivity(LandingActivityNew.class).setup().get();
        landing.syncDataFab.performClick();
        landing.studentAttFab.performClick();
        TestSupport.idleUntil(() -> !landing.progressDialog.isShowing());
        landing.syncDataFab.performClick();
        return (InputServicesFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The screen the app started last (after a tap), waited for. */
    static Intent started() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A leave request kept by the stand-in server as its apply keeps one (what an employee applied for earlier). */
    static JsonObject request(Store store, String number, String user, String teacherId, String leaveName, String from, String status) {
        JsonObject q = new JsonObject();
        String[] fields = {"RequestNo", number, "UserId", user, "TeacherId", teacherId, "SchoolId", "28100100101", "Category", "Leave",
                "LeaveId", "002", "LeaveName", leaveName, "FromDate", from, "ToDate", from, "Days", "1", "HalfDay", "", "OptionId", "",
                "LocationCode", "", "Remarks", "Wedding", "HasFile", "N", "FileCategory", "", "Status", status, "ApproverRemarks", "",
                "ApprovedDate", "", "AppliedOn", from};
        for (int i = 0; i < fields.length; i += 2) q.addProperty(fields[i], fields[i + 1]);
        store.kept("leaveRequests").add(q);
        return q;
    }
}
