/*
 * Screen for changing the user's PIN using an OTP. The PIN is entered as four separate fields,
 * ed_1 to ed_4; a text watcher on each of the first three moves focus to the next field as soon as
 * it holds text. The current user's account code is shown in a disabled field. The toolbar back
 * button and the submit button both go to UpdatePinClickListener, with actions 0 and 1. Submit
 * validation and the request itself live in that listener, which also assigns progressDialog.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

public final class UpdatePinActivity extends AppCompatActivity {

    /**
     * Assigned by UpdatePinClickListener on each valid submit, and stays null until then.
     */
    public LoadingDialog progressDialog;
    /**
     * Maps view ID to the View found for it; created on first use and filled only by
     * findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pin);

        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new UpdatePinClickListener(0, this));

        ((EditText) findCachedViewById(R.id.ed_1)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit, deletions included. Focus moves on only when the field is
            // non-empty after the change, so clearing a digit leaves focus where it is.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = ((EditText) findCachedViewById(R.id.ed_1)).getText().toString().isEmpty();
                if (!isEmpty) ((EditText) findCachedViewById(R.id.ed_2)).requestFocus();
            }
        });

        ((EditText) findCachedViewById(R.id.ed_2)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = ((EditText) findCachedViewById(R.id.ed_2)).getText().toString().isEmpty();
                if (!isEmpty) ((EditText) findCachedViewById(R.id.ed_3)).requestFocus();
            }
        });
        ((EditText) findCachedViewById(R.id.ed_3)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = ((EditText) findCachedViewById(R.id.ed_3)).getText().toString().isEmpty();
                if (!isEmpty) ((EditText) findCachedViewById(R.id.ed_4)).requestFocus();
            }
        });
        ((EditText) findCachedViewById(R.id.ed_4)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = ((EditText) findCachedViewById(R.id.ed_4)).getText().toString().isEmpty();
                if (!isEmpty) ((EditText) findCachedViewById(R.id.ed_4)).requestFocus();
            }
        });

        // Null when there is no stored user; the account code field then gets null text.
        UserCrediential currentUser = CurrentUser.Companion.getCurrentUser(getApplicationContext());

        // The account code is display only: both the layout and the inner field are made
        // non-interactive before the text is set.
        TextInputLayout accountCodeLayout = (TextInputLayout) findCachedViewById(R.id.tv_account_code);
        accountCodeLayout.setClickable(false);
        TextInputEditText accountCodeField = (TextInputEditText) findCachedViewById(R.id.edt_account_code);
        accountCodeField.setEnabled(false);

        ((TextInputEditText) findCachedViewById(R.id.edt_account_code)).setText(currentUser != null ? currentUser.getAccount_code() : null);

        ((Button) findCachedViewById(R.id.btn_submit)).setOnClickListener(new UpdatePinClickListener(1, this));
    }

    /**
     * Looks up a view once and then serves it from viewCache. If findViewById returns null, that
     * null is stored, but get then returns null again, so the lookup is repeated on later calls.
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
