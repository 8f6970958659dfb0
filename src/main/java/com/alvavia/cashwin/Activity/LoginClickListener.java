/*
 * Dispatches the three login screen clicks by the action number fixed at construction. Action 0
 * opens RegisterActivity, and action 1 hands off to LoginActivity.attemptLogin. Action 2 starts a
 * password reset for the typed account number through UserRegister.forgotPassword, with a
 * ForgotPasswordRequestCallback.
 */
package com.alvavia.cashwin.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.resources.ViewIds;
import app.callbacks.ForgotPasswordRequestCallback;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginClickListener implements View.OnClickListener {
  // action 0: sign up, action 1: login, action 2: forgot password
  @Override public final void onClick(View view) {
    switch (action) {
      case 0:
        final Intent intent = new Intent((LoginActivity) target, RegisterActivity.class);
        ((LoginActivity) target).startActivity(intent);
        break;
      case 1:
        LoginActivity.attemptLogin(((LoginActivity) target));
        break;
      case 2:
        TextInputEditText edt_username =
            (TextInputEditText) ((LoginActivity) target).findCachedViewById(ViewIds.edt_username);
        // A null Editable becomes the text "null" through String.valueOf and so passes this check;
        // an empty one stops here, with an error and focus on the field.
        if (TextUtils.isEmpty(String.valueOf(edt_username.getText()))) {
          ((TextInputEditText) ((LoginActivity) target).findCachedViewById(ViewIds.edt_username))
              .setError("Enter Account Number");
          ((TextInputEditText) ((LoginActivity) target).findCachedViewById(ViewIds.edt_username))
              .requestFocus();
        } else {
          LoginActivity loginActivity = ((LoginActivity) target);
          {
            // The dialog is shown before the reset request and stays until something calls
            // dismissProgress.
            loginActivity.showProgress();
            CurrentUser.Companion.getCurrentUser(loginActivity.getApplicationContext());
            UserCrediential user = new UserCrediential();
            user.setApikey("YOUR_API_KEY");
            TextInputEditText username =
                (TextInputEditText) loginActivity.findCachedViewById(ViewIds.edt_username);
            // The account code is read again from the same field, so it matches the value just
            // checked.
            user.setAccount_code(String.valueOf(username.getText()));
            UserRegister.Companion.forgotPassword(user,
                new ForgotPasswordRequestCallback(loginActivity));
          }
        }
        break;
      default:
        // Any action other than 0, 1 or 2 throws a NullPointerException.
        throw null;
    }
  }

  public LoginClickListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  public final int action;
  public final Object target;
}
