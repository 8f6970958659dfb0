/*
 * Runs the registration screen. onCreate builds the install referrer client, requests the state
 * list through getstate with a StateLoadCallback, and wires the four PIN boxes to advance focus.
 * It also attaches RegisterActionListener to the login link and the register button. When the
 * referrer connection reports OK, any Play Store referrer other than the organic one is written
 * into the referral code field. submitRegistration shows a progress dialog, copies the form into a
 * UserCrediential and, once a Firebase instance ID arrives on the main thread, passes it with the
 * activity to RegisterTokenCallback.
 */
package com.alvavia.cashwin.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.ViewIds;
import app.callbacks.RegisterTokenCallback;
import app.callbacks.StateLoadCallback;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.StateDistrictResponse;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.getstate;
import com.alvavia.cashwin.R;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;

/**
 * Passes itself as the referrer listener in onCreate, so both InstallReferrerStateListener
 * callbacks arrive on this instance.
 */
public final class RegisterActivity extends AppCompatActivity implements InstallReferrerStateListener {
    /**
     * Neither selection is assigned in this class; the register button's checks stop while either
     * is null.
     */
    public String selectedState;
    public String selectedDistrict;
    /**
     * Replaced by submitRegistration with the dialog it shows.
     */
    public LoadingDialog progressDialog;
    public InstallReferrerClient installReferrerClient;
    /**
     * Confirmation dialog created by RegisterActionListener's register branch.
     */
    public Dialog confirmDialog;
    /**
     * Raw map from view id to View, created on first use by findCachedViewById.
     */
    public HashMap viewCache;

    /**
     * Creates a new LoadingDialog on every call, replacing the one stored before.
     */
    public static final void submitRegistration(RegisterActivity activity) {
        LoadingDialog loadingDialog = activity.progressDialog = new LoadingDialog(activity);
        try {
            loadingDialog.dialog.show();
        } catch (Exception e) {
            // A progress dialog that cannot be shown does not stop the registration.
        }
        // Kotlin's Ref.ObjectRef wraps the credentials so the same holder object is passed to
        // RegisterTokenCallback.
        Ref.ObjectRef<UserCrediential> credentialRef = new Ref.ObjectRef<>();
        credentialRef.element = new UserCrediential();
        credentialRef.element.setApikey("YOUR_API_KEY");
        credentialRef.element.setName(String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.edt_username)).getText()));
        // The name field fills both the name and the username.
        credentialRef.element.setUsername(String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.edt_username)).getText()));
        credentialRef.element.setEmail(String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.edt_email)).getText()));
        credentialRef.element.setCountry_code("91");
        credentialRef.element.setMobile(String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.edt_mobile_number)).getText()));
        // The password comes from the confirmation box; the register button's checks only pass
        // when it equals edt_password.
        credentialRef.element.setPassword(String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.edt_confirm_password)).getText()));
        credentialRef.element.setUser_state(activity.selectedState);
        credentialRef.element.setUser_district(activity.selectedDistrict);
        // The PIN is the four boxes joined in order: "1", "2", "3", "4" gives "1234".
        credentialRef.element.setTransaction_pin("" + ((EditText) activity.findCachedViewById(ViewIds.edt_1)).getText().toString()
                + ((EditText) activity.findCachedViewById(ViewIds.edt_2)).getText().toString()
                + ((EditText) activity.findCachedViewById(ViewIds.edt_3)).getText().toString()
                + ((EditText) activity.findCachedViewById(ViewIds.edt_4)).getText().toString());
        credentialRef.element.setRefferal_code(String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.edt_referal_code)).getText()));
        // Only a success listener is attached; it runs on the main thread with the activity and
        // the filled credentials.
        Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new RegisterTokenCallback(activity, credentialRef));
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Any response code other than OK leaves the referral field untouched.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                InstallReferrerClient referrerClient = this.installReferrerClient;
                if (referrerClient != null) {
                    // getInstallReferrer can throw; the catch below prints the exception and the
                    // field keeps its text.
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    String installReferrer = response.getInstallReferrer();
                    // A referrer that is exactly this organic string, ignoring case, leaves the
                    // field as it was; any other referrer string is copied in whole.
                    if (!installReferrer.equalsIgnoreCase("utm_source=google-play&utm_medium=organic")) {
                        ((TextInputEditText) findCachedViewById(ViewIds.edt_referal_code)).setText("" + response.getInstallReferrer());
                    }
                    this.installReferrerClient.endConnection();
                } else {
                    // A missing client is routed into the catch below.
                    throw new NullPointerException();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.installReferrerClient.endConnection();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register);
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        // Kept on the activity because onInstallReferrerSetupFinished reads the referrer through
        // this field.
        this.installReferrerClient = referrerClient;
        // Connects to the Play Store install referrer service; the outcome is reported to
        // onInstallReferrerSetupFinished.
        referrerClient.startConnection(this);
        // The state list is requested at startup, with this activity handed to StateLoadCallback.
        StateDistrictResponse stateRequest = new StateDistrictResponse();
        stateRequest.setApikey("YOUR_API_KEY");
        new getstate().getState(stateRequest, new StateLoadCallback(this));
        ((EditText) findCachedViewById(ViewIds.edt_1)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Checks the box's whole text rather than the change, so deleting back to empty
                // leaves focus where it is.
                if (!((EditText) RegisterActivity.this.findCachedViewById(ViewIds.edt_1)).getText().toString().isEmpty()) {
                    ((EditText) RegisterActivity.this.findCachedViewById(ViewIds.edt_2)).requestFocus();
                }
            }
        });
        ((EditText) findCachedViewById(ViewIds.edt_2)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!((EditText) RegisterActivity.this.findCachedViewById(ViewIds.edt_2)).getText().toString().isEmpty()) {
                    ((EditText) RegisterActivity.this.findCachedViewById(ViewIds.edt_3)).requestFocus();
                }
            }
        });
        ((EditText) findCachedViewById(ViewIds.edt_3)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!((EditText) RegisterActivity.this.findCachedViewById(ViewIds.edt_3)).getText().toString().isEmpty()) {
                    ((EditText) RegisterActivity.this.findCachedViewById(ViewIds.edt_4)).requestFocus();
                }
            }
        });
        ((EditText) findCachedViewById(ViewIds.edt_4)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!((EditText) RegisterActivity.this.findCachedViewById(ViewIds.edt_4)).getText().toString().isEmpty()) {
                    ((EditText) RegisterActivity.this.findCachedViewById(ViewIds.edt_4)).requestFocus();
                }
            }
        });
        ((TextView) findCachedViewById(ViewIds.tv_login)).setOnClickListener(new RegisterActionListener(0, this));
        ((Button) findCachedViewById(ViewIds.btn_register)).setOnClickListener(new RegisterActionListener(1, this));
    }

    /**
     * Required by InstallReferrerStateListener; does nothing here.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {}

    /**
     * Looks up each id once per activity and reuses the View afterwards; keys are the boxed int
     * ids.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored too, but because get then returns null again, findViewById is
        // retried on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
