/*
 * Makes the back key step back through the history of the webView_matrix web view before the
 * screen handles back itself.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.MatrixActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixBackKeyListener implements View.OnKeyListener {
    public final MatrixActivity activity;

    public MatrixBackKeyListener(MatrixActivity matrixActivity) {
        this.activity = matrixActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Other keys return false so they reach the normal handlers.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        Intrinsics.checkNotNullExpressionValue(keyEvent, "event");
        // Only the key-up is consumed. The key-down returns false, and so does the key-up when
        // there is no history, so back then falls through to the activity.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || !((WebView) this.activity.findCachedViewById(ViewIds.webView_matrix)).canGoBack()) {
            return false;
        }
        ((WebView) this.activity.findCachedViewById(ViewIds.webView_matrix)).goBack();
        return true;
    }
}
