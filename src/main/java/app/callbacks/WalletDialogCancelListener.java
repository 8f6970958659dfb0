package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.alvavia.cashwin.Activity.WalletActivity;

/**
 * Closes the wallet activity's dialog. That dialog must exist before this can fire, or the null
 * check throws.
 */
public final class WalletDialogCancelListener implements View.OnClickListener {
    public final WalletActivity activity;

    public WalletDialogCancelListener(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity.dialog;
        if (dialog != null) {
            dialog.cancel();
        } else {
            r.j.b.b.d();
            throw null;
        }
    }
}
