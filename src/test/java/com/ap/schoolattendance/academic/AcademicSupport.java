package com.ap.schoolattendance.academic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Request;
import stubserver.StubServer;

/** The academic tests' helpers: the saved login, the app's alert text, a photo handed back by the camera. */
final class AcademicSupport {
    static final String SCHOOL = "28100100101";

    private AcademicSupport() {
    }

    /** The school's head master logged in. */
    static StubServer loggedIn() {
        return loggedInAs("hm101");
    }

    /** The user of the seed logged in through the program's login (TestSupport), on a device with room for photos. */
    static StubServer loggedInAs(String user) {
        StubServer server = TestSupport.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 80000, 80000);
        TestSupport.login(user);
        // the screens the login started are no part of the module's test
        while (shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity() != null) {
        }
        return server;
    }

    /** The latest of what the server kept of that kind. */
    static JsonObject lastKept(StubServer server, String kind) {
        List<JsonObject> kept = server.store.kept(kind);
        if (kept.isEmpty()) throw new AssertionError("nothing kept of " + kind);
        return kept.get(kept.size() - 1);
    }

    /** Selects the spinner's item whose text holds the given text, and runs the selection's listener. */
    static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).contains(text)) {
                // the events of the list the app just gave run first; the pick is laid out at once (a later layout reports nothing new)
                shadowOf(Looper.getMainLooper()).idle();
                spinner.setSelection(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    /** The first view of that type in the view's tree. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the first view of the tree that listens for clicks (a row's tap). */
    static void tap(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.hasOnClickListeners() || child instanceof ViewGroup) {
                    tap(child);
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap");
    }

    /** The camera screen the activity opened for a result hands back a photo (a small JPEG file). */
    static void photo(Activity activity) {
        Intent camera = null;
        // the screens started before (the login's, permission requests) are passed over
        for (ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
             started != null && camera == null; started = camera == null ? shadowOf(activity).getNextStartedActivityForResult() : null) {
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().endsWith("CameraActivity")) camera = started.intent;
        }
        if (camera == null) throw new AssertionError("no camera opened");
        File file = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) image.setRGB(x, y, x * 4 << 16 | y * 3 << 8 | 90);
        try {
            ImageIO.write(image, "jpg", file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's "Select an action" dialog: capture a photo, and the camera hands one back. */
    static void capture(Activity activity) {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        photo(activity);
    }
}
