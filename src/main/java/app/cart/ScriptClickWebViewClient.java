package app.cart;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Runs the page's clickFunction() script once a page has finished loading.
 */
public final class ScriptClickWebViewClient extends WebViewClient {


    @Override
    public void onPageFinished(WebView view, String url) {
        if (view != null) {
            // Called for every finished page, so each navigation runs clickFunction again.
            view.loadUrl("javascript:clickFunction()");
        }
    }
}
