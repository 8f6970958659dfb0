package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ClickWebViewClient3 extends WebViewClient {

    // Runs the page's click handler once loading has finished.
    @Override
    public void onPageFinished(WebView webView, String str) {
        // A null view or URL ends in a NullPointerException.
        if (webView == null) {
            r.j.b.b.e("view");
            throw null;
        }
        if (str == null) {
            r.j.b.b.e("url");
            throw null;
        }
        // Fires after every finished page load; the page must define clickFunction.
        webView.loadUrl("javascript:clickFunction()");
    }

}
