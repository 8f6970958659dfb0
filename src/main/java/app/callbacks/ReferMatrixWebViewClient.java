/*
 * Calls the page's clickFunction script after every page load in the WebView it is set on.
 */
package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class ReferMatrixWebViewClient extends WebViewClient {

    // Runs the page's click handler once loading has finished.
    @Override
    public void onPageFinished(WebView webView, String url) {
        // A null view or URL fails the parameter check before the script runs.
        if (webView == null) {
            Intrinsics.checkNotNullParameter(webView, "view");
            throw null;
        }
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        // A javascript: URL runs in the current page, which requires JavaScript to be enabled on
        // the WebView.
        webView.loadUrl("javascript:clickFunction()");
    }

}
