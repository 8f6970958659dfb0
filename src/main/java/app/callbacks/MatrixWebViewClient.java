package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class MatrixWebViewClient extends WebViewClient {
    public MatrixWebViewClient() {
    }

    /**
     * After every page load finishes, this runs the page's clickFunction script. A null WebView is
     * skipped.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl("javascript:clickFunction()");
        }
    }
}
