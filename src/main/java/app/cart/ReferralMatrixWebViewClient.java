/*
 * Calls the page's clickFunction through a javascript URL once each page finishes loading.
 */
package app.cart;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ReferralMatrixWebViewClient extends WebViewClient {
    @Override
    public  void onPageFinished(WebView view, String url) {
        view.loadUrl("javascript:clickFunction()");
    }
}
