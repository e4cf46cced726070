package com.ap.schoolattendance.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Supplier;

/** The account tests' helpers: the next screen, the alert shown, what the stand-in server sent. */
final class AccountSupport {
    private AccountSupport() {
    }

    /** Clicks view and waits for the next screen from; builds it from the started intent. */
    static <T extends Activity> T next(Activity from, View view, Class<T> screen) {
        view.performClick();
        Intent[] started = new Intent[1];
        TestSupport.idleUntil(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null) started[0] = i;
            return started[0] != null;
        });
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** Clicks view and waits for the alert it leads to; returns the alert's text. */
    static String alert(View view) {
        ShadowDialog.reset();
        view.performClick();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content_alert) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_alert)).getText().toString();
    }

    static Dialog shownAlert() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the captcha the server handed out under id. */
    static String captcha(Supplier<String> id) {
        TestSupport.idleUntil(() -> id.get() != null && !id.get().isEmpty());
        for (JsonObject c : TestSupport.server().store.kept("captchas")) {
            if (c.get("Id").getAsString().equals(id.get())) return c.get("Text").getAsString();
        }
        throw new AssertionError("no captcha " + id.get());
    }

    /** Forgets the OTPs sent to the user before, so that {@link #otp} waits for the next. */
    static void forgetOtps(String userId) {
        TestSupport.server().store.kept("otps").removeIf(o -> o.get("UserId").getAsString().equals(userId));
    }

    /** The last OTP the server sent to the user (the SMS the user reads), once it is sent. */
    static String otp(String userId) {
        List<JsonObject> otps = TestSupport.server().store.kept("otps");
        TestSupport.idleUntil(() -> otps.stream().anyMatch(o -> o.get("UserId").getAsString().equals(userId)));
        for (int i = otps.size() - 1; i >= 0; i--) {
            if (otps.get(i).get("UserId").getAsString().equals(userId)) return otps.get(i).get("OTP").getAsString();
        }
        throw new AssertionError("no OTP for " + userId);
    }

    static JsonObject user(String userId) {
        return TestSupport.server().store.find("users", "UserId", userId);
    }

    /** Puts the seed user's password, profile and sign-up back as seed.json has them (tests share the server). */
    static void restore(String userId, String signedUp) {
        JsonObject user = user(userId);
        user.remove("PasswordHash");
        user.remove("SecretAnswerHash");
        user.addProperty("SignedUp", signedUp);
    }

    /** The SHA-512 hex the app sends for a typed password or secret answer. */
    static String sha512(String typed) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-512").digest(typed.getBytes())) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
