package app.cart;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class TrackingWebViewClient extends WebViewClient {
    @Override
    public  void onPageFinished(WebView view, String url) {
        // Runs the page's clickFunction after each finished load.
        view.loadUrl("javascript:clickFunction()");
    }
}
