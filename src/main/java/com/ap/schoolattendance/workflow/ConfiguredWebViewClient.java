/*
 * Routes WebView navigation and page-lifecycle callbacks by the integer mode given at
 * construction, and treats host as a different activity type in each mode. Modes 0, 1, 3 and 4
 * show the host's progress dialog when a page starts. Modes 0, 3 and 4 dismiss it when the page
 * finishes; mode 1 does not dismiss it in this class. Mode 2 hands links to an external app, and
 * mode 3 sends tel: links to the dialer. In mode 1, each finished page whose origin matches the
 * first finished page gets a helper script and an encrypted session payload through
 * window.postMessage.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ap.schoolattendance.beans.common.WebDatPostRequest;
import com.ap.schoolattendance.workflow.ptm.WebViewActivity;
import com.google.gson.Gson;

import java.net.URLEncoder;

import com.ap.schoolattendance.encryption.Encrypt;

public final class ConfiguredWebViewClient extends WebViewClient {

    /**
     * Selects the branch taken in every callback below. Modes 0 to 4 have their own branches, and
     * any other value falls to the default handling.
     */
    public int mode;
    /**
     * Cast to a concrete type at first use, so it must match the mode: 0
     * MisconceptionWebViewActivity, 1 StudentSummaryVideoWebViewActivity, 3 WebDashboardActivity,
     * 4 WebViewActivity. A mismatch throws ClassCastException in the first callback that casts it.
     */
    public final Object host;
    private String trustedOrigin;

    /**
     * Uses mode 0, so the host must be a MisconceptionWebViewActivity whose progressDialog is
     * ready before the first page starts.
     */
    public ConfiguredWebViewClient(MisconceptionWebViewActivity host) {
        this(host, 0);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // In this request-based variant only modes 0, 2 and 3 decide for themselves. Modes 1 and 4
        // go to the default implementation.
        boolean handled = true;
        Intent intent;
        switch (mode) {
            case 0:
                if (request != null) {
                    // Loading the URL in the same view and returning true keeps navigation inside
                    // this WebView. The result is false only when the request is null.
                    view.loadUrl(request.getUrl().toString());
                } else {
                    handled = false;
                }

                return handled;
            case 2:
                // ACTION_VIEW lets the system choose an app for the link, and this WebView does
                // not navigate.
                intent = new Intent("android.intent.action.VIEW", request.getUrl());
                view.getContext().startActivity(intent);
                return true;
            case 3:
                // This is a case-sensitive prefix match on the full URL, so "tel:123" opens the
                // dialer while "TEL:123" loads in the view.
                if (request.getUrl().toString().startsWith("tel:")) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse(request.getUrl().toString()));

                    ((WebDashboardActivity) this.host).startActivity(intent);
                } else {
                    view.loadUrl(request.getUrl().toString());
                }

                return true;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    public ConfiguredWebViewClient(Object obj, int i) {
        super();
        this.mode = i;
        this.host = obj;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Unlike the request-based variant, modes 1 and default also load the URL in this view
        // here, so this variant returns true in every mode.
        switch (this.mode) {
            case 0:
                webView.loadUrl(str);
                return true;
            case 1:
                // Mode 1 logs each URL to standard output before loading it.
                System.out.println("WebView attempting to load URL: " + str);
                webView.loadUrl(str);
                return true;
            case 2:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                webView.getContext().startActivity(intent);
                return true;
            case 3:
                if (str.startsWith("tel:")) {
                    Intent intent2 = new Intent("android.intent.action.DIAL");
                    intent2.setData(Uri.parse(str));
                    ((WebDashboardActivity) this.host).startActivity(intent2);
                } else {
                    webView.loadUrl(str);
                }
                return true;
            default:
                webView.loadUrl(str);
                return true;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                MisconceptionWebViewActivity misconceptionWebViewActivity = (MisconceptionWebViewActivity) this.host;
                // Dismisses without a null or isShowing check, so progressDialog must exist by the
                // time the first page finishes.
                misconceptionWebViewActivity.progressDialog.dismiss();
                super.onPageFinished(webView, str);
                return;
            case 1:
                StudentSummaryVideoWebViewActivity videoActivity = (StudentSummaryVideoWebViewActivity) this.host;
                super.onPageFinished(webView, str);
                System.out.println("WebView finished loading: " + str);
                // Defines window.notifyNativeFullScreen once per page; the typeof guard keeps an
                // existing definition. It forwards the action to
                // window.AndroidInterface.handleFullScreenRequest when that function exists, and
                // otherwise logs a console error.
                webView.loadUrl("javascript:if(typeof window.notifyNativeFullScreen === 'undefined') { window.notifyNativeFullScreen = function(action) { if (window.AndroidInterface && typeof window.AndroidInterface.handleFullScreenRequest === 'function') {  window.AndroidInterface.handleFullScreenRequest(action); } else { console.error('AndroidInterface not available or handleFullScreenRequest is not a function.'); } };}");
                Uri pageUri = Uri.parse(str);
                // The authority includes any port, so the same host on another port counts as a
                // different origin.
                String pageOrigin = pageUri.getScheme() + "://" + pageUri.getAuthority();
                // The first finished page sets the origin. A later page from a different origin
                // returns here and receives no payload.
                if (trustedOrigin == null) {
                    trustedOrigin = pageOrigin;
                }
                if (!trustedOrigin.equals(pageOrigin)) {
                    return;
                }
                // Gson drops null fields by default, so substituting empty strings keeps the user,
                // session, school and token keys present in the JSON.
                WebDatPostRequest bean = new WebDatPostRequest();
                bean.setModule("VideoModule");

                String username = GlobalDeclarations.user_name;
                bean.setUserId(username != null ? username : "");

                String sessionId = GlobalDeclarations.sessionId;
                bean.setSessionId(sessionId != null ? sessionId : "");

                String schoolId = GlobalDeclarations.schoolId;
                bean.setSchoolId(schoolId != null ? schoolId : "");

                String token = GlobalDeclarations.jwtToken;
                bean.setJWTToken(token != null ? token : "");
                bean.setIsTeacher(videoActivity.isTeacher);
                bean.setVersion(GlobalDeclarations.version);

                Gson gson = new Gson();
                String dataValue = gson.toJson(bean);
                try {
                    // The JSON is encrypted and then URL-encoded as UTF-8. URLEncoder escapes
                    // quotes and turns spaces into '+', so the result can sit inside the
                    // single-quoted JavaScript literal; the page must reverse both steps.
                    String encodedData = Encrypt.encrypt(dataValue);
                    String postMessageScript = String.format("window.postMessage({data: '%s'}, '*');", URLEncoder.encode(encodedData, "UTF-8"));
                    // Runs on the activity's own webView field, not on the webView passed to this
                    // callback.
                    videoActivity.webView.evaluateJavascript(postMessageScript, null);
                    return;
                } catch (Exception e) {
                    // Any failure in encryption or encoding is rethrown unchecked and propagates
                    // out of the callback.
                    throw new RuntimeException(e);
                }
            case 3:
                WebDashboardActivity webDashboardActivity = (WebDashboardActivity) this.host;
                Dialog bar = webDashboardActivity.progressDialog;
                // Dismisses only a dialog that exists and is showing.
                if (bar != null && bar.isShowing()) {
                    webDashboardActivity.progressDialog.dismiss();
                }
                // Replaces window.print on every loaded page so that a print call shows an alert
                // with the marker text __PRINT__ instead of starting printing.
                webView.evaluateJavascript("window.print = function() { alert('__PRINT__');}", null);
                super.onPageFinished(webView, str);
                return;
            case 4:
                WebViewActivity myWebViewActivity = (WebViewActivity)this.host;
                Dialog progressBar = myWebViewActivity.progressDialog;
                if (progressBar != null && progressBar.isShowing()) {
                    myWebViewActivity.progressDialog.dismiss();
                }

                super.onPageFinished(webView, str);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Mode 0 shows the dialog with no checks, mode 1 checks for null, and modes 3 and 4 skip
        // it when the activity is finishing. Mode 2 and other values show nothing.
        switch (this.mode) {
            case 0:
                ((MisconceptionWebViewActivity) this.host).progressDialog.show();
                super.onPageStarted(webView, str, bitmap);
                return;
            case 1:
                StudentSummaryVideoWebViewActivity videoActivity = (StudentSummaryVideoWebViewActivity) this.host;
                super.onPageStarted(webView, str, bitmap);
                Dialog dialog = videoActivity.progressDialog;
                if (dialog != null) dialog.show();
                return;

            case 3:
                WebDashboardActivity webDashboardActivity = (WebDashboardActivity) this.host;
                if (!webDashboardActivity.isFinishing()) {
                    webDashboardActivity.progressDialog.show();
                }

                super.onPageStarted(webView, str, bitmap);
                return;
            case 4:
                WebViewActivity webViewActivity = (WebViewActivity)this.host;
                if (!webViewActivity.isFinishing()) {
                    webViewActivity.progressDialog.show();
                }

                super.onPageStarted(webView, str, bitmap);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        switch (this.mode) {
            case 1:
                super.onReceivedError(webView, i, str, str2);
                // Mode 1 logs the error code, description and failing URL to standard error after
                // the default handling.
                System.err.println("WebView error (code " + i + "): " + str + " for URL: " + str2);
                return;
            default:
                super.onReceivedError(webView, i, str, str2);

                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView web, SslErrorHandler handler, SslError error) {
        // Every branch defers to the default SSL error handling.
        switch (this.mode) {
            case 3:
                super.onReceivedSslError(web, handler, error);
                return;
            case 4:
                super.onReceivedSslError(web, handler, error);
                return;
            default:
                super.onReceivedSslError(web, handler, error);

                return;
        }
    }
}
