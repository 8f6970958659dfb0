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
    ((Toolbar) _$_findCachedViewById(ViewIds.toolbar))
        .setNavigationOnClickListener(new ForgotPasswordClickListener(0, this));
    // Null when the extra is absent. The submit step sends this stored value, not whatever is
    // later typed into the field.
    accountCode = getIntent().getStringExtra("account_code");
    ((TextInputEditText) _$_findCachedViewById(ViewIds.edt_account_code)).setText(accountCode);
    ((Button) _$_findCachedViewById(ViewIds.btn_submit))
        .setOnClickListener(new ForgotPasswordClickListener(1, this));
  }

  public View _$_findCachedViewById(int i) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap<>();
    }
    View view = (View) _$_findViewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      _$_findViewCache.put(i, view);
    }
    return view;
  }

  public HashMap _$_findViewCache;
}
