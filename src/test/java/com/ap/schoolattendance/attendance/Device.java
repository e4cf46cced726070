package com.ap.schoolattendance.attendance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.karumi.dexter.DexterActivity;

import app.facecheck.FaceHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

/** The attendance tests' device: automatic time, granted permissions, free space, a validated network, ML Kit, a GPS fix, a face photo. */
final class Device {
    private Device() {
    }

    static Application ready() {
        Application app = ApplicationProvider.getApplicationContext();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the file roots of the first test that used it; this test's directories are others
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        // a validated internet network: WorkManager runs work that needs a network only on one
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // WorkManager, as the app's startup provider makes it, for this test's app (an earlier test's stays in the statics)
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder().build()));
        // ML Kit, as its init provider makes it when the app starts
        MlKitContext.initializeIfNeeded(app);
        return app;
    }

    /** A GPS fix at that place, accuracy in metres, delivered to the app's location listeners. */
    static void fix(double latitude, double longitude, float accuracy) {
        fix(latitude, longitude, accuracy, false);
    }

    /** As {@link #fix}, from a mock location app when mock is true. */
    static void fix(double latitude, double longitude, float accuracy, boolean mock) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setMock(mock);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAccuracy(accuracy);
        l.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(l);
    }

    /**
     * The next screen the activity opens, waited for (the screens open some from worker threads). Dexter asks
     * for permissions through its own screen: the system opens it, and with the permissions granted it answers.
     */
    static Intent nextScreen(Activity activity, Runnable meanwhile) {
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> {
            meanwhile.run();
            next[0] = shadowOf(activity).getNextStartedActivity();
            if (next[0] != null && DexterActivity.class.getName().equals(next[0].getComponent().getClassName())) {
                Robolectric.buildActivity(DexterActivity.class, next[0]).setup();
                return false;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** The services screen (LandingActivityNew) of a super-app user, opened from the home's first bucket. */
    static LandingActivityNew services(String user) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, TestSupport.login(user)).setup().get();
        RecyclerView buckets = home.findViewById(R.id.rcv_other_apps);
        TestSupport.idleUntil(() -> buckets.getAdapter() != null && buckets.getAdapter().getItemCount() > 0);
        buckets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        buckets.layout(0, 0, 1080, buckets.getMeasuredHeight());
        try {
            Thread.sleep(2100); // the home takes no second tap within 2 s of the login's
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        buckets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_app).performClick();
        return Robolectric.buildActivity(LandingActivityNew.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * The face of that photo registered on the device as the employee attendance sync leaves it: its embedding by the
     * app's face model (of the photo as the attendance screens scale it), as each of the three registered images.
     */
    static void registerFace(byte[] photo) {
        Application app = ApplicationProvider.getApplicationContext();
        Bitmap scaled = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length), 760, 800, true);
        StringBuilder embedding = new StringBuilder();
        for (float value : FaceHelper.computeQuality(new FaceHelper(app, 0), scaled).faceEmbeddings) embedding.append(", ").append(value);
        String registered = Encrypt.encrypt(embedding.toString());
        app.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).edit().putString("isRegistered", Encrypt.encrypt("Y"))
                .putString("RegisteredImage1", registered).putString("RegisteredImage2", registered).putString("RegisteredImage3", registered).commit();
    }

    /** What the stand-in camera sees from now on: that picture, as the file its system property names. */
    static void cameraSees(BufferedImage picture) {
        try {
            File file = File.createTempFile("camera", ".png");
            file.deleteOnExit();
            ImageIO.write(picture, "png", file);
            System.setProperty("standin.camera.image", file.getPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest dialog the app showed, or "" when none shows. */
    static String shownMessage() {
        Dialog shown = ShadowDialog.getLatestDialog();
        TextView text = shown == null || !shown.isShowing() ? null : shown.findViewById(R.id.content_alert);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * A face photo as the camera screens hand it back (PNG bytes): a light oval at (x, y) on a ground of that colour,
     * set pixel by pixel (Robolectric's default graphics keep a bitmap's pixels but draw nothing on a Canvas).
     */
    static byte[] face(int ground, float x, float y) {
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[300 * 400];
        for (int row = 0; row < 400; row++) {
            for (int col = 0; col < 300; col++) {
                float dx = (col - x) / 80, dy = (row - y) / 110;
                pixels[row * 300 + col] = dx * dx + dy * dy <= 1 ? Color.rgb(235, 200, 170) : ground;
            }
        }
        b.setPixels(pixels, 0, 300, 0, 0, 300, 400);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
