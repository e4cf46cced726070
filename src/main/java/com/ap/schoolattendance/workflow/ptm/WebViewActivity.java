/*
 * Opens a portal page in a WebView by posting an encrypted sign-on request. onCreate configures
 * the WebView and clears its cache and cookies. If a network is connected, it builds a request
 * from the global user, session and version and picks the target page from the ModuleName extra.
 * It encrypts that request and posts it to SSO_URL, otherwise it shows a dialog asking for a
 * connection. The progress dialog is dismissed in onDestroy so no window outlives the activity.
 */
package com.ap.schoolattendance.workflow.ptm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners2.WebViewJsBridge;
import app.callbacks.DialogClickListener2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ptm.WebPageRequest;
import com.ap.schoolattendance.workflow.ActivityWebChromeClient;
import com.ap.schoolattendance.workflow.ConfiguredWebViewClient;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;

import java.net.URLEncoder;
import com.ap.schoolattendance.encryption.Encrypt;

public class WebViewActivity extends AppCompatActivity {


    public ProgressDialog progressDialog;
    /**
     * Starts empty so the equalsIgnoreCase check below works when the ModuleName extra is absent.
     */
    public String modulename = "";

    /** The portal's single sign-on page; the setting ssoUrl points it elsewhere (the stand-in server in tests and runs). */
    public static final String SSO_URL = System.getProperty("ssoUrl", "https://portal.example/loadssoservices");

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_misconception_web_view);
        progressDialog = new ProgressDialog(WebViewActivity.this);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        if (getIntent().getStringExtra("ModuleName") != null) {
            modulename = getIntent().getStringExtra("ModuleName");
        }
        WebView webview = findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript is on and the page gets WebViewJsBridge as the global Android object, while
        // file and content URL access stay off.
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setAllowContentAccess(false);
        webview.getSettings().setMinimumFontSize(1);
        webview.getSettings().setMinimumLogicalFontSize(1);
        webview.getSettings().setDatabaseEnabled(true);
        // Passing true also removes cached files on disk, not only the in-memory cache.
        webview.clearCache(true);
        webview.addJavascriptInterface(new WebViewJsBridge(), "Android");
        webview.setWebChromeClient(new ActivityWebChromeClient(this, 2));


        // Cookies are removed on every launch so the sign-on starts from a fresh session. flush
        // writes the removal to persistent storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Treats a missing ConnectivityManager or no active network as offline.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            try {


               WebPageRequest data = new WebPageRequest();

                // Only "TIS Preview", in any letter case, selects loadtisconfirmbyotp; any other
                // value, including the empty default, selects loadstudentobvertool. The other
                // three fields are the same in both branches.
                if (modulename.equalsIgnoreCase("TIS Preview")) {
                    data.setUserName(GlobalDeclarations.user_name);
                    data.setSessionId(GlobalDeclarations.sessionId);
                    data.setVersion(GlobalDeclarations.version);
                    data.setModuleName("loadtisconfirmbyotp");
                } else {
                    data.setUserName(GlobalDeclarations.user_name);
                    data.setSessionId(GlobalDeclarations.sessionId);
                    data.setVersion(GlobalDeclarations.version);
                    data.setModuleName("loadstudentobvertool");
                }
                String jsonInputString = new Gson().toJson(data);
                // The JSON is encrypted with Encrypt.encrypt and then URL-encoded as UTF-8, so
                // characters such as '+', '&' or '=' cannot break the form body. The result is
                // ASCII, so the charset used by getBytes does not change it.
                String dataRequest = "data=" + URLEncoder.encode(Encrypt.encrypt(jsonInputString), "UTF-8");
                webview.postUrl(SSO_URL, dataRequest.getBytes());
                webview.setWebViewClient(new ConfiguredWebViewClient(this, 4));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The dialog cannot be dismissed by back or by tapping outside, so OK is the only way
            // out and it is handled by DialogClickListener2.
            new AlertDialog.Builder(WebViewActivity.this)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage("Please connect to internet")
                    .setPositiveButton("OK", new DialogClickListener2(this, 13))
                   .show();
        }


    }


    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not leaked when the activity
        // closes mid-load.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
