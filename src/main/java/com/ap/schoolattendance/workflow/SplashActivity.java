/*
 * Shows a splash layout with a black status bar and, after 2.5 seconds, opens
 * SelectLanguageActivity and finishes. Loading the class loads the native "keys" library, and
 * onCreate also calls AzureServicesUtils.isAzureEnabled. onResume compares securityIssue with
 * "Tampered" and "DeveloperOptions" and shows an exit dialog on a match. onDestroy cancels any
 * navigation still pending.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AzureServicesUtils;
import androidx.core.content.ContextCompat;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

public class SplashActivity extends AppCompatActivity {
    public String securityIssue;
    /**
     * Because the field is initialised while the activity is being built, the no-argument Handler
     * binds to the main thread's looper, so the delayed runnable runs on the UI thread.
     */
    private final Handler splashHandler = new Handler();

    static {
        try {
            System.loadLibrary("keys");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new_design2);
        ImageView govtLogoImageView=findViewById(R.id.govt_logo);
        TextView appNameTextView=findViewById(R.id.appName);
        TextView schoolDeptTextView=findViewById(R.id.school_dept);
        Window window = getWindow();
        // Clearing the translucent flag and drawing system bar backgrounds are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        AzureServicesUtils azureServicesUtils = new AzureServicesUtils(getApplicationContext());

        azureServicesUtils.isAzureEnabled();

        // After 2500 ms the language screen starts, and finish() takes the splash off the back
        // stack so Back cannot return to it.
        splashHandler.postDelayed(() -> {
            Intent mainIntent = new Intent(SplashActivity.this, SelectLanguageActivity.class);
            startActivity(mainIntent);
            finish();
        }, 2500);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
        securityIssue = "";

        if (securityIssue.equalsIgnoreCase("Tampered")) {
            String message = "This app has been tampered. The application will not run";
            Utils.showDialogExit(SplashActivity.this, message);
        } else if (securityIssue.equalsIgnoreCase("DeveloperOptions")) {
            String message = "Please disable Developer Option to use the app.";
            Utils.showDialogExit(SplashActivity.this, message);
        }
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback, so leaving the splash early does not launch
        // SelectLanguageActivity afterwards.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
