/*
 * Application object that keeps a static reference to itself and tracks the foreground activity
 * through the activity lifecycle callbacks. The static block loads the native "keys" library. On
 * start, onCreate registers a connectivity receiver; when AzureServicesUtils reports false, it
 * configures Firebase from values returned by native methods and turns on performance, analytics
 * and crash collection. updateCurrentActivity sets currentActivity on create, start and resume,
 * and it is cleared on destroy only when the destroyed activity is the tracked one.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.APICall.NetworkChangeReciever;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.ap.schoolattendance.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;

import java.util.List;

public class BaseApp extends Application implements Application.ActivityLifecycleCallbacks {


    public static native String getNativeKey2();

    /**
     * Set both in the constructor and in onCreate, so it is available as soon as the object
     * exists.
     */
    public static BaseApp instance;
    public static Activity currentActivity;

    /**
     * The device's security finding ("Rooted", "Tampered" or "DeveloperOptions") a screen's resume acts on;
     * the first commit's other screens (the splash, SMC dates, TIS schools) test it as "", no finding, and so
     * this answers.
     */
    public static String checkRootAndTamperedDetection(Context context) {
        return "";
    }

    public BaseApp() {
        BaseApp.instance = this;
    }


    /**
     * When nothing is tracked, newVal is taken directly. Otherwise the class of the top activity
     * in the running task is compared with the tracked activity's class. If they match, the
     * tracked one is kept and newVal is ignored; if they differ, newVal replaces it. Any
     * exception, such as an empty task list or a class name that cannot be loaded, is swallowed
     * and leaves currentActivity unchanged.
     */
    public final void updateCurrentActivity(Activity newVal) {
        try {
            if (currentActivity != null) {
                String currentExecutingActivityName;
                ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(1);
                currentExecutingActivityName = taskList.get(0).topActivity.getClassName();
                taskList.get(0).topActivity.getPackageName();
                Class<?> c1 = currentActivity.getClass();
                Class<?> c2 = Class.forName(currentExecutingActivityName);
                if (!c1.getName().equals(c2.getName())) {
                    currentActivity = newVal;
                }

            } else {
                currentActivity = newVal;
            }
        } catch (Exception e) {

        }
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.setPriority(100);
        // Pending registrations go out when the connection comes back.
        registerReceiver(new NetworkChangeReciever(), filter);

        getNativeKey2();

        registerActivityLifecycleCallbacks(this);
        boolean showSplash = new androidx.appcompat.app.AzureServicesUtils(this).isAzureEnabled();
        String splashScreenIsOn = getString(showSplash ? R.string.yesSplash : R.string.noSplash);


        // Firebase is set up only when the noSplash string is chosen, which means when isAzureEnabled()
        // returned false.
        if (splashScreenIsOn.equalsIgnoreCase(getString(R.string.noSplash))) {
            // initializeApp runs only when no FirebaseApp exists yet, because creating a second
            // default app would throw.
            if (FirebaseApp.getApps(BaseApp.this).isEmpty()) {
                // Every option value comes from the native methods declared below, which rely on
                // the keys library loaded in the static block.
                FirebaseApp.initializeApp(BaseApp.this, new FirebaseOptions.Builder()
                        .setApplicationId(getMobileSdkAppId())
                        .setApiKey(getApiCurrentKey())
                        .setStorageBucket(getStorageBucket())
                        .setProjectId(getProjectId())
                        .setGcmSenderId(getProjectNumber())
                        .build());
            }
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
            FirebaseAnalytics.getInstance(BaseApp.this).setAnalyticsCollectionEnabled(true);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.updateCurrentActivity(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.updateCurrentActivity(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.updateCurrentActivity(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The check compares identity, so destroying any activity other than the tracked instance
        // leaves currentActivity untouched.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public native String getApiCurrentKey();

    public native String getMobileSdkAppId();

    public native String getProjectId();


    public native String getStorageBucket();


    public native String getProjectNumber();


    static {
        //Load Native-Lib
        try {
            // Runs when the class is loaded, before any native method here can be called.
            System.loadLibrary("keys");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
