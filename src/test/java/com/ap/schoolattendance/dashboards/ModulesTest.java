/*
 * Drives the services tab of a home-screen bucket through Robolectric and checks where each module
 * row leads. The services helper logs a user in, opens the first bucket on the home screen and
 * returns the landing screen it starts, and teacherServices goes one step further into the first
 * module's sub-modules. Each test then clicks rows and reads the next started intent from the
 * activity's shadow. The tests cover sub-module and child screens, external and web targets, the
 * search and all-modules screens, delayed icon loading, and the sub-module app download. Module
 * counts such as 7 for tch102 and 6 for deo501 come from the server data the login uses.
 */
package com.ap.schoolattendance.dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.ap.schoolattendance.workflow.ChildModulesActivity;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.ModulesActivity;
import com.ap.schoolattendance.workflow.NotificationReportActivity;
import com.ap.schoolattendance.workflow.SearchModulesActivity;
import com.ap.schoolattendance.workflow.SubModuleApkDownloadTask;
import com.ap.schoolattendance.workflow.SubModulesActivity;
import com.ap.schoolattendance.workflow.WIPActivity;
import com.ap.schoolattendance.workflow.WebDashboardActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The services tab of a bucket (the server's module list by role) and its drill-down to the screens it names. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    /**
     * Returns the landing screen that the first bucket opens for the given user, so every test
     * starts from that user's services tab.
     */
    private static LandingActivityNew services(String user) {
        MainActivity home = Screens.open(TestSupport.login(user), MainActivity.class);
        RecyclerView buckets = Screens.list(home.findViewById(R.id.rcv_other_apps), 1);
        Screens.pause();
        // The click lands on the row's R.id.ll_app child, which may be the view holding the
        // listener rather than the row itself.
        Screens.row(buckets, 0).findViewById(R.id.ll_app).performClick();
        return Screens.open(shadowOf(home).getNextStartedActivity(), LandingActivityNew.class);
    }

    /**
     * For tch102 the chain runs 7 modules, then 6 sub-modules under the first, then 2 children
     * under the first of those, and the first child opens the notification report screen.
     */
    @Test
    public void moduleDrillsDownToTheChildScreen() {
        LandingActivityNew landing = services("tch102");
        RecyclerView modules = Screens.list(landing.findViewById(R.id.modulesRecyclerView), 7);
        assertEquals(7, modules.getAdapter().getItemCount());

        Screens.row(modules, 0).performClick();
        SubModulesActivity subModules = Screens.open(shadowOf(landing).getNextStartedActivity(), SubModulesActivity.class);
        RecyclerView subList = Screens.list(subModules.findViewById(R.id.subModulesRecyclerView), 6);
        assertEquals(6, subList.getAdapter().getItemCount());

        Screens.row(subList, 0).performClick();
        ChildModulesActivity children = Screens.open(shadowOf(subModules).getNextStartedActivity(), ChildModulesActivity.class);
        RecyclerView childList = Screens.list(children.findViewById(R.id.subModulesRecyclerView), 2);
        assertEquals(2, childList.getAdapter().getItemCount());

        Screens.row(childList, 0).performClick();
        assertEquals(NotificationReportActivity.class.getName(), shadowOf(children).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Rows must be on screen while the icon request is still held open, and the first card's
     * background must become a bitmap only after the server answers.
     */
    @Test
    public void aModulesRowShowsBeforeItsIconComesAndThenTakesIt() throws Exception {
        // the first module's icon from an icon server that answers when the test lets it (or after 5 s)
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed to PNG makes a small valid image body, so the app's decoder
        // can turn it into a BitmapDrawable.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        // Port 0 lets the system pick a free port, which is read back below to build the icon URL.
        HttpServer icons = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        icons.createContext("/", exchange -> {
            try {
                // The wait gives up after 5 seconds and its result is ignored, so the handler
                // still answers if the test fails before it releases the latch.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so the interrupt is wrapped.
                throw new IOException(e);
            }
            answered.set(true);
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        icons.start();
        // The shared server store's entry for module M1 is changed in place, and the finally block
        // puts the old icon back so later tests see the seeded value.
        JsonObject module = TestSupport.server().store.find("dashboardModules", "ModuleId", "M1");
        String seeded = module.get("ModuleIcon").getAsString();
        String icon = "http://127.0.0.1:" + icons.getAddress().getPort() + "/M1.png";
        module.addProperty("ModuleIcon", icon);
        try {
            LandingActivityNew landing = services("tch102");
            RecyclerView modules = Screens.list(landing.findViewById(R.id.modulesRecyclerView), 7);
            // At this point the list already holds its 7 rows but the server has not answered,
            // which shows that rows do not wait for their icons.
            assertFalse(answered.get());
            release.countDown();
            TestSupport.idleUntil(() -> Screens.row(modules, 0).findViewById(R.id.moduleCard).getBackground() instanceof BitmapDrawable);
        } finally {
            module.addProperty("ModuleIcon", seeded);
            icons.stop(0);
            // Deletes the file in the temp directory named after the icon URL's hashCode, so a
            // later run cannot reuse a stored copy of the icon.
            new File(System.getProperty("java.io.tmpdir"), String.valueOf(icon.hashCode())).delete();
        }
    }

    /**
     * For tch102, row 2 opens the web dashboard, row 3 the work-in-progress screen, and row 4 an
     * implicit intent to another package that carries the user name.
     */
    @Test
    public void eachKindOfModuleOpensWhereItPoints() {
        LandingActivityNew landing = services("tch102");
        // Only rows 0 to 4 are clicked, so 5 is passed here even though this user's list holds 7
        // rows in the drill-down test.
        RecyclerView modules = Screens.list(landing.findViewById(R.id.modulesRecyclerView), 5);

        Screens.row(modules, 2).performClick();
        assertEquals(WebDashboardActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        Screens.pause();

        Screens.row(modules, 3).performClick();
        assertEquals(WIPActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        Screens.pause();

        Screens.row(modules, 4).performClick();
        Intent external = shadowOf(landing).getNextStartedActivity();
        assertEquals("com.superapp.ACTION_SEND", external.getAction());
        assertEquals("org.example.library", external.getPackage());
        assertEquals("tch102", external.getStringExtra("UserName"));
    }

    /**
     * Row 1 of the tch102 list is the search entry, and the search screen lists all 7 modules, not
     * only the ones on the tab.
     */
    @Test
    public void findAModuleListsEveryModuleAndOpensOne() {
        LandingActivityNew landing = services("tch102");
        RecyclerView modules = Screens.list(landing.findViewById(R.id.modulesRecyclerView), 5);
        Screens.row(modules, 1).performClick();
        SearchModulesActivity search = Screens.open(shadowOf(landing).getNextStartedActivity(), SearchModulesActivity.class);
        RecyclerView all = Screens.list(search.modulesList, 7);
        assertEquals(7, all.getAdapter().getItemCount());
        Screens.pause();
        Screens.row(all, 0).performClick();
        assertEquals(SubModulesActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * For deo501, row 2 opens the all-modules screen, whose first app is this app's own module.
     * That module is reached through LoginActivity, which receives the target class name in
     * "ClassPackage" along with the user name.
     */
    @Test
    public void allModulesOpensTheAppsOwnModuleThroughTheLogin() {
        LandingActivityNew landing = services("deo501");
        RecyclerView modules = Screens.list(landing.findViewById(R.id.modulesRecyclerView), 6);
        Screens.row(modules, 2).performClick();
        ModulesActivity all = Screens.open(shadowOf(landing).getNextStartedActivity(), ModulesActivity.class);
        RecyclerView apps = Screens.list(all.otherAppsList, 6);
        assertEquals(6, apps.getAdapter().getItemCount());
        Screens.row(apps, 0).findViewById(R.id.ll_app).performClick();
        Intent own = shadowOf(all).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), own.getComponent().getClassName());
        assertEquals(SubModulesActivity.class.getName(), own.getStringExtra("ClassPackage"));
        assertEquals("deo501", own.getStringExtra("UserName"));
        // the login, handed the user's session, opens the module's screen
        LoginActivity login = Screens.open(own, LoginActivity.class);
        Intent module = shadowOf(login).getNextStartedActivity();
        while (module.getComponent() == null) module = shadowOf(login).getNextStartedActivity(); // the login's permission request
        Screens.open(module, SubModulesActivity.class);
        // The login screen finishes itself after handing over, so returning from the module does
        // not land on it.
        assertTrue(login.isFinishing());
    }

    /**
     * Opens the first module's sub-module screen for tch102, which the download tests use as the
     * task's host activity.
     */
    private static SubModulesActivity teacherServices() {
        LandingActivityNew landing = services("tch102");
        Screens.row(Screens.list(landing.findViewById(R.id.modulesRecyclerView), 7), 0).performClick();
        return Screens.open(shadowOf(landing).getNextStartedActivity(), SubModulesActivity.class);
    }

    /** A sub-module's app, downloaded, goes to the installer as the file alone: the user's id and session stay in the app. */
    @Test
    public void aDownloadedSubModuleAppGoesToTheInstallerWithoutTheSession() {
        SubModulesActivity subModules = teacherServices();
        // The name is "library.apk", but the URL serves a PDF from the local test server on port
        // 8089, so a successful download with any body is enough to reach the install step.
        new SubModuleApkDownloadTask(subModules).execute("library.apk", "http://127.0.0.1:8089/docs/tlm.pdf");
        // Waits until the task has both created its progress dialog and dismissed it, which marks
        // the end of the download.
        TestSupport.idleUntil(() -> subModules.pendingDialog != null && !subModules.pendingDialog.isShowing());
        Intent install = shadowOf(subModules).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(install.hasExtra("UserName"));
        assertFalse(install.hasExtra("SessionId"));
    }

    /** A sub-module's app whose link doesn't answer: the progress closes and the download is said to have failed. */
    @Test
    public void aFailedSubModuleAppDownloadSaysSo() {
        SubModulesActivity subModules = teacherServices();
        // This URL is not served on the local test server, so the task takes its failure path.
        new SubModuleApkDownloadTask(subModules).execute("library.apk", "http://127.0.0.1:8089/docs/library.apk");
        TestSupport.idleUntil(() -> subModules.pendingDialog != null && !subModules.pendingDialog.isShowing());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        // A failed download must start nothing, so there is no installer intent.
        assertEquals(null, shadowOf(subModules).getNextStartedActivity());
    }
}
