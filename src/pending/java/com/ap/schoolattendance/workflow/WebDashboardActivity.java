package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ptm.WebPageRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.google.gson.Gson;

import app.listeners.DialogClickListener2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import com.ap.schoolattendance.encryption.Encrypt;

/**
 * Loads a server-rendered page in a WebView. It opens by POSTing an encrypted request built from
 * the saved login session and the chosen web module.
 */
public class WebDashboardActivity extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;
    public WebView webView;
    public ProgressDialog progressDialog;

    public String moduleName;

    public String webUrl;
    public String moduleUrl;
    public String moduleId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_dashboard);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        // The dialog cannot be dismissed by the user. onDestroy dismisses it if it is still
        // showing.
        progressDialog.show();


        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM",
                Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // String preferences are stored encrypted and decrypted on read. accuracyLimit is stored
        // as a plain int with a default of 10000.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName=  Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        ImageView backArrowButton = (findViewById(R.id.back_arrow_button));
        ImageView homeButton = (findViewById(R.id.home_button));
        backArrowButton.setOnClickListener(new WebDashboardClickListener(this,0));
        homeButton.setOnClickListener(new WebDashboardClickListener(this,1));

        // The web module details come from the same encrypted preferences and are read fresh each
        // time the screen is created.
        moduleName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("WebModuleName", ""));
        webUrl = Decrypt.decrypt(GlobalDeclarations.preferences.getString("WebUrl", ""));
        moduleUrl = Decrypt.decrypt(GlobalDeclarations.preferences.getString("WebModuleUrl", ""));
        moduleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("WebModuleId", ""));

        webView = (WebView) findViewById(R.id.webView);

        // Enable JavaScript
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setTextZoom(90);
        webView.getSettings().setDefaultFontSize(14);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setMinimumFontSize(1);
        webView.getSettings().setMinimumLogicalFontSize(1);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The cache and cookies are cleared before the first load, so each visit starts a new web
        // session even though the cache mode prefers cached content.
        webView.clearCache(true);
        // Page scripts reach WebShareBridge under the name AndroidShareHandler.
        webView.addJavascriptInterface(new WebShareBridge(this, this), "AndroidShareHandler");
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new ActivityWebChromeClient(this, 1));

        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        if (DialogUtils.isNetworkAvailable(this)) {
            try {

                WebPageRequest webPageRequest = new WebPageRequest();

                webPageRequest.setUserName(GlobalDeclarations.user_name);
                webPageRequest.setSessionId(GlobalDeclarations.sessionId);
                webPageRequest.setVersion(GlobalDeclarations.version);
                webPageRequest.setSchoolId(GlobalDeclarations.schoolId);
                webPageRequest.setModuleId(moduleId);

                // A non-empty module URL takes priority and is sent in the moduleName field. The
                // plain module name is used only when no URL is saved.
                if (moduleUrl == null || moduleUrl.isEmpty()) {
                    webPageRequest.setModuleName(moduleName);
                } else {
                    webPageRequest.setModuleName(moduleUrl);
                }

                String jData = new Gson().toJson(webPageRequest);

                StringBuilder data = new StringBuilder();
                // The request JSON is encrypted first and then URL-encoded, because the result is
                // sent as the value of a form field.
                String encodedData = Encrypt.encrypt(jData);
                data.append("data=").append(URLEncoder.encode(encodedData, "UTF-8"));

                // The body is a single form field, data=<encoded ciphertext>, POSTed to webUrl.
                webView.postUrl(webUrl, data.toString().getBytes());
                webView.setWebViewClient(new ConfiguredWebViewClient(this, 3));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a connection nothing is loaded. The dialog cannot be cancelled, so OK is the
            // only way out.
            AlertDialog alertDialog = new AlertDialog.Builder(WebDashboardActivity.this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.alert))
                    .setMessage("Please connect to internet")
                    .setPositiveButton("OK", new DialogClickListener2(this, 16))
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

    // Request code checked in onRequestPermissionsResult
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 100;


    // Handle hardware back button to navigate web history
    @Override
    public void onBackPressed() {
        // Back walks the page history first. The activity closes only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here while web history exists, so it never reaches
        // onBackPressed in that case.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // Handle file saving on device and notifying the system
    @JavascriptInterface
    public void saveFile(String base64Data, String mime) {
        // Drops a data-URL prefix before decoding. "data:application/pdf;base64,JVBE" decodes only
        // "JVBE". With no comma, indexOf gives -1, and -1 + 1 = 0, so the whole string is decoded.
        byte[] fileData = Base64.decode(base64Data.substring(base64Data.indexOf(',') + 1), Base64.DEFAULT);
        // Every save writes to the same file name in app-specific external storage, replacing the
        // previous download.
        File file = new File(getExternalFilesDir(null), "downloadedFile");

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(fileData);
        } catch (IOException e) {
            // A write failure is rethrown unchecked, so the toast and the download registration
            // are skipped.
            throw new RuntimeException(e);
        }

        Toast.makeText(this, "File download..", Toast.LENGTH_SHORT).show();

        // Notify system that a file is downloaded (for file managers)
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Registers the file with DownloadManager so it shows in the downloads list with a
        // notification. The file name is used as both title and description.
        downloadManager.addCompletedDownload(
                file.getName(), file.getName(), true, mime, file.getAbsolutePath(), file.length(), true
        );
    }


    // Handle permission result (if needed)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial on this request code triggers the warning. An empty result, as when the
        // request is interrupted, is ignored.
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission denied. Download might not work.", Toast.LENGTH_SHORT).show();
        }
    }


}
