package com.ap.schoolattendance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.google.gson.JsonObject;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.LoginSelectionActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The tests' one shared helper: the stand-in server on loopback, started once per test JVM, and the login. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * The stand-in server, and the device's active network with an address on it (LoginActivity reads the
     * network's addresses; Robolectric's network has none).
     */
    public static synchronized StubServer server() {
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties link = new LinkProperties();
        try {
            link.addLinkAddress(new LinkAddress(InetAddress.getByName("10.0.2.15"), 24));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Shadows.shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);
        if (server == null) {
            try {
                server = StubServer.start(StubServer.DEFAULT_PORT);
            } catch (BindException busy) {
                // another test run on this machine holds the port: a free one, and the keys stand-in's URLs set to it
                try (ServerSocket free = new ServerSocket(0)) {
                    String address = "http://127.0.0.1:" + free.getLocalPort() + "/";
                    System.setProperty("keys.getWebPatternUrl", address + "API/");
                    System.setProperty("keys.getStudentUrl", address + "StudentAPI/");
                    for (int i = 1; i <= 3; i++) System.setProperty("keys.getLink" + i, address + "posters/" + i);
                    System.setProperty("fcmUrl", address);
                    System.setProperty("attendance.api.url", address + "API/");
                    free.close();
                    server = StubServer.start(free.getLocalPort());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until done holds (the app's server calls answer on other threads), at most 20 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The login screen the program opens when the user picks a flow (0: student, 1: department) on the login selection. */
    public static LoginActivity loginScreen(int flow) {
        server();
        SQLCipherDatabaseHandler.instance = null;
        Settings.Global.putInt(ApplicationProvider.<Context>getApplicationContext().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(ApplicationProvider.<Context>getApplicationContext().getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        LoginSelectionActivity selection = Robolectric.buildActivity(LoginSelectionActivity.class).setup().get();
        selection.findViewById(flow == 0 ? R.id.flow1 : R.id.flow2).performClick();
        Intent next = Shadows.shadowOf(selection).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /**
     * Logs in a department user of stubs/server/data/seed.json with the seed's password, as the program does: login
     * selection's department flow, LoginActivity with the user name, password and the device captcha typed as shown,
     * the login tapped; on the device's first login the "use login" choice. Returns the screen the login started
     * (MainActivity for super-app users, NotAuthorisedActivtiy for the others), with the preferences
     * (SCHOOL_EDU_ATT_GCM, security_GCM, DisplayApps), GlobalDeclarations and the local database's USER_DETAILS
     * as the login leaves them.
     * <p>Seed users (users of seed.json, with their passwords):
     * <ul>
     * <li>hm101 (Hm@12345): Headmaster (RoleId 2), school 28100100101 (MPP School Kondapur), not super app;</li>
     * <li>tch102 (Tch@12345): Teacher (RoleId 23, SGT), school 28100100101, super app;</li>
     * <li>tch103 (Tch@12345): Teacher (RoleId 23), school 28100100202, not signed up (login answers "Please Signup first.");</li>
     * <li>meo5011 (Meo@12345): Mandal Officer (RoleId 51, MEO), mandal 5011, not super app;</li>
     * <li>deo501 (Deo@12345): District Officer (RoleId 50, DEO), district 501, super app;</li>
     * <li>state01 (State@12345): State Officer (RoleId 01, Director), super app;</li>
     * <li>chm201 (Chm@12345): complex Headmaster (RoleId 2, IsClustered_HM), school 28100100202, its complex also 28100100101.</li>
     * <li>tch104 (Tch@12345): Teacher (RoleId 23, SGT), school 28100200301 (MPP School Velpur, district 502: classes 1 and 2), super app.</li>
     * </ul>
     */
    public static Intent login(String userName) {
        return login(userName, server().store.find("users", "UserId", userName).get("Password").getAsString());
    }

    /** As {@link #login(String)}, with the password given (e.g. one the test changed). */
    public static Intent login(String userName, String password) {
        LoginActivity screen = loginScreen(1);
        screen.usernameInput.setText(userName);
        screen.passwordInput.setText(password);
        typeCaptcha(screen);
        return tapLogin(screen);
    }

    /** Types the device captcha as the screen shows it. */
    public static void typeCaptcha(LoginActivity screen) {
        StringBuilder captcha = new StringBuilder();
        for (android.widget.TextView shown : screen.captchaTextViews) captcha.append(shown.getText());
        screen.captchaInput.setText(captcha);
    }

    /**
     * Logs in a student of seed.json (students: APAAR ids 100200300401 to 100200300405) through the student flow, as
     * {@link #login(String)} does: the APAAR id, the seed's date of birth, and the captcha the server drew (read from
     * the server's store: what the user sees). Returns the started StudentDashboardActivity's intent.
     */
    public static Intent loginStudent(String apaarId) {
        LoginActivity screen = loginScreen(0);
        idleUntil(() -> screen.pendingFCMRandomId != null && !screen.pendingFCMRandomId.isEmpty());
        screen.apaarIdInput.setText(apaarId);
        screen.dobInput.setText(server().store.find("students", "ApaarId", apaarId).get("DOB").getAsString());
        screen.captchaInput.setText(shownCaptcha(screen));
        return tapLogin(screen);
    }

    /** The text of the captcha the server drew for the screen (its image's text). */
    public static String shownCaptcha(LoginActivity screen) {
        for (JsonObject captcha : server().store.kept("captchas")) {
            if (captcha.get("Id").getAsString().equals(screen.pendingFCMRandomId)) return captcha.get("Text").getAsString();
        }
        return "";
    }

    private static Intent tapLogin(LoginActivity screen) {
        ShadowDialog.reset();
        screen.loginButton.performClick();
        Intent[] started = new Intent[1];
        idleUntil(() -> {
            started[0] = Shadows.shadowOf(screen).getNextStartedActivity();
            // the permission request LoginActivity's onCreate made is no screen of the app's
            if (started[0] != null && started[0].getComponent() == null) started[0] = null;
            Dialog shown = ShadowDialog.getLatestDialog();
            if (started[0] == null && shown != null && shown.isShowing() && shown.findViewById(R.id.uselogin) != null) {
                shown.findViewById(R.id.uselogin).performClick();
            } else if (started[0] == null && shown != null && shown.isShowing() && shown != screen.progressDialog) {
                android.widget.TextView message = shown.findViewById(R.id.content_alert);
                throw new AssertionError("login refused: " + (message != null ? message.getText() : ""));
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The text of the app's latest alert (TypedHolder.showCustomAlert, or an AlertDialog's message), or "" when none shows. */
    public static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog instanceof ProgressDialog) return "";
        if (dialog instanceof android.app.AlertDialog) {
            CharSequence message = shadowOf((android.app.AlertDialog) dialog).getMessage();
            return message == null ? "" : message.toString();
        }
        TextView text = dialog.findViewById(R.id.content_alert);
        return text == null ? "" : text.getText().toString();
    }

    /** Waits until the app's latest alert shows text, and returns it. */
    public static String awaitAlert() {
        idleUntil(() -> !alert().isEmpty());
        return alert();
    }

    /** The first page's text of the PDF at this address, fetched as a viewer does (no session), from this run's stand-in server. */
    public static String pdfText(String address) throws IOException {
        String base = System.getProperty("keys.getWebPatternUrl", "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/API/").replace("API/", "");
        java.net.URLConnection fetch = new java.net.URL(address.replace("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/", base)).openConnection();
        org.junit.Assert.assertEquals("application/pdf", fetch.getContentType());
        return com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(fetch.getInputStream()), 1);
    }

    /** Row i of the list, laid out. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
