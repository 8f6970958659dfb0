/*
 * Handles the OTP verification screen. It reads the mobile number, password and account code from
 * the launching intent, shows the number, and routes both the verify button and the resend text to
 * OtpClickListener, told apart by an action code. A resend countdown starts on creation and is
 * cancelled in onDestroy. showProgress and dismissProgress let other code open and close a loading
 * dialog on this screen.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvavia.cashwin.R;
import app.callbacks.OtpResendTimer;
import app.ui.progress.LoadingDialog;

import java.util.HashMap;

import unnamed.OtpClickListener;

public final class OTPVerificationActivity extends AppCompatActivity {
    /**
     * This and the two fields below come straight from intent extras and are null when an extra is
     * absent.
     */
    public String password;
    public String mobileNumber;
    public LoadingDialog progressDialog;
    public String accountCode;
    public HashMap viewCache;
    public OtpResendTimer resendTimer;

    /**
     * Public so outside callers holding the activity can close the dialog. Does nothing if
     * showProgress was never called.
     */
    public final void dismissProgress() {
        LoadingDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each call replaces the field, so a dialog from an earlier call that is still showing can no
     * longer be closed by dismissProgress.
     */
    public final void showProgress() {
        this.progressDialog = new LoadingDialog(this);
        try {
            this.progressDialog.dialog.show();
        } catch (Exception e) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_t_p_verification);

        this.mobileNumber = getIntent().getStringExtra("mobile_number");
        this.password = getIntent().getStringExtra("password");
        this.accountCode = getIntent().getStringExtra("account_code");

        ((TextView) findCachedViewById(R.id.tv_mobile_number)).setText(this.mobileNumber);
        ((Button) findCachedViewById(R.id.btn_verify)).setOnClickListener(new OtpClickListener(0, this));
        ((TextView) findCachedViewById(R.id.tv_resend)).setOnClickListener(new OtpClickListener(1, this));
        (resendTimer = new OtpResendTimer(this, 120000L, 1000L)).start();
    }

    @Override
    public void onDestroy() {
        // The countdown stops with the screen.
        resendTimer.cancel();
        super.onDestroy();
    }

    /**
     * Memoizes findViewById by id in viewCache. A null result is re-looked-up on every call.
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
