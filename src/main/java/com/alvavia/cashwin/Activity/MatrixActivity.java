/*
 * Shows the referral matrix screen for the stored user. The back buttons and the toolbar route
 * through the back dispatcher. The refer button either opens an activation dialog or starts
 * ReferralActivity, depending on the user's stored status. On creation it shows a loading dialog
 * and sends a matrix request whose result goes to a MatrixCallback holding this activity. When a
 * user is stored, it also loads that user's matrix page into a web view built from their account
 * code. Every view lookup goes through findCachedViewById, which keeps found views in viewCache.
 */
package com.alvavia.cashwin.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.MatrixResponse;
import com.alvavia.cashwin.Models.MatrixResponseKt;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.R;
import app.callbacks.ActivationClickListener;
import app.callbacks.MatrixWebViewClient;
import app.callbacks.DialogCancelListener;
import app.callbacks.MatrixBackKeyListener;
import app.callbacks.MatrixCallback;
import app.ui.progress.LoadingDialog;

import java.util.HashMap;
import java.util.Objects;

import common.util.Extensions;

import kotlin.jvm.internal.Ref;

public final class MatrixActivity extends AppCompatActivity {
    /**
     * Rebuilt on every refer-button press that needs activation, so it only ever references the
     * latest dialog.
     */
    public Dialog activationDialog;
    /**
     * Shown before the matrix request; MatrixCallback receives this activity and can reach it
     * through this public field.
     */
    public LoadingDialog progressDialog;
    /**
     * Maps a layout id to its View; created lazily by findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void onBackPressed() {
        // Hands the press to the dispatcher, so enabled back callbacks run first and the default
        // finish happens only when none handles it.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matrix);

        // The current user is read once here into a mutable holder that the click lambda captures,
        // so the button checks this snapshot rather than a fresh lookup.
        final Ref.ObjectRef userRef = new Ref.ObjectRef<>();
        userRef.element = CurrentUser.Companion.getCurrentUser(getApplicationContext());

        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        ((Button) findCachedViewById(R.id.btn_back)).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        ((Button) findCachedViewById(R.id.btn_refer_more)).setOnClickListener(v -> {
            // No user, or status "0": show the Active Your Account dialog
            if (userRef.element == null || Extensions.textEquals(((UserCrediential) userRef.element).getStatus(), "0", false, 2)) {
                //Show Dialog
                MatrixActivity activity = MatrixActivity.this;
                // Unlike userRef, this re-reads the user at click time and is handed to
                // ActivationClickListener.
                Ref.ObjectRef activationUserRef = new Ref.ObjectRef<>();
                activationUserRef.element = CurrentUser.Companion.getCurrentUser(activity.getApplicationContext());

                // A new Dialog with the AnimateDialog style is created on each press instead of
                // reusing the previous one.
                activity.activationDialog = new Dialog(activity, R.style.AnimateDialog);
                activity.activationDialog.setContentView(R.layout.alert_active_your_account);
                TextView tvActivate = (TextView) activity.activationDialog.findViewById(R.id.btn_activate_now);
                TextView tvCancel = (TextView) activity.activationDialog.findViewById(R.id.btn_cancel);
                tvActivate.setOnClickListener(new ActivationClickListener(activity, activationUserRef));
                tvCancel.setOnClickListener(new DialogCancelListener(activity));
                // requireNonNull throws a NullPointerException if the dialog has no window, so the
                // dialog would not be shown.
                Objects.requireNonNull(activity.activationDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //For Transparent Background
                activity.activationDialog.show();
            } else {
                // Reached only when a user exists and their status is not "0".
                Intent intent = new Intent(
                        getApplicationContext(),
                        ReferralActivity.class
                );
                startActivity(intent);
            }
        });

        //Show progress
        progressDialog = new LoadingDialog(this);
        try {
            // Any failure to show the dialog is swallowed, so the request below is still sent.
            progressDialog.dialog.show();
        } catch (Exception e) {}
        // Request the referral matrix for the current user
        UserCrediential currentUser = CurrentUser.Companion.getCurrentUser(getApplicationContext());
        // A MatrixResponse object serves as the request body. When no user is stored, user_id is
        // simply left unset.
        MatrixResponse matrixRequest = new MatrixResponse();
        matrixRequest.setApikey("YOUR_API_KEY");
        if (currentUser != null) {
            matrixRequest.setUser_id(currentUser.getUser_id());
        }
        // The matrix data arrives through MatrixCallback rather than as a return value, so nothing
        // here waits for it.
        MatrixResponseKt.getrefermatrix(matrixRequest, new MatrixCallback(this));


        // Set circular view visibility based on API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((LinearLayout) findCachedViewById(R.id.lay_red_circle)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedViewById(R.id.lay_yellow_circle)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedViewById(R.id.lay_green_circle)).setVisibility(View.VISIBLE);
        }

        // Open Webview URL with Account Code
        UserCrediential user = CurrentUser.Companion.getCurrentUser(getApplicationContext());
        // Without a stored user the web view is never loaded or configured and stays empty.
        if (user != null) {
            ((WebView) findCachedViewById(R.id.webView_matrix)).loadUrl(System.getProperty("cashwin.web.url", "https://app.example/") + "index.php/matrix_tree/Matrix_KLWINJ/" + user.getAccount_code());
            ((WebView) findCachedViewById(R.id.webView_matrix)).getSettings().setJavaScriptEnabled(true);
            ((WebView) findCachedViewById(R.id.webView_matrix)).getSettings().setDomStorageEnabled(true);
            ((WebView) findCachedViewById(R.id.webView_matrix)).getSettings().setLoadWithOverviewMode(true);
            ((WebView) findCachedViewById(R.id.webView_matrix)).getSettings().setUseWideViewPort(true);
            ((WebView) findCachedViewById(R.id.webView_matrix)).getSettings().setBuiltInZoomControls(true);
            ((WebView) findCachedViewById(R.id.webView_matrix)).getSettings().setDisplayZoomControls(false);

            ((WebView) findCachedViewById(R.id.webView_matrix)).setWebViewClient(new MatrixWebViewClient());
            ((WebView) findCachedViewById(R.id.webView_matrix)).canGoBack();
            ((WebView) findCachedViewById(R.id.webView_matrix)).setOnKeyListener(new MatrixBackKeyListener(this));
        }

    }

    /**
     * The first call for an id runs findViewById and stores the result; later calls return the
     * stored View. For example, the second lookup of R.id.toolbar skips findViewById. A null
     * result is stored too, but because get then returns null, that id is looked up again on every
     * call.
     */
    public View findCachedViewById(int id) {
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
