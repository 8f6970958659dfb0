/*
 * Click handler for UpdatePinActivity that does one of two jobs, chosen by an action code. Action
 * 0 passes the back press to the activity's OnBackPressedDispatcher. Action 1 checks the OTP field
 * and then the four PIN fields in order. On the first empty one it shows an error or toast and
 * focuses that field. When all are filled it shows a loading dialog and sends an UpdatePinResponse
 * through update().updatePin, with an UpdatePinCallback that receives the activity.
 */
package com.alvavia.cashwin.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.callbacks.UpdatePinCallback;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UpdatePinResponse;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.update;
import com.alvavia.cashwin.R;
import com.google.android.material.textfield.TextInputEditText;

// Action 0 handles the toolbar back button, action 1 the submit button
public final class UpdatePinClickListener implements View.OnClickListener {
    /**
     * Chosen at construction: 0 for the toolbar and 1 for the submit button in UpdatePinActivity.
     */
    public final int action;
    /**
     * Typed as Object but cast to UpdatePinActivity in both actions, so it must be that activity.
     */
    public final Object target;

    public UpdatePinClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (action == 0) {
            ((UpdatePinActivity) target).getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        if (action != 1) {
            throw null;
        }
        UpdatePinActivity activity = (UpdatePinActivity) target;

        TextInputEditText otpField = (TextInputEditText) activity.findCachedViewById(R.id.edt_otp);
        // Checks stop at the first failure, so only one message appears per click. For example, a
        // filled OTP with ed_1 filled and ed_2 empty toasts once and focuses ed_2.
        if (TextUtils.isEmpty(String.valueOf(otpField.getText()))) {
            ((TextInputEditText) activity.findCachedViewById(R.id.edt_otp)).setError("Enter Your OTP");
            activity.findCachedViewById(R.id.edt_otp).requestFocus();
        } else if (TextUtils.isEmpty(((EditText) activity.findCachedViewById(R.id.ed_1)).getText().toString())) {
            Toast.makeText(activity, "Enter Your Trasilaton Pin", Toast.LENGTH_SHORT).show();
            activity.findCachedViewById(R.id.ed_1).requestFocus();
        } else if (TextUtils.isEmpty(((EditText) activity.findCachedViewById(R.id.ed_2)).getText().toString())) {
            Toast.makeText(activity, "Enter Your Trasilaton Pin", Toast.LENGTH_SHORT).show();
            activity.findCachedViewById(R.id.ed_2).requestFocus();
        } else if (TextUtils.isEmpty(((EditText) activity.findCachedViewById(R.id.ed_3)).getText().toString())) {
            Toast.makeText(activity, "Enter Your Trasilaton Pin", Toast.LENGTH_SHORT).show();
            activity.findCachedViewById(R.id.ed_3).requestFocus();
        } else if (TextUtils.isEmpty(((EditText) activity.findCachedViewById(R.id.ed_4)).getText().toString())) {
            Toast.makeText(activity, "Enter Your Trasilaton Pin", Toast.LENGTH_SHORT).show();
            activity.findCachedViewById(R.id.ed_4).requestFocus();
        } else {
            // A new dialog is created and stored on each valid submit, replacing whatever
            // progressDialog held before.
            LoadingDialog loadingDialog = activity.progressDialog = new LoadingDialog(activity);
            try {
                loadingDialog.dialog.show();
            } catch (Exception e) {
                // showing the progress dialog is best effort
            }

            UserCrediential currentUser = CurrentUser.Companion.getCurrentUser(activity.getApplicationContext());
            UpdatePinResponse updateRequest = new UpdatePinResponse();
            updateRequest.setApikey("YOUR_API_KEY");
            // When no user is stored, the request goes out with a null user ID.
            updateRequest.setUser_id(currentUser != null ? currentUser.getUser_id() : null);
            updateRequest.setOtp(String.valueOf(((TextInputEditText) activity.findCachedViewById(R.id.edt_otp)).getText()));
            String pin1 = ((EditText) activity.findCachedViewById(R.id.ed_1)).getText().toString();
            String pin2 = ((EditText) activity.findCachedViewById(R.id.ed_2)).getText().toString();
            String pin3 = ((EditText) activity.findCachedViewById(R.id.ed_3)).getText().toString();
            // The four fields are joined in order, ed_1 first. For example, "4", "0", "7" and "1"
            // become the PIN "4071".
            updateRequest.setPin(pin1 + pin2 + pin3 + ((EditText) activity.findCachedViewById(R.id.ed_4)).getText().toString());

            new update().updatePin(updateRequest, new UpdatePinCallback(activity));
        }
    }
}
