/*
 * Runs the login screen, whose three clickable views each get a LoginClickListener told apart by
 * an action number. The login action calls attemptLogin, which checks both fields and shows a
 * loading dialog. Once the Firebase instance id task succeeds, a LoginTokenCallback carries on
 * with the credentials built there. The forgot password action also uses showProgress, and
 * dismissProgress closes whichever dialog was shown last.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.ViewIds;
import app.callbacks.LoginTokenCallback;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;

public final class LoginActivity extends AppCompatActivity {
  public LoadingDialog progressDialog;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_login);
    CurrentUser.Companion.getCurrentUser(this.getApplicationContext());
    ((TextView) this.findCachedViewById(ViewIds.tv_sign_up))
        .setOnClickListener(new LoginClickListener(0, this));
    ((Button) this.findCachedViewById(ViewIds.btn_login))
        .setOnClickListener(new LoginClickListener(1, this));
    ((TextView) this.findCachedViewById(ViewIds.tv_forgot_password))
        .setOnClickListener(new LoginClickListener(2, this));
  }

  /**
   * Does nothing when showProgress has not run yet and the field is still null.
   */
  public static final void dismissProgress(LoginActivity activity) {
    LoadingDialog progressDialog = activity.progressDialog;
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  public static final void attemptLogin(LoginActivity activity) {
    // The username is checked first. When both fields are empty, only the username gets an error
    // and focus, and the password is checked on a later click. A null or empty Editable counts as
    // empty, but text made only of spaces does not.
    if (((TextInputEditText) activity.findCachedViewById(ViewIds.edt_username)).getText() == null ||
        ((TextInputEditText) activity.findCachedViewById(ViewIds.edt_username)).getText()
            .toString()
            .isEmpty())
      {
        ((TextInputEditText) activity.findCachedViewById(ViewIds.edt_username))
            .setError("Enter your ACW ID");
        ((TextInputEditText) activity.findCachedViewById(ViewIds.edt_username)).requestFocus();
      } else if(((TextInputEditText) activity.findCachedViewById(ViewIds.edt_password)).getText() == null ||
              ((TextInputEditText) activity.findCachedViewById(ViewIds.edt_password)).getText()
                      .toString()
                      .isEmpty())
    {
      ((TextInputEditText) activity.findCachedViewById(ViewIds.edt_password))
              .setError("Enter your password");
      ((TextInputEditText) activity.findCachedViewById(ViewIds.edt_password)).requestFocus();
    }
    else {
      // Wrapped in a Kotlin ObjectRef so the same credential object is handed to the token
      // callback through the holder.
      final Ref.ObjectRef<UserCrediential> credentialRef = new Ref.ObjectRef<>();
      credentialRef.element = new UserCrediential();
      // The dialog appears before the fields are read and the token is requested. Nothing here
      // dismisses it, and if the token task fails, no success listener runs.
      activity.showProgress();
      credentialRef.element.setApikey("YOUR_API_KEY");
      credentialRef.element.setAccount_code(String.valueOf(
          ((TextInputEditText) activity.findCachedViewById(ViewIds.edt_username))
              .getText()));
      credentialRef.element.setPassword(String.valueOf(
          ((TextInputEditText) activity.findCachedViewById(ViewIds.edt_password))
              .getText()));
      // the login request is sent once the device token is available
      final Task<InstanceIdResult> tokenTask = FirebaseInstanceId.getInstance().getInstanceId();
      LoginTokenCallback loginTokenCallback = new LoginTokenCallback(activity, credentialRef);

      // The listener is run on the main thread, so it can touch the activity's views.
      tokenTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, loginTokenCallback);
    }
  }

  /**
   * Each call builds a new dialog and overwrites the field, so dismissProgress reaches only the most
   * recent one. A failure to show it is ignored.
   */
  public final void showProgress() {
    progressDialog = new LoadingDialog(
        this);
    try {
      progressDialog.dialog.show();
    } catch (Exception e) {
    }
  }

  /**
   * Same per-id cache as the other screens; the static helpers call it repeatedly for the same two
   * fields, so after the first lookup those calls are served from the map.
   */
  public View findCachedViewById(int id) {
    if (cachedViews == null) {
      cachedViews = new HashMap();
    }
    View view = (View) cachedViews.get(id);
    if (view == null) {
      view = findViewById(id);
      cachedViews.put(id, view);
    }
    return view;
  }

  public HashMap cachedViews;
}
