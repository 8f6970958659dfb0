/*
 * Handles both clicks on the password reset screen, choosing by the action number given at
 * construction. Action 0 goes back. Action 1 shows a loading dialog and sends an updatePassword
 * request built from the activity's stored account code and the OTP and new password fields, with
 * a ForgotPasswordCallback for the reply.
 */
package com.alvavia.cashwin.Activity;

import android.view.View;

import app.resources.ViewIds;
import app.callbacks.ForgotPasswordCallback;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.google.android.material.textfield.TextInputEditText;

public final class ForgotPasswordClickListener implements View.OnClickListener {
  // action 0: toolbar back, action 1: submit the new password
  @Override public final void onClick(View view) {
    switch (action) {
      case 0:
        ((ForgotPasswordActivity) target).onBackPressed();
        break;
      case 1:

        ForgotPasswordActivity forgotPasswordActivity = ((ForgotPasswordActivity) target);
        {
          // A new dialog replaces the activity's field on every submit, so only the most recently
          // shown dialog stays reachable through the activity.
          forgotPasswordActivity.progressDialog =
              new LoadingDialog(forgotPasswordActivity);
          try {
            forgotPasswordActivity.progressDialog.dialog.show();
          } catch (Exception e) {
          }
          UserCrediential userCrediential = new UserCrediential();
          userCrediential.setApikey("YOUR_API_KEY");
          userCrediential.setAccount_code(forgotPasswordActivity.accountCode);
          TextInputEditText edt_otp =
              (TextInputEditText) forgotPasswordActivity.findCachedViewById(ViewIds.edt_otp);
          // String.valueOf turns a null Editable into the text "null" rather than failing.
          userCrediential.setOtp(String.valueOf(edt_otp.getText()));
          TextInputEditText edt_new_password =
              (TextInputEditText) forgotPasswordActivity.findCachedViewById(ViewIds.edt_new_password);
          userCrediential.setPassword(String.valueOf(edt_new_password.getText()));
          UserRegister.Companion.updatePassword(userCrediential,
              new ForgotPasswordCallback(forgotPasswordActivity));
        }
        break;
      default:
        // Any action other than 0 or 1 throws a NullPointerException here.
        throw null;
    }
  }

  public ForgotPasswordClickListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  public final int action;
  public final Object target;
}
