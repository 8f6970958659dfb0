/*
 * Cancels WalletActivity's dialog on a tap.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.alvavia.cashwin.Activity.WalletActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WalletDialogCancelListener implements View.OnClickListener {
    public final WalletActivity activity;

    public WalletDialogCancelListener(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public final void onClick(View view) {
        // getDialog() must return a dialog; a null one throws a NullPointerException rather than
        // being ignored.
        Dialog dialog = this.activity.getDialog();
        if (dialog != null) {
            dialog.cancel();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
