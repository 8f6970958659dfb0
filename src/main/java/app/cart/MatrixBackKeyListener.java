package app.cart;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.resources.ViewIds;

/**
 * Back-key listener for MatrixFragment's web view that steps back in the page history instead of
 * leaving.
 */
public final class MatrixBackKeyListener implements View.OnKeyListener {
    public final MatrixFragment matrixFragment;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release steps back through the history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns true only when it navigated back. The key-down event, other keys, and back
            // with no history all return false and go to the default handling. For example,
            // pressing back on the second page visited returns to the first page on release.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && ((WebView) matrixFragment.findCachedViewById(ViewIds.webView_matrix)).canGoBack()) {
                ((WebView) matrixFragment.findCachedViewById(ViewIds.webView_matrix)).goBack();
                return true;
            }
        }
        return false;
    }

    public MatrixBackKeyListener(MatrixFragment matrixFragment) {
        this.matrixFragment = matrixFragment;
    }
}
