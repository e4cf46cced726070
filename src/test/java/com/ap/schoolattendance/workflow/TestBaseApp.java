package com.ap.schoolattendance.workflow;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import androidx.core.content.FileProvider;

import app.tasks.BackgroundTask;

import org.robolectric.Shadows;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.ContinuationInterceptor;

/**
 * The app as Robolectric runs it (Robolectric takes Test + the manifest's application class by itself).
 * Robolectric hands a bound service no binder, so Firebase Sessions' messages to its lifecycle service
 * would fail on a background thread, where Crashlytics' handler ends the test process: here binding that
 * service fails, which Firebase handles (it logs it and goes on without the service).
 * FileProvider keeps each authority's roots (files, cache, external dirs) in a static map from the first
 * photo on; Robolectric keeps statics between tests but gives each test new directories, so the map is
 * emptied for each test's app. On a device these directories never move.
 * Compose's main-thread dispatcher (a static) posts one message to run the tasks queued on it and posts no
 * other until that message ran; Robolectric drops the main looper's messages at a test's end, so a message
 * posted just before would leave every later composition waiting: it is posted again for each test.
 * A server call still on its way when a test ends would post its reply to the next test's main looper, where
 * it acts on the ended test's screens, and so would a background job's result: a test ends once its calls have
 * been answered and its jobs have run (their results are dropped).
 */
public class TestBaseApp extends BaseApp implements TestLifecycleApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Crashlytics hands an uncaught exception on to the default handler it found, and without one ends the process:
        // a device always has one (it ends only the app), the test JVM has none, so one that prints it, as the JVM does
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        Shadows.shadowOf(this).declareComponentUnbindable(
                new ComponentName(base.getPackageName(), "com.google.firebase.sessions.SessionLifecycleService"));
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Object compose = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
            if (field(compose, "scheduledTrampolineDispatch").getBoolean(compose) || field(compose, "scheduledFrameDispatch").getBoolean(compose)) {
                Choreographer.FrameCallback dispatch = (Choreographer.FrameCallback) field(compose, "dispatchCallback").get(compose);
                ((Handler) field(compose, "handler").get(compose)).post(() -> dispatch.doFrame(SystemClock.uptimeNanos()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // OkHttp names the thread that runs a call after the call's URL until the call's reply has been handed on
        long end = System.currentTimeMillis() + 10000;
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http"))
                && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        // the screens' background jobs run one after another on one worker: an empty job ends after them
        try {
            Field worker = BackgroundTask.class.getDeclaredField("WORKER");
            worker.setAccessible(true);
            ((ExecutorService) worker.get(null)).submit(() -> { }).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
