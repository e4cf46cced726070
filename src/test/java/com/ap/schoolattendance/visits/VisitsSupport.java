package com.ap.schoolattendance.visits;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The visit and teach-tool tests' helpers: a logged-in user with location granted, a fix, the shown alert's text. */
final class VisitsSupport {
    private VisitsSupport() {
    }

    /**
     * Logs the seed user in (TestSupport.login) and grants the location permission the screens ask for.
     */
    static void login(String user) {
        TestSupport.login(user);
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * A submitted observation of the teacher as the stand-in server keeps one (the observation screens' path is
     * ObservationCaptureTest's), by the mandal officer; each answer "module/component/sub-question/choice", a choice
     * of the scale (001 to 003) or a written value.
     */
    static void observed(String teacherId, String observationId, String visitDate, String... answers) {
        JsonObject observation = new JsonObject();
        observation.addProperty("ObservationId", observationId);
        observation.addProperty("TeacherId", teacherId);
        observation.addProperty("SchoolId", TestSupport.server().store.find("teachers", "TeacherId", teacherId).get("SchoolId").getAsString());
        observation.addProperty("UserId", "meo5011");
        observation.addProperty("ObserverName", "S Rao");
        observation.addProperty("VisitDate", visitDate);
        observation.addProperty("Status", "S");
        JsonArray list = new JsonArray();
        for (String answer : answers) {
            String[] part = answer.split("/");
            JsonObject a = new JsonObject();
            a.addProperty("ModuleID", part[0]);
            a.addProperty("ComponentID", part[1]);
            a.addProperty("SubComponentID", part[2]);
            a.addProperty("OptionID", part[3].matches("00[123]") ? part[3] : "");
            a.addProperty("Value", part[3].matches("00[123]") ? "" : part[3]);
            list.add(a);
        }
        observation.add("Answers", list);
        TestSupport.server().store.kept("observations").add(observation);
    }

    /** The teacher's feedback on these observations, as given (the dashboard asks for none then). */
    static void feedbackGiven(String... observationIds) {
        for (String id : observationIds) {
            JsonObject given = new JsonObject();
            given.addProperty("ObservationId", id);
            TestSupport.server().store.kept("teacherFeedback").add(given);
        }
    }

    /** The submitted observations and feedback forgotten (the stand-in server outlives a test). */
    static void forgetObservations() {
        TestSupport.server().store.kept("observations").clear();
        TestSupport.server().store.kept("teacherFeedback").clear();
    }

    /** The device's GPS fix at a place. */
    static void fixAt(double latitude, double longitude) {
        fixAt(latitude, longitude, false);
    }

    /** As {@link #fixAt(double, double)}, from a mock location app when mock is true. */
    static void fixAt(double latitude, double longitude, boolean mock) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setMock(mock);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) ApplicationProvider.<Context>getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).simulateLocation(location);
    }

    /** The texts of the latest dialog shown, or "" when none shows. */
    static String alert() {
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown == null || !shown.isShowing() ? "" : texts(shown.getWindow().getDecorView());
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The camera screen (CameraActivity, or the system's) the activity opened for a result hands back a photo, a small JPEG file; false when none opened. */
    static boolean photo(Activity activity) {
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        while (camera != null && !android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())
                && (camera.intent.getComponent() == null || !camera.intent.getComponent().getClassName().endsWith("CameraActivity"))) {
            camera = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        }
        if (camera == null) return false;
        File file = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) image.setRGB(x, y, x * 4 << 16 | y * 3 << 8 | 90);
        try {
            ImageIO.write(image, "jpg", file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Shadows.shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Row i of the list, scrolled to and laid out. */
    static RecyclerView.ViewHolder row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i);
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
    }

    /** Taps each shown choice of that label not chosen yet, laying the view out again after each tap (its rows rebind). */
    static void choose(View root, String label) {
        for (int i = 0; i < 20; i++) {
            layOut(root);
            View next = null;
            for (View v : root.getTouchables()) {
                if (next == null && v instanceof RadioButton && v.isShown() && !((RadioButton) v).isChecked() && ((RadioButton) v).getText().toString().equals(label)) next = v;
            }
            if (next == null) return;
            next.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the shown view of that id. */
    static void tap(View root, int id) {
        layOut(root);
        for (View v : root.getTouchables()) {
            if (v.getId() == id && v.isShown()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shown to tap");
    }

    /** Types the text into each shown empty text box. */
    static void type(View root, String text) {
        layOut(root);
        for (View v : root.getTouchables()) {
            if (v instanceof EditText && v.isShown() && ((EditText) v).getText().length() == 0) ((EditText) v).setText(text);
        }
    }
}
