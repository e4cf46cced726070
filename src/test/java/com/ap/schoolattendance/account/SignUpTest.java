/*
 * Drives sign-up from the login screen's link: SignUpActivity checks the user id and captcha, then
 * ChangePassword collects profile, secret question, new password and OTP. The tests cover a full
 * sign-up followed by a login, the OTP being sent for an adult with a subdomain address, an SMS
 * whose code is not six digits, and refusal of a user already signed up. Each test ends with
 * restoreSeed, because a completed sign-up changes the shared server's record.
 */
package com.ap.schoolattendance.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.adapters.DateSetListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.ChangePassword;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.NotAuthorisedActivtiy;
import com.ap.schoolattendance.workflow.SignUpActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Sign-up from the login screen: the user behind the captcha, then ChangePassword's profile, OTP and password. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @After
    public void restoreSeed() {
        // Puts tch103 back to not signed up and without hashes; LoginTest's "Please Signup first."
        // check also relies on that state.
        AccountSupport.restore("tch103", "N");
    }

    /**
     * Like verifiedUser in ForgotPasswordTest, captcha blocks until SignUpActivity's captcha id is
     * set and returns the text the server issued for it.
     */
    private static SignUpActivity signUp(String userId) {
        LoginActivity login = TestSupport.loginScreen(1);
        SignUpActivity signUp = AccountSupport.next(login, login.signUpLink, SignUpActivity.class);
        signUp.userNameField.setText(userId);
        signUp.captchaField.setText(AccountSupport.captcha(() -> signUp.captcha));
        return signUp;
    }

    @Test
    public void newUserSignsUpAndLogsIn() {
        SignUpActivity signUp = signUp("tch103");
        ChangePassword form = AccountSupport.next(signUp, signUp.proceedButton, ChangePassword.class);
        assertEquals("tch103", form.userNameView.getText().toString());
        // ChangePassword shows the user id and the mobile number the server holds for tch103.
        assertEquals("9000000003", form.mobileField.getText().toString());

        form.firstNameField.setText("M");
        form.lastNameField.setText("Suresh");
        form.emailField.setText("suresh@school.example");
        form.dobField.setText("10/06/1988");
        // Index 1 picks an entry other than the spinner's first one.
        form.secretQuestionSpinner.setSelection(1);
        form.secretAnswerField.setText("Ongole");
        form.newPasswordField.setText("Suresh@2024");
        form.confirmPasswordField.setText("Suresh@2024");
        // Earlier OTPs are cleared so otp() waits for the one this click sends.
        AccountSupport.forgetOtps("tch103");
        form.sendOtpButton.performClick();
        form.otpField.setText(AccountSupport.otp("tch103"));
        assertEquals(form.getString(R.string.Password_Successfully_Changed), AccountSupport.alert(form.submitButton));

        // The server record must now show the sign-up and the typed e-mail address.
        assertEquals("Y", AccountSupport.user("tch103").get("SignedUp").getAsString());
        assertEquals("suresh@school.example", AccountSupport.user("tch103").get("EmailId").getAsString());
        assertEquals(NotAuthorisedActivtiy.class.getName(), TestSupport.login("tch103", "Suresh@2024").getComponent().getClassName());
    }

    /** One who turned 18 ten days ago (the date as the picker writes it, day/month/year), with a mail address under a subdomain, gets the OTP. */
    @Test
    public void anAdultWithASubdomainAddressGetsTheOtp() {
        SignUpActivity signUp = signUp("tch103");
        ChangePassword form = AccountSupport.next(signUp, signUp.proceedButton, ChangePassword.class);
        form.firstNameField.setText("M");
        form.lastNameField.setText("Suresh");
        form.emailField.setText("Suresh@Mail.School.example");
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -18);
        born.add(Calendar.DATE, -10);
        // Year, zero-based Calendar month and day are passed as Calendar gives them, so the text
        // is in the format dayMonthYear produces.
        form.dobField.setText(DateSetListener.dayMonthYear(born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH)));
        form.secretQuestionSpinner.setSelection(1);
        form.secretAnswerField.setText("Ongole");
        form.newPasswordField.setText("Suresh@2024");
        form.confirmPasswordField.setText("Suresh@2024");
        AccountSupport.forgetOtps("tch103");
        form.sendOtpButton.performClick();
        // Only the length is checked: the OTP was sent and has six characters.
        assertEquals(6, AccountSupport.otp("tch103").length());
    }

    /** An SMS the user lets the form read whose code is not the six-digit OTP (another sender's PIN) leaves the OTP to be typed. */
    @Test
    public void anSmsWithAShortCodeLeavesTheOtpToBeTyped() {
        SignUpActivity signUp = signUp("tch103");
        ChangePassword form = AccountSupport.next(signUp, signUp.proceedButton, ChangePassword.class);
        // Grants the sender permission before the broadcast, so a receiver that requires it
        // accepts the message.
        shadowOf(form.getApplication()).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
        form.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")));
        // Idling lets the receiver handle the broadcast and start the consent intent for a result.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your library PIN is 4821"));
        assertEquals("", form.otpField.getText().toString());
    }

    @Test
    public void signedUpUserCannotSignUpAgain() {
        // hm101 is seeded, and restored after ForgotPasswordTest, with SignedUp "Y".
        SignUpActivity signUp = signUp("hm101");
        assertEquals("User already signed up", AccountSupport.alert(signUp.proceedButton));
    }
}
