/*
 * Exposes onButtonClick to JavaScript in a WebView through @JavascriptInterface.
 */
package app.listeners2;

import android.webkit.JavascriptInterface;

public final class WebViewJsBridge {
    @JavascriptInterface
    public void onButtonClick() {
    }
}
