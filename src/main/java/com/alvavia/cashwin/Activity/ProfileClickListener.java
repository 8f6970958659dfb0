/*
 * Handles three actions on a ProfileActivity target: the toolbar back arrow (0), entering edit
 * mode for name and email (1) and submitting the update (2). Edit mode clears and enables both
 * fields and swaps the logout row for the update row. Submitting checks the name and then the
 * email for emptiness and shows a loading dialog stored on the activity. It then builds a
 * UserCrediential from the stored user's id and the typed values and sends it through
 * UserRegister.profileUpdate with a ProfileUpdateCallback.
 */
package com.alvavia.cashwin.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.resources.ViewIds;
import app.callbacks.ProfileUpdateCallback;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProfileClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    public ProfileClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((ProfileActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                ((EditText)((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_username)).setText("");
                ((EditText)((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_email)).setText("");

                // Both fields are emptied before being enabled, so the user types new values. The
                // cancel handler in ProfileActivity puts the stored ones back.
                EditText edt_username = (EditText) ((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_username);
                Intrinsics.checkNotNullExpressionValue(edt_username, "edt_username");
                edt_username.setEnabled(true);

                EditText edt_email = (EditText) ((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_email);
                Intrinsics.checkNotNullExpressionValue(edt_email, "edt_email");
                edt_email.setEnabled(true);
                ((EditText)((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_username)).requestFocus();

                // Showing the update row and hiding the logout row keeps just one of the two
                // action rows visible.
                LinearLayout lay_update_profile = (LinearLayout) ((ProfileActivity)this.target).findCachedViewById(ViewIds.lay_update_profile);
                Intrinsics.checkNotNullExpressionValue(lay_update_profile, "lay_update_profile");
                lay_update_profile.setVisibility(View.VISIBLE);
                LinearLayout lay_logout_btn = (LinearLayout) ((ProfileActivity)this.target).findCachedViewById(ViewIds.lay_logout_btn);
                Intrinsics.checkNotNullExpressionValue(lay_logout_btn, "lay_logout_btn");

                lay_logout_btn.setVisibility(View.GONE);
                break;
            case 2:
                EditText edt_username_check = (EditText) ((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_username);
                Intrinsics.checkNotNullExpressionValue(edt_username_check, "edt_username");
                // The name is checked first. An empty name stops here with a toast and focus on
                // that field, so the email is not checked. Text made only of spaces counts as
                // non-empty.
                if (TextUtils.isEmpty(edt_username_check.getText().toString())) {
                    Toast.makeText((ProfileActivity)this.target, "Enter Your Name", Toast.LENGTH_SHORT).show();
                    ((EditText)((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_username)).requestFocus();

                } else {
                    EditText edt_email_check = (EditText) ((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_email);
                    Intrinsics.checkNotNullExpressionValue(edt_email_check, "edt_email");
                    if (TextUtils.isEmpty(edt_email_check.getText().toString())) {
                        Toast.makeText((ProfileActivity)this.target, "Enter Your email", Toast.LENGTH_SHORT).show();
                        ((EditText)((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_email)).requestFocus();

                    } else {
                        // The dialog is kept both locally and on the activity. A failure to show
                        // it is ignored and the update still proceeds.
                        LoadingDialog loadingDialog = ((ProfileActivity)this.target).loadingDialog = new LoadingDialog((ProfileActivity)this.target);
                        try {
                            loadingDialog.dialog.show();
                        }catch (Exception e){}
                        // The ref wraps the stored user and is passed to ProfileUpdateCallback
                        // along with the activity.
                        final Ref.ObjectRef userRef = new Ref.ObjectRef();
                        userRef.element = CurrentUser.Companion.getCurrentUser(((ProfileActivity)this.target).getApplicationContext());

                        UserCrediential userCrediential = new UserCrediential();
                        userCrediential.setApikey("YOUR_API_KEY");
                        UserCrediential currentUser = (UserCrediential)userRef.element;
                        // With no stored user, the user id is sent as null.
                        userCrediential.setUser_id(currentUser != null ? currentUser.getUser_id() : null);

                        EditText edt_username_update = (EditText) ((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_username);
                        Intrinsics.checkNotNullExpressionValue(edt_username_update, "edt_username");
                        userCrediential.setName(edt_username_update.getText().toString());

                        EditText edt_email_update = (EditText) ((ProfileActivity)this.target).findCachedViewById(ViewIds.edt_email);
                        Intrinsics.checkNotNullExpressionValue(edt_email_update, "edt_email");
                        userCrediential.setEmail(edt_email_update.getText().toString());
                        // The request carries the existing user id and the edited name and email.
                        // Handling of the response belongs to ProfileUpdateCallback.
                        UserRegister.Companion.profileUpdate(userCrediential,
                                new ProfileUpdateCallback(((ProfileActivity)this.target), userRef));
                    }
                }
                break;
            // Unknown action codes throw a NullPointerException.
            default:throw null;
        }
    }
}
