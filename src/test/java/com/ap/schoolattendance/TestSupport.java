package com.ap.schoolattendance;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Shadows;

import java.io.IOException;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The tests' one shared helper: the stand-in server on loopback, started once per test JVM. */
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
}
