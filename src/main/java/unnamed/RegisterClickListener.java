/*
 * Handles two buttons in the registration flow, chosen by kind. Kind 1 delegates to
 * RegisterActivity.submitRegistration. Kind 0 backs out of the confirmation step: it refocuses the
 * mobile number field, re-enables the register button and cancels confirmDialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.RegisterActivity;
import com.google.android.material.textfield.TextInputEditText;

public final class RegisterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public RegisterClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if ( 0 != this.kind) {
            if (1 != this.kind) {
                throw null;
            } else {
                RegisterActivity.submitRegistration((RegisterActivity) this.activity);
                return;
            }
        } else {
            ((TextInputEditText) ((RegisterActivity) this.activity).findCachedViewById(ViewIds.edt_mobile_number)).requestFocus();
            Button button = (Button) ((RegisterActivity) this.activity).findCachedViewById(ViewIds.btn_register);
            // Re-enabling btn_register lets it be tapped again after the dialog closes.
            // confirmDialog must already be set, because a null dialog throws a
            // NullPointerException.
            button.setEnabled(true);
            Dialog dialog = ((RegisterActivity) this.activity).confirmDialog;
            if (dialog != null) {
                dialog.cancel();
            } else {
                throw null;
            }
        }
    }
}
