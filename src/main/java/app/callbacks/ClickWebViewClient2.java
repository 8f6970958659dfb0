package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same as ClickWebViewClient, except that a null view or url throws instead of being skipped.
 */
public final class ClickWebViewClient2 extends WebViewClient {
    public ClickWebViewClient2() {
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
