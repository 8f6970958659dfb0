package unnamed;

import android.view.View;
import android.widget.Toast;

import app.cart.WithdrawDialog;

/**
 * Buttons of WithdrawDialog: kinds 0 to 5 choose 500, 1000, 2000, 5000, 10000 or 25000, kind 6
 * cancels and kind 7 confirms the chosen amount against walletBalance.
 */
public final class WithdrawClickListener implements View.OnClickListener {
    public static final int[] AMOUNTS = {500, 1000, 2000, 5000, 10000, 25000};
    public final int kind;
    public final Object dialog;

    public WithdrawClickListener(int kind, Object dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WithdrawDialog withdrawDialog = (WithdrawDialog) this.dialog;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                withdrawDialog.selectedIndex = this.kind;
                return;
            case 6:
                withdrawDialog.dismiss();
                return;
            case 7:
                int amount = AMOUNTS[withdrawDialog.selectedIndex];
                // More than the wallet balance only shows a message and keeps the dialog open.
                if (amount > withdrawDialog.walletBalance) {
                    Toast.makeText(view.getContext(), "Wallet balance is low", Toast.LENGTH_SHORT).show();
                    return;
                }
                withdrawDialog.listener.onAmountSelected(amount, withdrawDialog.selectedIndex);
                withdrawDialog.dismiss();
                return;
            default:
                throw null;
        }
    }
}
