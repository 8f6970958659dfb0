package app.cart;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.resources.ViewIds;

public final class BackKeyListener implements View.OnKeyListener {
    public final OrdersFragment fragment;

    public BackKeyListener(OrdersFragment ordersFragment) {
        this.fragment = ordersFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning false lets default key handling proceed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Only a back-key release is consumed, and only while the checked WebView can go back.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || !((WebView) this.fragment.findCachedViewById(ViewIds.webview_track)).canGoBack()) {
            return false;
        }
        ((WebView) this.fragment.findCachedViewById(ViewIds.webview_track)).goBack();
        return true;
    }
}
