package com.alvavia.cashwin.Activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.resources.ViewIds;
import app.callbacks.RegisterTokenCallback;
import app.callbacks.StateLoadCallback;
import app.ui.progress.LoadingDialog;
import c.b.a.a.c_2;
import c.f.a.d.h.c0;
import c.f.a.d.h.h;
import c.f.b.l.o_2;

import com.alvavia.cashwin.Models.StateDistrictResponse;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.getstate;
import com.alvavia.cashwin.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.List;

import n.b.k.j;
import n.t.u_2;

import r.j.b.d;

/**
 * Registration screen. It fills the referral code from the Play install referrer, requests the
 * state list, moves focus through the four PIN boxes and wires the login and register buttons.
 */
public final class RegisterActivity extends j implements c_2 {
    public String selectedState;
    public String selectedDistrict;
    public LoadingDialog progressDialog;
    public c.b.a.a.a installReferrerClient;
    public Dialog confirmDialog;
    public HashMap viewCache;

    /**
     * Reads the form into a new credential object and hands it on with a token request. The
     * progress dialog is kept on the activity so code that runs later can reach it.
     */
    public static final void submitRegistration(RegisterActivity activity) {
        LoadingDialog loadingDialog = activity.progressDialog = new LoadingDialog(activity);
        try {
            loadingDialog.dialog.show();
        } catch (Exception e) {
            // A progress dialog that cannot be shown does not stop the registration.
        }
        d<UserCrediential> currentUser = new d<>();
        // Fields are copied as typed, with no trimming. Country code is fixed to 91, so the mobile
        // field carries only the local number. The PIN joins boxes 1 to 4 in order:
        // "1","2","3","4" gives "1234", and an empty box just shortens it.
        currentUser.b = new UserCrediential(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524287, null);
        ((UserCrediential) currentUser.b).setApikey("YOUR_API_KEY");
        ((UserCrediential) currentUser.b).setName(String.valueOf(((TextInputEditText) activity.findCachedView(ViewIds.edt_username)).getText()));
        ((UserCrediential) currentUser.b).setUsername(String.valueOf(((TextInputEditText) activity.findCachedView(ViewIds.edt_username)).getText()));
        ((UserCrediential) currentUser.b).setEmail(String.valueOf(((TextInputEditText) activity.findCachedView(ViewIds.edt_email)).getText()));
        ((UserCrediential) currentUser.b).setCountry_code("91");
        ((UserCrediential) currentUser.b).setMobile(String.valueOf(((TextInputEditText) activity.findCachedView(ViewIds.edt_mobile_number)).getText()));
        ((UserCrediential) currentUser.b).setPassword(String.valueOf(((TextInputEditText) activity.findCachedView(ViewIds.edt_confirm_password)).getText()));
        ((UserCrediential) currentUser.b).setUser_state(activity.selectedState);
        ((UserCrediential) currentUser.b).setUser_district(activity.selectedDistrict);
        ((UserCrediential) currentUser.b).setTransaction_pin("" + ((EditText) activity.findCachedView(ViewIds.edt_1)).getText().toString()
                + ((EditText) activity.findCachedView(ViewIds.edt_2)).getText().toString()
                + ((EditText) activity.findCachedView(ViewIds.edt_3)).getText().toString()
                + ((EditText) activity.findCachedView(ViewIds.edt_4)).getText().toString());
        ((UserCrediential) currentUser.b).setRefferal_code(String.valueOf(((TextInputEditText) activity.findCachedView(ViewIds.edt_referal_code)).getText()));
        // Submission continues in RegisterTokenCallback, which receives the activity and the
        // filled credentials; this method sends nothing itself.
        h<o_2> task = FirebaseInstanceId.f().g();
        ((c0) task).c(c.f.a.d.h.j.a, new RegisterTokenCallback(activity, currentUser));
    }

    /**
     * Setup result from the referrer client. 0 means connected, 1 means the bind was blocked, 2
     * means Play Store or its service is missing or too old, and 3 means the client is already
     * connecting or already closed.
     */
    @Override
    public void h(int i) {
        // Only a successful connection is acted on; every other code leaves the referral field as
        // the user typed it.
        if (i == 0) {
            try {
                c.b.a.a.a referrerClient = this.installReferrerClient;
                if (referrerClient != null) {
                    c.b.a.a.d response = referrerClient.b();
                    String installReferrer = response.a.getString("install_referrer");
                    // The organic-install value is skipped so the referral field stays empty
                    // instead of showing it.
                    if (!installReferrer.equalsIgnoreCase("utm_source=google-play&utm_medium=organic")) {
                        ((TextInputEditText) findCachedView(ViewIds.edt_referal_code)).setText("" + response.a.getString("install_referrer"));
                    }
                    this.installReferrerClient.a();
                } else {
                    throw new NullPointerException();
                }
            } catch (Exception e) {
                // Failing to read the referrer only leaves the referral field unchanged; the
                // screen still works.
                e.printStackTrace();
            }
            this.installReferrerClient.a();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register);
        c.b.a.a.b referrerClient = new c.b.a.a.b(this);
        // Kept on the activity because h(int) reads the referrer through this field.
        this.installReferrerClient = referrerClient;
        // Connects to the Play Store install referrer service; the outcome is reported to h(int).
        if (referrerClient.c()) {
            // Already connected, so the referrer is read right away instead of binding again.
            u_2.o0("InstallReferrerClient", "Service connection is valid. No need to re-initialize.");
            h(0);
        } else {
            // State 1 means connecting and 3 means closed. Any other state starts a fresh bind.
            int clientState = referrerClient.a_4;
            if (clientState == 1) {
                u_2.p0("InstallReferrerClient", "Client is already in the process of connecting to the service.");
                h(3);
            } else if (clientState != 3) {
                u_2.o0("InstallReferrerClient", "Starting install referrer service setup.");
                referrerClient.d = referrerClient.new b_2(this, null);
                // An explicit component means only the Play Store package can answer this bind.
                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                intent.setComponent(new ComponentName("com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                List<ResolveInfo> services = referrerClient.b.getPackageManager().queryIntentServices(intent, 0);
                ServiceInfo serviceInfo;
                // The first resolved service must exist, belong to the Play Store package and have
                // a class name, or setup reports 2.
                if (services != null && !services.isEmpty() && (serviceInfo = services.get(0).serviceInfo) != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        PackageManager packageManager = referrerClient.b.getPackageManager();
                        boolean playStoreCompatible;
                        try {
                            // A Play Store versionCode below this threshold, or no Play Store at
                            // all, counts as incompatible and reports 2.
                            playStoreCompatible = packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
                        } catch (PackageManager.NameNotFoundException e) {
                            playStoreCompatible = false;
                        }
                        if (playStoreCompatible) {
                            Intent bindIntent = new Intent(intent);
                            // Flag 1 is BIND_AUTO_CREATE. On success h(int) is not called here.
                            if (referrerClient.b.bindService(bindIntent, referrerClient.d, 1)) {
                                u_2.o0("InstallReferrerClient", "Service was bonded successfully.");
                            } else {
                                u_2.p0("InstallReferrerClient", "Connection to service is blocked.");
                                // Every failure path sets the state back to 0 before reporting.
                                referrerClient.a_4 = 0;
                                h(1);
                            }
                        } else {
                            u_2.p0("InstallReferrerClient",
                                    "Play Store missing or incompatible. Version 8.3.73 or later required.");
                            referrerClient.a_4 = 0;
                            h(2);
                        }
                    } else {
                        u_2.p0("InstallReferrerClient",
                                "Play Store missing or incompatible. Version 8.3.73 or later required.");
                        referrerClient.a_4 = 0;
                        h(2);
                    }
                } else {
                    referrerClient.a_4 = 0;
                    u_2.o0("InstallReferrerClient", "Install Referrer service unavailable on device.");
                    h(2);
                }
            } else {
                u_2.p0("InstallReferrerClient", "Client was already closed and can't be reused. Please create another instance.");
                h(3);
            }
        }
        // The state list request runs alongside referrer setup; StateLoadCallback gets the
        // activity to deliver results to.
        StateDistrictResponse state = new StateDistrictResponse(null, null, null, 7, null);
        state.setApikey("YOUR_API_KEY");
        new getstate().getState(state, new StateLoadCallback(this));
        ((EditText) findCachedView(ViewIds.edt_1)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Once a box holds text, focus moves to the next box so the PIN can be typed
                // without tapping each one.
                if (!((EditText) RegisterActivity.this.findCachedView(ViewIds.edt_1)).getText().toString().isEmpty()) {
                    ((EditText) RegisterActivity.this.findCachedView(ViewIds.edt_2)).requestFocus();
                }
            }
        });
        ((EditText) findCachedView(ViewIds.edt_2)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (!((EditText) RegisterActivity.this.findCachedView(ViewIds.edt_2)).getText().toString().isEmpty()) {
                    ((EditText) RegisterActivity.this.findCachedView(ViewIds.edt_3)).requestFocus();
                }
            }
        });
        ((EditText) findCachedView(ViewIds.edt_3)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (!((EditText) RegisterActivity.this.findCachedView(ViewIds.edt_3)).getText().toString().isEmpty()) {
                    ((EditText) RegisterActivity.this.findCachedView(ViewIds.edt_4)).requestFocus();
                }
            }
        });
        ((EditText) findCachedView(ViewIds.edt_4)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The last box keeps focus.
                if (!((EditText) RegisterActivity.this.findCachedView(ViewIds.edt_4)).getText().toString().isEmpty()) {
                    ((EditText) RegisterActivity.this.findCachedView(ViewIds.edt_4)).requestFocus();
                }
            }
        });
        ((TextView) findCachedView(ViewIds.tv_login)).setOnClickListener(new RegisterActionListener(0, this));
        ((Button) findCachedView(ViewIds.btn_register)).setOnClickListener(new RegisterActionListener(1, this));
    }

    /**
     * Required by c_2; does nothing here.
     */
    @Override
    public void n() {}

    /**
     * Looks a view up once and reuses it, since the validation code asks for the same ids many
     * times per tap.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        // A stored null counts as a miss, so an id absent from the layout is looked up again on
        // every call.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
