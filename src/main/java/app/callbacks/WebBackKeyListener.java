/*
 * Makes the Back key on the refer-matrix screen step through the web view's history first. It
 * returns true only when it consumed the key. Otherwise it returns false, so the screen handles
 * Back itself once the history is empty.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.alvavia.cashwin.Activity.ReferMatrixActivity;
import app.resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class WebBackKeyListener implements View.OnKeyListener {
    public final ReferMatrixActivity activity;

    public WebBackKeyListener(ReferMatrixActivity referMatrixActivity) {
        this.activity = referMatrixActivity;
    }

    // Back key navigates back inside the web view while it has history.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        Intrinsics.checkNotNullExpressionValue(keyEvent, "event");
        // Only the key-up event triggers navigation, so one press goes back one page instead of
        // once for down and once for up.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || !((WebView) this.activity.findCachedViewById(ViewIds.webView)).canGoBack()) {
            return false;
        }
        ((WebView) this.activity.findCachedViewById(ViewIds.webView)).goBack();
        return true;
    }
}
