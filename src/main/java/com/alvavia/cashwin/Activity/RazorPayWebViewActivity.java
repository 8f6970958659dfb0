/*
 * Shows a payment page in a WebView and sends the user home on leaving. onCreate reads the page
 * address from the "razor_pay_url" extra and loads it. It enables JavaScript, DOM storage,
 * wide-viewport fitting and pinch zoom without on-screen controls, and installs
 * RazorPayWebViewClient. The toolbar arrow asks for confirmation through
 * RazorPayDialogClickListener before going home. The back key steps back through the WebView
 * history and starts HomeActivity only when no history is left.
 */
package com.alvavia.cashwin.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import app.callbacks.RazorPayWebViewClient;

import com.alvavia.cashwin.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RazorPayWebViewActivity extends AppCompatActivity {
    public String url;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_razor_pay_web_view);
        if (this.getIntent()!= null){
            String linkUrl = this.getIntent().getStringExtra("razor_pay_url");
            // A missing extra makes this check throw a NullPointerException, so the screen cannot
            // open without an address.
            Intrinsics.checkNotNullExpressionValue(linkUrl, "intent.getStringExtra(Constants.RAZOR_PAYOUT_URL)");
            this.url = linkUrl;
        }

        ((Toolbar)this.findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Each press of the arrow builds a new dialog. Ok hands the activity and
                        // Cancel hands the builder to RazorPayDialogClickListener.
                        AlertDialog.Builder builder = new AlertDialog.Builder(RazorPayWebViewActivity.this);
                        builder.setMessage("Would you like to open home page");
                        builder.setPositiveButton("Ok", new RazorPayDialogClickListener(0,
                               RazorPayWebViewActivity.this));
                        builder.setNegativeButton("Cancel", new RazorPayDialogClickListener(1, builder));
                        Dialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                });
        ((WebView)findCachedViewById(ViewIds.webview)).loadUrl(url);
        ((WebView)findCachedViewById(ViewIds.webview)).getSettings().setJavaScriptEnabled(true);
        ((WebView)findCachedViewById(ViewIds.webview)).getSettings().setDomStorageEnabled(true);
        ((WebView)findCachedViewById(ViewIds.webview)).getSettings().setLoadWithOverviewMode(true);
        ((WebView)findCachedViewById(ViewIds.webview)).getSettings().setUseWideViewPort(true);
        ((WebView)findCachedViewById(ViewIds.webview)).getSettings().setBuiltInZoomControls(true);
        ((WebView)findCachedViewById(ViewIds.webview)).getSettings().setDisplayZoomControls(false);
        ((WebView)findCachedViewById(ViewIds.webview)).setWebViewClient(new RazorPayWebViewClient());
    }

    /**
     * Each back press goes one page back while history exists. With none left it starts
     * HomeActivity, and this method does not finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (((WebView)findCachedViewById(ViewIds.webview)).canGoBack()) {
            ((WebView)findCachedViewById(ViewIds.webview)).goBack();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            this.startActivity(intent);
        }
    }

    // Looks up a view by id once and caches it
    public View findCachedViewById(int id) {
        // The map is created on first use, and a lookup that finds nothing is retried on the next
        // call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
