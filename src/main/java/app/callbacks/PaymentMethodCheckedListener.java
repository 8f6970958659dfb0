package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.PaymentOptionsActivity;

/**
 * Handles the wallet radio being checked. If the balance covers the total, it asks for
 * confirmation; otherwise it unchecks the wallet radio. The other three payment radios are cleared
 * in both cases.
 */
public final class PaymentMethodCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentOptionsActivity activity;

    public PaymentMethodCheckedListener(PaymentOptionsActivity paymentOptionsActivity) {
        this.activity = paymentOptionsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Unchecking also triggers this listener. Only the checked state does any work, so the
        // setChecked(false) calls here do not repeat it.
        if (z) {
            PaymentOptionsActivity paymentOptionsActivity = this.activity;
            // selectedOption is compared as the wallet balance against the total.
            int balance = paymentOptionsActivity.selectedOption;
            String amount = paymentOptionsActivity.totalAmount;
            if (amount != null) {
                // totalAmount must be a plain integer string; a value like "150.50" makes parseInt
                // throw NumberFormatException. Equal amounts pass, so a balance of 150 against
                // "150" opens the confirmation.
                if (balance >= Integer.parseInt(amount)) {
                    n.b.k.i.a builder = new n.b.k.i.a(this.activity);
                    builder.a.h = "Are You Willing To Confirm Place Order";
                    DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // Confirming finishes the activity with method "wallet" and an empty
                            // second value.
                            PaymentOptionsActivity.finishWithPaymentResult(PaymentMethodCheckedListener.this.activity, "wallet", "");
                        }
                    };
                    AlertController.b params = builder.a;
                    params.i = "Ok";
                    params.j = okListener;
                    DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            Context context = builder.a.a;
                            RadioButton radioButton = (RadioButton) PaymentMethodCheckedListener.this.activity.findCachedView(ViewIds.radio_wallet);
                            r.j.b.b.b(radioButton, "radio_wallet");
                            // Cancel only unchecks the wallet radio. The others were cleared
                            // already, so nothing stays selected.
                            radioButton.setChecked(false);
                        }
                    };
                    AlertController.b params2 = builder.a;
                    params2.k = "Cancel";
                    params2.l = cancelListener;
                    // show() returns at once, so the other radios below are cleared while the
                    // dialog is still open.
                    builder.a().show();
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), "Wallet balance is low ", 0).show();
                    RadioButton radioButton = (RadioButton) this.activity.findCachedView(ViewIds.radio_wallet);
                    r.j.b.b.b(radioButton, "radio_wallet");
                    radioButton.setChecked(false);
                }
                RadioButton radioButton2 = (RadioButton) this.activity.findCachedView(ViewIds.radio_net_banking);
                r.j.b.b.b(radioButton2, "radio_net_banking");
                radioButton2.setChecked(false);
                RadioButton radioButton3 = (RadioButton) this.activity.findCachedView(ViewIds.radio_upi);
                r.j.b.b.b(radioButton3, "radio_upi");
                radioButton3.setChecked(false);
                RadioButton radioButton4 = (RadioButton) this.activity.findCachedView(ViewIds.radio_card);
                r.j.b.b.b(radioButton4, "radio_card");
                radioButton4.setChecked(false);
                return;
            }
            // A null totalAmount throws.
            r.j.b.b.d();
            throw null;
        }
    }
}
