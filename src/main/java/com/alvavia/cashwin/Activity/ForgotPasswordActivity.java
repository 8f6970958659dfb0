/*
 * Shows the password reset form for one account. The account code arrives as the "account_code"
 * intent extra, is kept in a field, and is prefilled in its edit text. The toolbar and the submit
 * button each get a ForgotPasswordClickListener, told apart by its action number.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public final class ForgotPasswordActivity extends AppCompatActivity {
  public LoadingDialog progressDialog;

  public String accountCode;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_password);
    ((Toolbar) findCachedViewById(ViewIds.toolbar))
        .setNavigationOnClickListener(new ForgotPasswordClickListener(0, this));
    // Read once here; the submit listener sends this field rather than the text of the edit text,
    // so changes typed into that box are not sent.
    accountCode = getIntent().getStringExtra("account_code");
    ((TextInputEditText) findCachedViewById(ViewIds.edt_account_code)).setText(accountCode);
    ((Button) findCachedViewById(ViewIds.btn_submit))
        .setOnClickListener(new ForgotPasswordClickListener(1, this));
  }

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

  public HashMap viewCache;
}
