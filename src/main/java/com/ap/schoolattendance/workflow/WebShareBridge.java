package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * The web dashboard's page scripts reach this as AndroidShareHandler: share(text) hands the text
 * (a report's link or summary) to the system's share sheet.
 */
public final class WebShareBridge {
    public final Context context;
    public final Activity activity;

    public WebShareBridge(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
