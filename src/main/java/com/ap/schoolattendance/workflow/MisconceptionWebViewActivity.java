/*
 * Shows the page named by the "url" intent extra in a WebView, with JavaScript, DOM storage,
 * database storage and pinch zoom turned on and file access turned off. A non-cancelable progress
 * dialog is shown before the load, and ConfiguredWebViewClient receives this activity. The back
 * arrow and home views use MisconceptionBackOrHomeClickListener with codes 0 and 1. The hardware
 * back key first walks back through the WebView's history and only finishes the activity when
 * there is none left.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;

public class MisconceptionWebViewActivity extends AppCompatActivity {
    public String url;
    public WebView webView;
    public ProgressDialog progressDialog;
    public ImageView backArrowButton, homeButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_misconception_web_view);
        if (getIntent() != null) {
            // url stays null when the intent has no "url" extra, and that null goes to both the
            // toast and loadUrl.
            url = getIntent().getStringExtra("url");
        }
        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);
        webView = (WebView) findViewById(R.id.webView);
        backArrowButton.setOnClickListener(new MisconceptionBackOrHomeClickListener(this, 0));
        homeButton.setOnClickListener(new MisconceptionBackOrHomeClickListener(this, 1));

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom works, but no on-screen zoom buttons are drawn.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // These two together lay pages out at their wide viewport and scale them out to fit the
        // screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // A floor of 1 lets pages render text at any size they ask for.
        webView.getSettings().setMinimumFontSize(1);
        webView.getSettings().setMinimumLogicalFontSize(1);

        Toast.makeText(MisconceptionWebViewActivity.this, url, Toast.LENGTH_SHORT).show();
        webView.loadUrl(url);
        webView.setWebViewClient(new ConfiguredWebViewClient(this));

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event is handled; returning true consumes it, so the system back
        // handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
