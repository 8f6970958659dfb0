/*
 * Handles the two clicks on the registration screen, chosen by the action code given at
 * construction: 0 opens LoginActivity and 1 validates the form. Validation reads each field
 * through RegisterActivity.findCachedViewById and checks the fields in a fixed order. It stops at
 * the first problem, marks it with a field error or a toast, and moves focus to that field. When
 * every check passes it builds a confirmation dialog that shows the mobile number, and gives the
 * dialog's two buttons RegisterClickListener instances holding the same activity. The register
 * button is disabled while the checks run and re-enabled on every failing path, so only the dialog
 * path leaves it disabled.
 */
package com.alvavia.cashwin.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.resources.ViewIds;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import unnamed.RegisterClickListener;

/**
 * One instance per clickable view; the target is cast to RegisterActivity in every branch, so it
 * must be that activity for either action.
 */
public final class RegisterActionListener implements View.OnClickListener {
    /**
     * 0 for the login link and 1 for the register button; onClick throws for any other value.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Set by whichever field check fails in the outer chain; the shared tail after the chain
        // focuses it.
        EditText invalidField;
        switch (action) {
            case 0:
                // Starts the login screen; this activity is not finished here.
                Intent intent = new Intent((RegisterActivity) target, LoginActivity.class);
                ((RegisterActivity) target).startActivity(intent);
                return;
            case 1:
                Button button = (Button) ((RegisterActivity) target).findCachedViewById(ViewIds.btn_register);
                // Disabled for the duration of the checks; every failing branch below turns it
                // back on, and only the branch that shows the confirmation dialog leaves it off.
                button.setEnabled(false);
                // Checks run in the order name, mobile, email, password, confirmation, referral
                // code; the first failure sets its message and field and skips the rest.
                if (TextUtils.isEmpty(String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_username)).getText()))) {
                    ((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_username)).setError("Enter your name");
                    invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_username);
                } else if (TextUtils.isEmpty(String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_mobile_number)).getText()))) {
                    ((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_mobile_number)).setError("Enter your mobile number");
                    invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_mobile_number);
                } else if (String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_mobile_number)).getText()).length() < 10) {
                    ((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_mobile_number)).setError("Incorrect mobile number");
                    invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_mobile_number);
                } else if (TextUtils.isEmpty(String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_email)).getText()))) {
                    ((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_email)).setError("Enter your email");
                    invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_email);
                } else if (!Patterns.EMAIL_ADDRESS.matcher(String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_email)).getText())).matches()) {
                    ((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_email)).setError("Enter a Valid Email Id");
                    invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_email);
                } else if (TextUtils.isEmpty(String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_password)).getText()))) {
                    ((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_password)).setError("Enter your password");
                    invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_password);
                } else if (String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_password)).getText()).length() < 6) {
                    ((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_password)).setError("Enter Password with 6 Characters or More");
                    invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_password);
                } else if (TextUtils.isEmpty(String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_confirm_password)).getText()))) {
                    ((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_confirm_password)).setError("Enter your confirm password");
                    invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_confirm_password);
                } else if (!String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_password)).getText()).equals(String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_confirm_password)).getText()))) {
                    Toast.makeText(((RegisterActivity) target).getApplicationContext(), "Password incorrect", Toast.LENGTH_SHORT).show();
                    ((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_confirm_password)).setError("Password incorrect");
                    invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_confirm_password);
                } else if (!TextUtils.isEmpty(String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_referal_code)).getText()))) {
                    // Location, PIN and terms failures report by toast only; all but the terms
                    // case fall through to the re-enable after this inner chain.
                    if (((RegisterActivity) target).selectedState == null) {
                        Toast.makeText(((RegisterActivity) target).getApplicationContext(), "Select state", Toast.LENGTH_SHORT).show();
                    } else if (((RegisterActivity) target).selectedDistrict == null) {
                        Toast.makeText(((RegisterActivity) target).getApplicationContext(), "Select district", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(((EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_1)).getText().toString())) {
                        Toast toast = Toast.makeText(((RegisterActivity) target), "Enter All Fields", Toast.LENGTH_SHORT);
                        toast.show();
                        invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_1);
                        invalidField.requestFocus();
                    } else if (TextUtils.isEmpty(((EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_2)).getText().toString())) {
                        Toast toast = Toast.makeText(((RegisterActivity) target), "Enter All Fields", Toast.LENGTH_SHORT);
                        toast.show();
                        invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_2);
                        invalidField.requestFocus();
                    } else if (TextUtils.isEmpty(((EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_3)).getText().toString())) {
                        Toast toast = Toast.makeText(((RegisterActivity) target), "Enter All Fields", Toast.LENGTH_SHORT);
                        toast.show();
                        invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_3);
                        invalidField.requestFocus();
                    } else if (TextUtils.isEmpty(((EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_4)).getText().toString())) {
                        Toast toast = Toast.makeText(((RegisterActivity) target), "Enter All Fields", Toast.LENGTH_SHORT);
                        toast.show();
                        invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_4);
                        invalidField.requestFocus();
                    } else if (!((CheckBox) ((RegisterActivity) target).findCachedViewById(ViewIds.check_box_terms)).isChecked()) {
                        Toast toast = Toast.makeText(((RegisterActivity) target), "Read the terms and conditions", Toast.LENGTH_SHORT);
                        toast.show();
                        Button registerButton = (Button) ((RegisterActivity) target).findCachedViewById(ViewIds.btn_register);
                        registerButton.setEnabled(true);
                        return;
                    } else {
                        CurrentUser.Companion.getCurrentUser(((RegisterActivity) target).getApplicationContext());
                        ((RegisterActivity) target).confirmDialog = new Dialog((RegisterActivity) target, R.style.AnimateDialog);
                        Dialog dialog = ((RegisterActivity) target).confirmDialog;
                        dialog.setContentView(R.layout.alert_confirm_mobile);
                        TextView changeNumberButton = (TextView) dialog.findViewById(R.id.btn_change_number);
                        TextView confirmButton = (TextView) dialog.findViewById(R.id.btn_confirm);
                        ((TextView) dialog.findViewById(R.id.tv_mobile)).setText(String.valueOf(((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_mobile_number)).getText()));
                        // Action 0 goes on the change-number button and 1 on confirm; both get the
                        // same activity.
                        changeNumberButton.setOnClickListener(new RegisterClickListener(0, ((RegisterActivity) target)));
                        confirmButton.setOnClickListener(new RegisterClickListener(1, ((RegisterActivity) target)));
                        // requireNonNull throws NullPointerException if the dialog has no window,
                        // before the background is set.
                        Window window = Objects.requireNonNull(dialog.getWindow());
                        // A fully transparent background, so only the layout's own drawing shows.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                        // Returns with the register button still disabled.
                        return;
                    }
                    // Reached after a missing state, district or PIN box; turns the button back
                    // on.
                    Button registerButton = (Button) ((RegisterActivity) target).findCachedViewById(ViewIds.btn_register);
                    registerButton.setEnabled(true);
                    return;
                } else {
                    ((TextInputEditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_referal_code)).setError("Enter Your Referral Code");
                    invalidField = (EditText) ((RegisterActivity) target).findCachedViewById(ViewIds.edt_referal_code);
                }
                // Shared tail for every outer-chain failure: focus the flagged field and re-enable
                // the button.
                invalidField.requestFocus();
                Button registerButton = (Button) ((RegisterActivity) target).findCachedViewById(ViewIds.btn_register);
                registerButton.setEnabled(true);
                return;
            default:
                // Any action other than 0 or 1 ends here.
                throw new NullPointerException();
        }
    }

    /**
     * Stores both values unchanged; nothing is checked until onClick runs.
     */
    public RegisterActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
