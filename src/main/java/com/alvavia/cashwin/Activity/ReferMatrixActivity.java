/*
 * Shows the signed-in user's referral matrix web page under a toolbar whose navigation button acts
 * as back. onCreate reads the current user and, when one exists, builds the page address from a
 * base URL, a fixed path and the user's account code, loads it, and then configures the WebView.
 * All view lookups go through findCachedViewById, which keeps findViewById results in a lazily
 * created map.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import app.callbacks.ReferMatrixWebViewClient;
import app.callbacks.WebBackKeyListener;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.R;

import java.util.HashMap;

public final class ReferMatrixActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Routing through the dispatcher gives any registered back callbacks the first chance to
        // handle the press.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_matrix);
        CurrentUser.Companion.getCurrentUser(getApplicationContext());
        Toolbar toolbar = (Toolbar) findCachedViewById(ViewIds.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        UserCrediential currentUser = CurrentUser.Companion.getCurrentUser(getApplicationContext());
        // With no stored user nothing is loaded, so only the toolbar and an empty WebView show.
        if (currentUser != null) {
            String account_code = currentUser.getAccount_code();
            WebView webView = (WebView) findCachedViewById(ViewIds.webView);
            StringBuilder sb = new StringBuilder();
            // A system property may replace the base address; the path is appended directly, so
            // the base must end with a slash.
            sb.append(System.getProperty("cashwin.web.url", "https://referral-app.example/")).append("index.php/refferal_tree/Matrix_KLWINJ/");
            // A null account code would be appended as the text "null".
            sb.append(account_code);
            webView.loadUrl(sb.toString());
            ((WebView) findCachedViewById(ViewIds.webView)).getSettings().setJavaScriptEnabled(true);
            ((WebView) findCachedViewById(ViewIds.webView)).getSettings().setDomStorageEnabled(true);
            ((WebView) findCachedViewById(ViewIds.webView)).getSettings().setLoadWithOverviewMode(true);
            ((WebView) findCachedViewById(ViewIds.webView)).getSettings().setUseWideViewPort(true);
            ((WebView) findCachedViewById(ViewIds.webView)).getSettings().setBuiltInZoomControls(true);
            ((WebView) findCachedViewById(ViewIds.webView)).getSettings().setDisplayZoomControls(false);
            ((WebView) findCachedViewById(ViewIds.webView)).setWebViewClient(new ReferMatrixWebViewClient());
            ((WebView) findCachedViewById(ViewIds.webView)).canGoBack();
            ((WebView) findCachedViewById(ViewIds.webView)).setOnKeyListener(new WebBackKeyListener(this));
        }
    }

    // Views already looked up, keyed by id
    public HashMap viewCache;

    public View findCachedViewById(int id) {

        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // The int id is boxed into an Integer key.
        View view = (View) viewCache.get(id);

        // A lookup that returns null is stored as null, so an id missing from the layout is
        // searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
