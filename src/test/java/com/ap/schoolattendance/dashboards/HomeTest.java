/*
 * Logs in as different users through TestSupport and opens the screen that login leads to. deo501
 * gets MainActivity with its buckets and trending apps, hm101 gets NotAuthorisedActivtiy, and a
 * student id gets StudentDashboardActivity. A tapped bucket leaves its choice in the
 * "SCHOOL_EDU_ATT_GCM" preferences, encrypted, so the tests read it back through Decrypt.
 */
package com.ap.schoolattendance.dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.NotAuthorisedActivtiy;
import com.ap.schoolattendance.workflow.StudentDashboardActivity;
import com.ap.schoolattendance.workflow.WebDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** What the login opens: the super app's home with the user's buckets, the not-authorised screen, or the student dashboard. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; this is the same preferences file the app's screens
        // write.
        return ApplicationProvider.getApplicationContext().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
    }

    @Test
    public void superAppHomeOpensTheTappedBucket() {
        MainActivity home = Screens.open(TestSupport.login("deo501"), MainActivity.class);
        // rcv_other_apps holds the user's buckets; deo501 has two.
        RecyclerView buckets = Screens.list(home.findViewById(R.id.rcv_other_apps), 2);
        assertEquals(2, buckets.getAdapter().getItemCount());

        Screens.pause();
        // The second bucket's tap target is its ll_app layout; it opens the web dashboard and
        // stores the module name "Reports Portal".
        Screens.row(buckets, 1).findViewById(R.id.ll_app).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebDashboardActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Reports Portal", Decrypt.decrypt(prefs().getString("WebModuleName", "")));

        Screens.pause();
        // The first bucket opens the services landing with fromLogin "Y" and stores its bucket id
        // "B1".
        Screens.row(buckets, 0).findViewById(R.id.ll_app).performClick();
        Intent services = shadowOf(home).getNextStartedActivity();
        assertEquals(LandingActivityNew.class.getName(), services.getComponent().getClassName());
        assertEquals("Y", services.getStringExtra("fromLogin"));
        assertEquals("B1", Decrypt.decrypt(prefs().getString("BucketId", "")));
    }

    @Test
    public void aTrendingAppNotInstalledOffersTheStore() {
        MainActivity home = Screens.open(TestSupport.login("deo501"), MainActivity.class);
        // rcv_oter_apps is the trending list, separate from the buckets above.
        RecyclerView trending = Screens.list(home.findViewById(R.id.rcv_oter_apps), 1);
        Screens.row(trending, 0).findViewById(R.id.ll_app).performClick();
        // No activity is started for an app that isn't installed; the alert offering the store is
        // shown instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("This application is available in play store,please download it..", TestSupport.alert());
    }

    @Test
    public void userWithoutTheSuperAppIsNotAuthorised() {
        NotAuthorisedActivtiy refused = Screens.open(TestSupport.login("hm101"), NotAuthorisedActivtiy.class);
        // The back arrow returns a refused user to LoginActivity.
        refused.findViewById(R.id.back_arrow_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studentLoginOpensTheStudentDashboard() {
        StudentDashboardActivity dashboard = Screens.open(TestSupport.loginStudent("100200300401"), StudentDashboardActivity.class);
        // Only checks that the dashboard's layout was inflated, by finding its root view
        // R.id.main.
        assertNotNull(dashboard.findViewById(R.id.main));
    }
}
