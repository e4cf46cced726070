/*
 * Drives the forgot-password screens, opened from the login screen, against the shared test
 * server, along three routes: a reset by the OTP sent to the mobile, a reset by the secret answer,
 * and a refusal for an unknown user or a wrong captcha. Each test starts with verifiedUser, which
 * types the captcha text the server stored for the id the screen holds. The tests write a new
 * PasswordHash on hm101, so restoreSeed undoes that after each one.
 */
package com.ap.schoolattendance.account;

import static org.junit.Assert.assertEquals;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.ForgetPasswordActivity;
import com.ap.schoolattendance.workflow.ForgotPasswordConfirmationActivity;
import com.ap.schoolattendance.workflow.ForgotPasswordOTPVerificationActivity;
import com.ap.schoolattendance.workflow.ForgotPasswordUserVerificationActivity;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.NotAuthorisedActivtiy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgot password from the login screen: the user behind the captcha, then the OTP or the secret answer, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * Runs after every test, since other tests use the same server: it drops the stored password
     * and secret-answer hashes and leaves SignedUp at "Y".
     */
    @After
    public void restoreSeed() {
        AccountSupport.restore("hm101", "Y");
    }

    /**
     * Follows the login screen's forgot-password link and fills in the user id and the issued
     * captcha; captcha waits until the screen's captchaId is non-empty, so this blocks until the
     * captcha has been fetched. The verify button is left for the caller to click.
     */
    private static ForgotPasswordUserVerificationActivity verifiedUser(String userId) {
        LoginActivity login = TestSupport.loginScreen(1);
        ForgotPasswordUserVerificationActivity verify = AccountSupport.next(login, login.findViewById(R.id.forgetPassword),
                ForgotPasswordUserVerificationActivity.class);
        verify.userNameEditText.setText(userId);
        verify.captchaEditText.setText(AccountSupport.captcha(() -> verify.captchaId));
        return verify;
    }

    @Test
    public void passwordIsResetWithTheOtpSentToTheMobile() {
        ForgotPasswordUserVerificationActivity verify = verifiedUser("hm101");
        ForgotPasswordOTPVerificationActivity otp = AccountSupport.next(verify, verify.verifyUserButton, ForgotPasswordOTPVerificationActivity.class);
        assertEquals("9000000001", otp.mobileNumberTextView.getText().toString());

        // Clears earlier OTPs for hm101, so otp() returns the one this click sends and not one
        // left by an earlier test.
        AccountSupport.forgetOtps("hm101");
        otp.verifyMobileNumberButton.performClick();
        otp.otpEditText.setText(AccountSupport.otp("hm101"));
        otp.newPasswordEditText.setText("Newpass@123");
        otp.confirmPasswordEditText.setText("Newpass@124");
        otp.submitChangePasswordButton.performClick();
        // Confirmation "...124" differs from the new password by one digit, so the error must
        // appear on the confirm field.
        assertEquals(otp.getString(R.string.Password_is_not_matching_with_new_password), otp.confirmPasswordEditText.getError().toString());
        // A trailing space typed in the new password only is no match either: login hashes what is typed.
        otp.newPasswordEditText.setText("Newpass@123 ");
        otp.confirmPasswordEditText.setText("Newpass@123");
        otp.submitChangePasswordButton.performClick();
        // String.valueOf turns a missing error into "null", so the assertion fails cleanly instead
        // of throwing a NullPointerException.
        assertEquals(otp.getString(R.string.Password_is_not_matching_with_new_password), String.valueOf(otp.confirmPasswordEditText.getError()));

        otp.newPasswordEditText.setText("Newpass@123");
        otp.confirmPasswordEditText.setText("Newpass@123");
        assertEquals(otp.getString(R.string.Password_updated_successfully), AccountSupport.alert(otp.submitChangePasswordButton));
        // The yes button on the success alert must start LoginActivity; next asserts the class it
        // opens.
        AccountSupport.next(otp, AccountSupport.shownAlert().findViewById(R.id.yes), LoginActivity.class);
        // The new password is accepted at login; hm101 is sent on to NotAuthorisedActivtiy, as it
        // is in LoginTest.
        assertEquals(NotAuthorisedActivtiy.class.getName(), TestSupport.login("hm101", "Newpass@123").getComponent().getClassName());
    }

    @Test
    public void passwordIsResetWithTheSecretAnswer() {
        ForgotPasswordUserVerificationActivity verify = verifiedUser("hm101");
        // The OTP step is reached first, and then the confirmation screen is built directly,
        // without an intent.
        AccountSupport.next(verify, verify.verifyUserButton, ForgotPasswordOTPVerificationActivity.class);
        ForgotPasswordConfirmationActivity choice = Robolectric.buildActivity(ForgotPasswordConfirmationActivity.class).setup().get();
        ForgetPasswordActivity answer = AccountSupport.next(choice, choice.verifySecretKeyButton, ForgetPasswordActivity.class);
        assertEquals("Your first school?", answer.secretQuestionText.getText().toString());

        answer.secretAnswerField.setText("Guntur");
        answer.newPasswordField.setText("Other@1234");
        answer.confirmPasswordField.setText("Other@1234");
        // A wrong answer is refused with an alert, and the password fields stay filled for the
        // retry.
        assertEquals("Secret answer does not match", AccountSupport.alert(answer.resetButton));

        answer.secretAnswerField.setText("Kondapur");
        AccountSupport.alert(answer.resetButton);
        // The stored hash equals the SHA-512 hex of the new password, which shows that the server
        // took the reset.
        assertEquals(AccountSupport.sha512("Other@1234"), AccountSupport.user("hm101").get("PasswordHash").getAsString());
    }

    @Test
    public void unknownUserOrWrongCaptchaStaysOnTheFirstStep() {
        // The captcha is right but the user id is not in the server's users.
        ForgotPasswordUserVerificationActivity verify = verifiedUser("nobody");
        assertEquals("User not found", AccountSupport.alert(verify.verifyUserButton));

        verify.userNameEditText.setText("hm101");
        // The user is known, but a fixed text replaces the issued captcha.
        verify.captchaEditText.setText("ZZZZZ9");
        assertEquals("Invalid Captcha", AccountSupport.alert(verify.verifyUserButton));
    }
}
