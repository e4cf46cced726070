/*
 * Adapts WebView browser-chrome callbacks to the screen that owns the web view, with the behaviour
 * picked by the integer mode fixed at construction. Mode 0 runs HTML5 fullscreen video for a
 * StudentSummaryVideoWebViewActivity by moving the page's custom view into that activity's
 * fullscreen container and hiding the web view. Mode 1 serves a WebDashboardActivity with pop-up
 * windows, printing and alert dialogs, and mode 2 shows alert dialogs for a WebViewActivity. The
 * activity is cast to the type its mode expects without a check, so a mismatched pair throws
 * ClassCastException in those callbacks. onShowCustomView and onHideCustomView share the video
 * activity's customView and customViewCallback fields and work as a pair.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Message;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.ptm.WebViewActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityWebChromeClient extends WebChromeClient {
    /**
     * Held as the base type and cast per mode: to StudentSummaryVideoWebViewActivity in mode 0,
     * WebDashboardActivity in mode 1 and WebViewActivity in mode 2.
     */
    public final AppCompatActivity activity;
    /**
     * Mode value for the fullscreen-video behaviour handled in onShowCustomView and
     * onHideCustomView.
     */
    public static final int DEFAULT_MODE = 0;
    public final int mode;

    public ActivityWebChromeClient(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onJsPrompt(WebView cv, String url, String message, String defaultValue, JsPromptResult result) {
        switch (this.mode) {
            case 1:
                return super.onJsPrompt(cv, url, message, defaultValue, result);
            default:
                return super.onJsPrompt(cv, url, message, defaultValue, result);
        }
    }

    @Override
    public final boolean onJsBeforeUnload(WebView cv, String url, String message, JsResult result) {
        switch (this.mode) {
            case 1:
                return super.onJsBeforeUnload(cv, url, message, result);
            default:
                return super.onJsBeforeUnload(cv, url, message, result);
        }
    }

    @Override
    public final void onHideCustomView() {
        switch (this.mode) {
            case 0:
                AppCompatActivity activity = this.activity;
                super.onHideCustomView();
                StudentSummaryVideoWebViewActivity videoActivity = (StudentSummaryVideoWebViewActivity) activity;
                // Teardown happens only when a custom view is showing; if none is, nothing beyond
                // the super call runs, so a stray hide does nothing.
                if (videoActivity.customView != null) {
                    if (videoActivity.fullscreenContainer != null) {
                        videoActivity.fullscreenContainer.removeView(videoActivity.customView);
                        videoActivity.fullscreenContainer.setVisibility(View.GONE);
                    }
                    // Cleared so the next onShowCustomView accepts a new view instead of rejecting
                    // it as a second one.
                    videoActivity.customView = null;
                    if (videoActivity.webView != null) {
                        videoActivity.webView.setVisibility(View.VISIBLE);
                    }
                    // Fullscreen is left only after the web view is visible again, the reverse of
                    // the order used when showing.
                    StudentSummaryVideoWebViewActivity.exitFullscreen(videoActivity);
                    if (videoActivity.customViewCallback != null) {
                        // Tells WebView the fullscreen view is gone; the reference is dropped
                        // afterwards so a later hide cannot notify the same callback twice.
                        videoActivity.customViewCallback.onCustomViewHidden();
                    }
                    videoActivity.customViewCallback = null;
                    return;
                }
                return;
            default:
                super.onHideCustomView();
                return;
        }
    }

    @Override
    public final boolean onJsConfirm(WebView cv, String url, String message, JsResult result) {
        switch (this.mode) {
            case 1:
                return super.onJsConfirm(cv, url, message, result);
            default:
                return super.onJsConfirm(cv, url, message, result);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        switch (this.mode) {
            case 1:
                // Mode 1 claims the chooser request by returning true, and no chooser is opened in
                // this method.
                return true;
            default:
                return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        switch (this.mode) {
            case 0:
                AppCompatActivity activity = this.activity;
                View view2 = view;
                super.onShowCustomView(view2, callback);
                StudentSummaryVideoWebViewActivity videoActivity = (StudentSummaryVideoWebViewActivity) activity;
                // Only one custom view is kept: a second request while one is showing is answered
                // by reporting it hidden at once, leaving the first in place.
                if (videoActivity.customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // Saved for onHideCustomView, which removes this view and notifies this callback.
                videoActivity.customView = view2;
                videoActivity.customViewCallback = callback;
                if (videoActivity.fullscreenContainer != null) {
                    // The video fills the container.
                    videoActivity.fullscreenContainer.addView(view2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    videoActivity.fullscreenContainer.setVisibility(View.VISIBLE);
                }
                if (videoActivity.webView != null) {
                    // With the web view gone the container is the only visible content, so the
                    // video takes the screen.
                    videoActivity.webView.setVisibility(View.GONE);
                }
                StudentSummaryVideoWebViewActivity.enterFullscreen(videoActivity);
                return;
            default:
                View view3 = view;
                super.onShowCustomView(view3, callback);
                return;
        }
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        switch (this.mode) {
            case 0:
                super.onProgressChanged(view, newProgress);
                return;
            default:
                super.onProgressChanged(view, newProgress);
                return;
        }
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
        switch (this.mode) {
            case 1:
                // A new WebView with a ConfiguredWebViewClient in mode 2 is handed back through
                // the WebViewTransport carried in message.obj; sendToTarget delivers it so the
                // page's new window loads there, and returning true reports that a window was
                // created.
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new ConfiguredWebViewClient(this, 2));
                ((WebView.WebViewTransport) message.obj).setWebView(newWebView);
                message.sendToTarget();
                return true;
            default:
                return super.onCreateWindow(view, isDialog, isUserGesture, message);
        }
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        switch (this.mode) {
            case 1:
                // The exact alert text "__PRINT__" is a signal from the page, not a message: the
                // page is printed through the system print service as a job named after the app
                // name plus " Document", with default attributes, and the alert is confirmed so
                // the page's script continues.
                if ("__PRINT__".equals(message)) {
                    WebDashboardActivity dashboardActivity = (WebDashboardActivity) this.activity;
                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("MyDocument");
                    ((PrintManager) dashboardActivity.getSystemService("print")).print(dashboardActivity.getString(R.string.app_name) + " Document", printAdapter, new PrintAttributes.Builder().build());
                    result.confirm();
                } else if (!((WebDashboardActivity) this.activity).isFinishing()) {
                    WebDashboardActivity dashboardActivity = (WebDashboardActivity) this.activity;
                    // Not cancelable, so the positive button, whose listener is given result, is
                    // the only way to close it.
                    new AlertDialog.Builder(webView.getContext()).setTitle(dashboardActivity.getResources().getString(R.string.alert)).setMessage(message).setPositiveButton(17039370, new JsResultConfirmListener(result, 0)).setCancelable(false).create().show();
                } else {
                    return super.onJsAlert(webView, url, message, result);
                }
                // True tells WebView the alert is handled here and it must not show its own.
                return true;
            case 2:
                if (!((WebViewActivity) this.activity).isFinishing()) {
                    new AlertDialog.Builder(webView.getContext()).setTitle(R.string.app_name).setMessage(message).setPositiveButton(17039370, new JsResultConfirmListener(result, 1)).setCancelable(false).create().show();
                    return true;
                }
                // Returning false while the activity finishes leaves the alert to WebView's
                // default handling.
                return false;
            default:
                return super.onJsAlert(webView, url, message, result);
        }
    }
}
