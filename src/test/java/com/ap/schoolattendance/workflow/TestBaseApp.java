package com.ap.schoolattendance.workflow;

import android.content.ComponentName;
import android.content.Context;

import org.robolectric.Shadows;

/**
 * The app as Robolectric runs it (Robolectric takes Test + the manifest's application class by itself).
 * Robolectric hands a bound service no binder, so Firebase Sessions' messages to its lifecycle service
 * would fail on a background thread, where Crashlytics' handler ends the test process: here binding that
 * service fails, which Firebase handles (it logs it and goes on without the service).
 */
public class TestBaseApp extends BaseApp {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Shadows.shadowOf(this).declareComponentUnbindable(
                new ComponentName(base.getPackageName(), "com.google.firebase.sessions.SessionLifecycleService"));
    }
}
