package unnamed;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.PaymentOptionsActivity;

/**
 * Razorpay radios of PaymentOptionsActivity: kind 0 card, 1 UPI, 2 net banking. Checking one
 * clears the other payment radios, wallet included, and opens Razorpay for the total with only
 * that method enabled.
 */
public final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object activity;

    public RadioCheckedListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking also calls this listener; only a check does any work.
        if (!isChecked) {
            return;
        }
        PaymentOptionsActivity paymentOptionsActivity = (PaymentOptionsActivity) this.activity;
        for (int id : new int[]{ViewIds.radio_wallet, ViewIds.radio_card, ViewIds.radio_upi, ViewIds.radio_net_banking}) {
            if (id != compoundButton.getId()) {
                ((RadioButton) paymentOptionsActivity.findViewById(id)).setChecked(false);
            }
        }
        // The total is the "Total_Amount" extra the screen shows; it must be a plain integer string.
        int amount = Integer.parseInt(paymentOptionsActivity.getIntent().getStringExtra("Total_Amount"));
        switch (this.kind) {
            case 0:
                paymentOptionsActivity.openRazorpayCheckout(amount, false, false, true);
                return;
            case 1:
                paymentOptionsActivity.openRazorpayCheckout(amount, true, false, false);
                return;
            case 2:
                paymentOptionsActivity.openRazorpayCheckout(amount, false, true, false);
                return;
            default:
                throw null;
        }
    }
}
