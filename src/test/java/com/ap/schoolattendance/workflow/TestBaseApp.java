package com.ap.schoolattendance.workflow;

import android.content.ComponentName;
import android.content.Context;

import androidx.core.content.FileProvider;

import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app as Robolectric runs it (Robolectric takes Test + the manifest's application class by itself).
 * Robolectric hands a bound service no binder, so Firebase Sessions' messages to its lifecycle service
 * would fail on a background thread, where Crashlytics' handler ends the test process: here binding that
 * service fails, which Firebase handles (it logs it and goes on without the service).
 * FileProvider keeps each authority's roots (files, cache, external dirs) in a static map from the first
 * photo on; Robolectric keeps statics between tests but gives each test new directories, so the map is
 * emptied for each test's app. On a device these directories never move.
 */
public class TestBaseApp extends BaseApp {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Shadows.shadowOf(this).declareComponentUnbindable(
                new ComponentName(base.getPackageName(), "com.google.firebase.sessions.SessionLifecycleService"));
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
