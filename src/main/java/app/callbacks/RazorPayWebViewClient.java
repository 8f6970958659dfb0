package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same as MatrixWebViewClient, except that a null view or url throws instead of being skipped.
 */
public final class RazorPayWebViewClient extends WebViewClient {
    public RazorPayWebViewClient() {
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        if (webView == null) {
            Intrinsics.checkNotNullParameter(webView, "view");
            throw null;
        } else if (str != null) {
            webView.loadUrl("javascript:clickFunction()");
        } else {
            Intrinsics.checkNotNullParameter(str, "url");
            throw null;
        }
    }
}
