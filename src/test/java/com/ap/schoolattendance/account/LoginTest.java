/*
 * Checks LoginActivity's department-user and student flows against the shared test server. It
 * checks which screen each role is sent to, what a login stores in encrypted SharedPreferences and
 * in GlobalDeclarations, and which inputs are refused locally or by the server. pref decrypts a
 * stored value. refused clicks login, returns the alert's text and asserts that no screen was
 * started. The offline test depends on an online login by the same user earlier in that test.
 */
package com.ap.schoolattendance.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.NotAuthorisedActivtiy;
import com.ap.schoolattendance.workflow.StudentDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** LoginActivity's two flows against the stand-in server, from the login selection as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Values in SCHOOL_EDU_ATT_GCM are stored encrypted, so the raw string must go through Decrypt
     * before it can be compared.
     */
    private static String pref(String key) {
        SharedPreferences prefs = ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
        return Decrypt.decrypt(prefs.getString(key, ""));
    }

    /** Taps login and waits for the alert the screen answers with; returns its text. */
    static String refused(LoginActivity screen) {
        // The reset makes the wait below match only a dialog opened by this click, not one left
        // over from an earlier attempt.
        ShadowDialog.reset();
        screen.loginButton.performClick();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content_alert) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // Only the first queued intent is checked: it must be absent or have no component, meaning
        // no screen was opened.
        assertTrue(started == null || started.getComponent() == null);
        return ((TextView) alert.findViewById(R.id.content_alert)).getText().toString();
    }

    @Test
    public void departmentUsersOpenTheScreenOfTheirKind() {
        Intent next = TestSupport.login("tch102");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The fromLogin extra "Y" tells MainActivity it was reached from this login.
        assertEquals("Y", next.getStringExtra("fromLogin"));
        assertEquals("28100100101", pref("schoolId"));
        assertEquals("Teacher", pref("Role_Name"));
        assertEquals("tch102", GlobalDeclarations.user_name);
        // The session id held globally must be the last session the server recorded, the one this
        // login created.
        assertEquals(TestSupport.server().store.kept("sessions").get(TestSupport.server().store.kept("sessions").size() - 1)
                .get("SessionId").getAsString(), GlobalDeclarations.sessionId);

        // A headmaster is sent to NotAuthorisedActivtiy, and the stored role is overwritten with
        // the new user's.
        assertEquals(NotAuthorisedActivtiy.class.getName(), TestSupport.login("hm101").getComponent().getClassName());
        assertEquals("Headmaster", pref("Role_Name"));
    }

    @Test
    public void studentLogsInWithApaarIdAndDateOfBirth() {
        Intent next = TestSupport.loginStudent("100200300405");
        // The student's name, class and section come from the server and are stored encrypted;
        // user_name holds the APAAR ID.
        assertEquals(StudentDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Eswar", pref("childname"));
        assertEquals("Class 10", pref("class"));
        assertEquals("B", pref("section"));
        assertEquals("100200300405", GlobalDeclarations.user_name);
        assertEquals("Student", GlobalDeclarations.flowType);
    }

    @Test
    public void wrongPasswordOrUnsignedUserIsRefused() {
        LoginActivity screen = TestSupport.loginScreen(1);
        screen.usernameInput.setText("tch102");
        screen.passwordInput.setText("Wrong@123");
        TestSupport.typeCaptcha(screen);
        // An existing user with a wrong password gets the same generic message as any bad pair.
        assertEquals("Invalid Username or Password", refused(screen));

        screen.usernameInput.setText("tch103");
        screen.passwordInput.setText("Tch@12345");
        TestSupport.typeCaptcha(screen);
        // tch103 has the right password but SignedUp "N", so login sends the user to sign up.
        assertEquals("Please Signup first.", refused(screen));
    }

    @Test
    public void emptyFieldsAndWrongCaptchaSendNothing() {
        LoginActivity screen = TestSupport.loginScreen(1);
        // the captcha drawn on the device, as its picture 100 ms later
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) screen.offlineCaptchaImage.getDrawable()).getBitmap();
        assertEquals(screen.captchaLayout.getWidth() + "x" + screen.captchaLayout.getHeight(), picture.getWidth() + "x" + picture.getHeight());
        // Taking the session count before any click lets the last assertion prove that none of the
        // three clicks reached the server.
        int sessions = TestSupport.server().store.kept("sessions").size();
        screen.passwordInput.setText("Tch@12345");
        screen.loginButton.performClick();
        // With the username blank, its error comes first, even though a password is present.
        assertEquals(screen.getString(R.string.please_enter_username), screen.usernameInput.getError().toString());

        screen.usernameInput.setText("tch102");
        screen.loginButton.performClick();
        assertEquals(screen.getString(R.string.please_enter_captcha), screen.captchaInput.getError().toString());
        String shown = screen.captchaInput.getText().toString();
        // Picks "YYYYYY" when the field already holds "ZZZZZZ", and "ZZZZZZ" otherwise, so the
        // typed text always differs from what the field held.
        screen.captchaInput.setText("ZZZZZZ".equals(shown) ? "YYYYYY" : "ZZZZZZ");
        screen.loginButton.performClick();
        assertEquals("Captcha invalid", screen.captchaInput.getError().toString());
        // A wrong captcha also clears the username field.
        assertEquals("", screen.usernameInput.getText().toString());
        assertEquals(sessions, TestSupport.server().store.kept("sessions").size());
    }

    @Test
    public void studentWithWrongDateOfBirthGetsANewCaptcha() {
        // Opened with 0, the screen takes an APAAR ID and date of birth; pendingFCMRandomId is set
        // once its captcha request has an id.
        LoginActivity screen = TestSupport.loginScreen(0);
        TestSupport.idleUntil(() -> screen.pendingFCMRandomId != null && !screen.pendingFCMRandomId.isEmpty());
        String first = screen.pendingFCMRandomId;
        screen.apaarIdInput.setText("100200300401");
        screen.dobInput.setText("01/01/2016");
        screen.captchaInput.setText(TestSupport.shownCaptcha(screen));
        assertEquals("Invalid APAAR ID or Date of Birth", refused(screen));
        // After the refusal the screen must fetch a different id, meaning a new captcha, before it
        // can be tried again.
        TestSupport.idleUntil(() -> !screen.pendingFCMRandomId.isEmpty() && !first.equals(screen.pendingFCMRandomId));
    }

    @Test
    public void offlineLoginWorksOnlyForTheSameDaysCredentials() {
        // The online login first stores tch102's credentials for the day; removing the active
        // network then forces the offline path.
        TestSupport.login("tch102");
        LoginActivity screen = TestSupport.loginScreen(1);
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        screen.usernameInput.setText("tch102");
        screen.passwordInput.setText("Wrong@123");
        TestSupport.typeCaptcha(screen);
        // Offline, a password that differs from the one stored is refused with the offline message
        // rather than the server's.
        assertEquals(screen.getString(R.string.unable_to_validate_credentials_offline_please_connect_to_internet), refused(screen));

        screen.usernameInput.setText("tch102");
        screen.passwordInput.setText("Tch@12345");
        TestSupport.typeCaptcha(screen);
        screen.loginButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Y", GlobalDeclarations.isFromLogin);
    }
}
