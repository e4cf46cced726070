/*
 * Shows an HTML page, passed in the launching intent's "HTML" extra, in a WebView with JavaScript
 * on and a ConfiguredWebViewClient. Both the back arrow and the system back press are wired up
 * when the screen is created. The WebView is torn down in onDestroy, and its state is added to the
 * saved bundle.
 */
package com.ap.schoolattendance.utils

import android.app.ProgressDialog
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.ap.schoolattendance.R
import com.ap.schoolattendance.workflow.ConfiguredWebViewClient

class CommonWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var progressDialog : ProgressDialog

    var html: String? = null
    var fileName : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_common_web_view)
        webView = findViewById<WebView>(R.id.webView)!!

        // The dialog cannot be dismissed by the back key or by a touch outside it.
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)

        findViewById<ImageView>(R.id.back_arrow_button)!!.setOnClickListener(BackArrowClickListener(this,ScreenID.GENERIC_WEBVIEW))

        val intent = intent
         html = intent.getStringExtra("HTML")
         fileName = intent.getStringExtra("FileName")

        webView.settings.javaScriptEnabled = true
        webView.settings.defaultTextEncodingName = "UTF-8"
        webView.webViewClient = ConfiguredWebViewClient(this, 0)
        // The "HTML" extra is required, because html!! throws when it is absent. trimIndent
        // removes the indentation that all lines share before the markup is loaded. With a null
        // base URL, relative links in the markup have no page to resolve against.
        webView.loadDataWithBaseURL(null, html!!.trimIndent(), "text/html; charset=utf-8", "UTF-8", null)

        // Back press closes the screen rather than stepping back through the WebView's own
        // history.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun onDestroy() {
        // The guard covers onDestroy running after onCreate stopped before webView was assigned.
        // Loading about:blank first stops the current page, and destroy must come last because the
        // WebView is unusable afterwards.
        if (this::webView.isInitialized) {
            webView.loadUrl("about:blank")
            webView.clearHistory()
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::webView.isInitialized) {
            // onCreate always reloads from the intent extra and never reads this saved state back.
            webView.saveState(outState)
        }
    }

}
