package app.cart;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.resources.ViewIds;

public final class MatrixBackKeyListener implements View.OnKeyListener {
    public final MatrixFragment matrixFragment;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. Only the release steps back
        // through the history.
        if (i == 4) {
            if (keyEvent.getAction() == 1 && ((WebView) matrixFragment.findCachedView(ViewIds.webView_matrix)).canGoBack()) {
                ((WebView) matrixFragment.findCachedView(ViewIds.webView_matrix)).goBack();
                return true;
            }
        }
        // Returning false passes the event on, so the activity receives the key press and any back
        // press with no history.
        return false;
    }

    public MatrixBackKeyListener(MatrixFragment ref) {
        matrixFragment = ref;
    }
}
