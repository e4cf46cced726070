/*
 * Shows a video web page in a WebView and switches the screen into and out of a native fullscreen
 * mode. onCreate sets up the WebView for script and media playback, exposes a
 * VideoFullScreenBridge to page script under the name AndroidInterface, installs chrome and page
 * client objects, loads the page and schedules a delayed task for ten seconds later. The static
 * enterFullscreen and exitFullscreen take the activity and share its isFullscreen, customView and
 * savedOrientation fields. The pause, resume and destroy overrides keep the WebView in step with
 * the activity lifecycle.
 */
package com.ap.schoolattendance.workflow;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;

public class StudentSummaryVideoWebViewActivity extends AppCompatActivity {
    public WebView webView;
    public FrameLayout fullscreenContainer;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public ProgressDialog progressDialog;
    public String isTeacher = "";
    public boolean isFullscreen = false; // To track fullscreen state
    /**
     * Set in onCreate and updated by enterFullscreen only when the screen is not already
     * landscape; exitFullscreen restores it.
     */
    public int savedOrientation;         // To store original orientation

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_web_view);

        webView = findViewById(R.id.webView);
        fullscreenContainer = findViewById(R.id.fullscreen_container);
        savedOrientation = getRequestedOrientation(); // Save initial orientation

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Lets the page start video playback without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);

        // onDestroy removes the bridge under this same name, so the two strings must match.
        webView.addJavascriptInterface(new VideoFullScreenBridge(this), "AndroidInterface");

        WebView.setWebContentsDebuggingEnabled(true);

        webView.setWebChromeClient(new ActivityWebChromeClient(this, 0));
        webView.setWebViewClient(new ConfiguredWebViewClient(this, 1));

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("ModuleName")) {
                String moduleName = intent.getStringExtra("ModuleName");
            }
            // IsTeacher defaults to "Y" when the extra is absent; for example, an intent without
            // it leaves isTeacher as "Y".
            isTeacher = intent.getStringExtra("IsTeacher") != null ? intent.getStringExtra("IsTeacher") : "Y";
        }

        if (webView != null) {
            webView.loadUrl("https://school-portal.example/videos/");
        }
        // The delayed task, mode 24, runs 10000 ms (ten seconds) after onCreate on the main
        // thread's looper.
        new Handler().postDelayed(new androidx.appcompat.app.SharedDelayedTask(this, 24), 10000L);
    }

    /**
     * Runs only when not already fullscreen, so repeated calls do nothing. It hides the action bar
     * and system bars (a swipe shows them briefly), saves the requested orientation if the screen
     * is not landscape, then forces sensor landscape. Example: entered from portrait, the portrait
     * request is saved and exitFullscreen puts it back; entered from landscape, the earlier saved
     * value is kept.
     */
    public static void enterFullscreen(StudentSummaryVideoWebViewActivity activity) {
        if (!activity.isFullscreen) {
            activity.isFullscreen = true;
            System.out.println("Entering Native Fullscreen");

            // --- Hide the action bar and the system UI ---
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) actionBar.hide();

            // The window insets controller's implementation switches the system bars
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

            // --- Handle Orientation ---
            if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                activity.savedOrientation = activity.getRequestedOrientation();
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public static void exitFullscreen(StudentSummaryVideoWebViewActivity activity) {
        // Also runs when isFullscreen is false but a custom view is still set, so the bars and
        // orientation are restored in that case too.
        if (activity.isFullscreen || activity.customView != null) {
            activity.isFullscreen = false;
            System.out.println("Exiting Native Fullscreen");

            // --- Show the action bar and the system UI again ---
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) actionBar.show();

            // The window insets controller's implementation switches the system bars
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
            controller.show(WindowInsetsCompat.Type.systemBars());

            // --- Handle Orientation ---
            activity.setRequestedOrientation(activity.savedOrientation);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        System.out.println("StudentSummaryVideoWebViewActivity onConfigurationChanged: New orientation: " + newConfig.orientation);

    }

    @Override
    public final void onDestroy() {
        // The bridge is removed and the WebView detached from a FrameLayout parent before
        // destroy(), then the field is cleared so later lifecycle calls skip it through their null
        // checks.
        if (webView != null) {
            webView.removeJavascriptInterface("AndroidInterface");
            if (webView.getParent() instanceof FrameLayout) {
                ((FrameLayout) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
            System.out.println("StudentSummaryVideoWebViewActivity onDestroy: WebView destroyed.");
        }
        // The fullscreen custom view and the callback references are dropped so they no longer
        // hold onto this activity after it is destroyed.
        if (customView != null && fullscreenContainer != null) {
            fullscreenContainer.removeView(customView);
        }
        customView = null;
        customViewCallback = null;
        fullscreenContainer = null;

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers acts on every WebView in the process, not only this one; onResume calls
            // resumeTimers to undo it.
            webView.onPause();
            webView.pauseTimers();
            System.out.println("StudentSummaryVideoWebViewActivity onPause: WebView paused.");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
            System.out.println("StudentSummaryVideoWebViewActivity onResume: WebView resumed.");
        }
    }
}
