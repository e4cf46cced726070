/*
 * Exposes a JavaScript-callable method that hands the page's full-screen request to the activity
 * on its UI thread.
 */
package com.ap.schoolattendance.workflow;

import android.webkit.JavascriptInterface;

import tasks.FullScreenRunnable;

public final class VideoFullScreenBridge {

    public final StudentSummaryVideoWebViewActivity activity;

    public VideoFullScreenBridge(StudentSummaryVideoWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void handleFullScreenRequest(String fullscreen) {
        // WebView calls JavascriptInterface methods on a background thread, so the view work is
        // posted to the UI thread.
        if (this.activity != null) {
            this.activity.runOnUiThread(new FullScreenRunnable(28, this, fullscreen));
        }
    }
}
