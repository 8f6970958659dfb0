/*
 * Reacts when the watched button becomes checked by comparing the activity's getSelectedOption()
 * value with its total amount. If the value covers the amount, a dialog asks for confirmation: Ok
 * finishes with the wallet result, and Cancel unchecks radio_wallet. If it does not cover the
 * amount, a toast reports a low balance and radio_wallet is unchecked at once. In both cases the
 * net banking, UPI and card buttons are unchecked immediately, before any dialog answer.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.PaymentOptionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentOptionsActivity activity;

    public PaymentMethodCheckedListener(PaymentOptionsActivity paymentOptionsActivity) {
        this.activity = paymentOptionsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Unchecked events do nothing, so the unchecking done below does not repeat this logic.
        if (z) {
            PaymentOptionsActivity paymentOptionsActivity = this.activity;
            int balance = paymentOptionsActivity.getSelectedOption();
            String amount = paymentOptionsActivity.getTotalAmount();
            if (amount != null) {
                // Equal values count as enough. The amount must be whole-number text: with 500
                // against "450" the dialog appears, while "450.00" makes parseInt throw a
                // NumberFormatException.
                if (balance >= Integer.parseInt(amount)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setMessage("Are You Willing To Confirm Place Order");
                    DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // Passes "wallet" and an empty string to finishWithResult.
                            PaymentMethodCheckedListener.this.activity.finishWithResult("wallet", "");
                        }
                    };
                    builder.setPositiveButton("Ok", okListener);
                    DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            Context context = builder.getContext();
                            // Cancel clears only radio_wallet, because the other buttons were
                            // unchecked when the dialog first appeared.
                            RadioButton radioButton = (RadioButton) PaymentMethodCheckedListener.this.activity.findCachedView(ViewIds.radio_wallet);
                            Intrinsics.checkNotNullExpressionValue(radioButton, "radio_wallet");
                            radioButton.setChecked(false);
                        }
                    };
                    builder.setNegativeButton("Cancel", cancelListener);
                    builder.create().show();
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this.activity.getApplicationContext(), "Wallet balance is low ", 0).show();
                    RadioButton radioButton = (RadioButton) this.activity.findCachedView(ViewIds.radio_wallet);
                    Intrinsics.checkNotNullExpressionValue(radioButton, "radio_wallet");
                    radioButton.setChecked(false);
                }
                // This runs right after show() returns, while the dialog is still waiting for an
                // answer.
                RadioButton radioButton2 = (RadioButton) this.activity.findCachedView(ViewIds.radio_net_banking);
                Intrinsics.checkNotNullExpressionValue(radioButton2, "radio_net_banking");
                radioButton2.setChecked(false);
                RadioButton radioButton3 = (RadioButton) this.activity.findCachedView(ViewIds.radio_upi);
                Intrinsics.checkNotNullExpressionValue(radioButton3, "radio_upi");
                radioButton3.setChecked(false);
                RadioButton radioButton4 = (RadioButton) this.activity.findCachedView(ViewIds.radio_card);
                Intrinsics.checkNotNullExpressionValue(radioButton4, "radio_card");
                radioButton4.setChecked(false);
                return;
            }
            // A null total amount throws a NullPointerException before any dialog or toast
            // appears.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
