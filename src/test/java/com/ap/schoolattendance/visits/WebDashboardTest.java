/*
 * Writes a web module's URL, name, id and page into the preferences encrypted, then opens the web
 * dashboard screen. The first test drives the web view client's events by hand: page start and
 * finish show and hide the progress dialog, and a tel: link becomes a dial intent. The second test
 * removes the network before the screen opens, so no client is set and an internet alert shows.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.WebDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A web module (the landing's "School Dashboard"): the page is posted for the user's session, and its links open. */
@RunWith(RobolectricTestRunner.class)
public class WebDashboardTest {

    /** The web module as the landing's module list saves it before opening the screen. */
    private static WebDashboardActivity open(String page) {
        VisitsSupport.login("hm101");
        Context app = ApplicationProvider.getApplicationContext();
        // commit writes the preferences synchronously, so the values are stored before the screen
        // is built on the last line.
        app.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).edit().putString("WebUrl", Encrypt.encrypt(page))
                .putString("WebModuleName", Encrypt.encrypt("School Dashboard")).putString("WebModuleId", Encrypt.encrypt("M4"))
                .putString("WebModuleUrl", Encrypt.encrypt("SchoolDashboard")).commit();
        return Robolectric.buildActivity(WebDashboardActivity.class, new Intent(app, WebDashboardActivity.class)).setup().get();
    }

    @Test
    public void theModulesPageLoadsAndAPhoneLinkDials() {
        WebDashboardActivity screen = open("http://127.0.0.1:8089/API/WebDashboard/Page");
        // moduleUrl comes back decrypted from the WebModuleUrl preference written in open.
        assertEquals("SchoolDashboard", screen.moduleUrl);
        // the web view's page events, as its engine reports them
        WebViewClient client = Shadows.shadowOf(screen.webView).getWebViewClient();
        // Robolectric's web view loads no page and reports no events, so the client's callbacks
        // are called directly.
        client.onPageStarted(screen.webView, screen.webUrl, null);
        assertTrue(screen.progressDialog.isShowing());
        client.onPageFinished(screen.webView, screen.webUrl);
        assertFalse(screen.progressDialog.isShowing());

        // Only the started intent is checked; the method's return value is not.
        client.shouldOverrideUrlLoading(screen.webView, "tel:9000000001");
        Intent dial = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000001", dial.getDataString());
    }

    @Test
    public void withoutANetworkNothingLoads() {
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        VisitsSupport.login("hm101");
        // The network is removed after login and before the screen is built, so the screen's
        // connectivity check finds no active network.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        WebDashboardActivity screen = Robolectric.buildActivity(WebDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), WebDashboardActivity.class)).setup().get();
        // No client means the screen stopped before setting up the page, and the alert is all that
        // shows.
        assertEquals(null, Shadows.shadowOf(screen.webView).getWebViewClient());
        assertTrue(VisitsSupport.alert().contains("Please connect to internet"));
    }
}
