/*
 * Robolectric tests cover the signed-in user's account screens: logout from the dashboard, the
 * profile, changing the password from the menu, and the super-app sign-on. Most tests sign in with
 * TestSupport.login and then build the screen; the sign-on test starts only the stub server.
 * Checks read the stub server's store through TestSupport.server and AccountSupport helpers.
 * restoreSeed runs after each test and calls AccountSupport.restore for tch102, so a changed
 * password hash is reset before the next test.
 */
package com.ap.schoolattendance.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.MenuChangePassword;
import com.ap.schoolattendance.workflow.MyProfileActivity;
import com.ap.schoolattendance.workflow.SuperAppLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The signed-in user's account screens (the dashboard's menu) and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @After
    public void restoreSeed() {
        AccountSupport.restore("tch102", "Y");
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        Intent dashboard = TestSupport.login("tch102");
        // The session id is read right after login so it can be searched for among the kept
        // sessions once logout is done.
        String session = GlobalDeclarations.sessionId;
        // created and resumed as the login starts it (its layout pass waits on the dashboard's own rows)
        MainActivity main = Robolectric.buildActivity(MainActivity.class, dashboard).create().start().resume().get();
        // Back on the dashboard asks for confirmation; AccountSupport.next taps yes and expects
        // LoginActivity to be started next.
        main.getOnBackPressedDispatcher().onBackPressed();
        AccountSupport.next(main, AccountSupport.shownAlert().findViewById(R.id.yes), LoginActivity.class);
        // No kept session may still carry the old id, so logout must have ended it on the server.
        assertTrue(TestSupport.server().store.kept("sessions").stream().noneMatch(s -> s.get("SessionId").getAsString().equals(session)));
    }

    @Test
    public void profileShowsWhatIsOnRecord() {
        TestSupport.login("tch102");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // The profile loads from the server, so values are read only once the email field is
        // filled.
        TestSupport.idleUntil(() -> profile.emailField.getText().length() > 0);
        assertEquals("tch102@school.example", profile.emailField.getText().toString());
        assertEquals("Ravi", profile.lastNameField.getText().toString());
        assertEquals("Your first school?", profile.secretQuestionView.getText().toString());
    }

    @Test
    public void menuChangePasswordNeedsTheOldPassword() {
        TestSupport.login("tch102");
        MenuChangePassword menu = Robolectric.buildActivity(MenuChangePassword.class).setup().get();
        menu.oldPasswordInput.setText("Wrong@1234");
        menu.newPasswordInput.setText("Ravi@20245");
        menu.confirmPasswordInput.setText("Ravi@20245");
        // AccountSupport.alert taps the button and returns the alert text; a wrong old password
        // must be refused before any change is sent.
        assertEquals("Old password is incorrect", AccountSupport.alert(menu.validateButton));

        menu.oldPasswordInput.setText("Tch@12345");
        menu.validateButton.performClick();
        // The stored user gains a PasswordHash only when the change reaches the server, so the
        // wait ends then.
        TestSupport.idleUntil(() -> AccountSupport.user("tch102").has("PasswordHash"));
        // The stored hash must equal AccountSupport.sha512 of the new password.
        assertEquals(AccountSupport.sha512("Ravi@20245"), AccountSupport.user("tch102").get("PasswordHash").getAsString());
    }

    @Test
    public void superAppSignOnOpensTheDashboard() {
        // Only the stub server is started; this screen signs in by itself.
        TestSupport.server();
        SuperAppLoginActivity signOn = Robolectric.buildActivity(SuperAppLoginActivity.class).setup().get();
        signOn.usernameInput.setText("deo501");
        signOn.passwordInput.setText("Wrong@123");
        assertEquals("Invalid Username or Password", AccountSupport.alert(signOn.loginButton));

        signOn.passwordInput.setText("Deo@12345");
        signOn.loginButton.performClick();
        Intent[] started = new Intent[1];
        TestSupport.idleUntil(() -> {
            Intent i = shadowOf(signOn).getNextStartedActivity();
            // Intents with no component are skipped, so only the one naming an activity is kept.
            if (i != null && i.getComponent() != null) started[0] = i;
            return started[0] != null;
        });
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("deo501", started[0].getStringExtra("UserName"));
        // Role_Name is stored in the preferences encrypted and is checked only after decrypting
        // it.
        assertEquals("District Officer", com.ap.schoolattendance.encryption.Decrypt.decrypt(
                signOn.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).getString("Role_Name", "")));
    }
}
