/*
 * Cancels the cart fragment's dialog when clicked.
 */
package app.cart;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener
{
        public final CartFragment dialogHost;

    @Override
    public final void onClick(View view) {
        // Read at click time. If the host's dialog is null, a NullPointerException is thrown
        // instead. cancel, unlike dismiss, also runs the dialog's cancel listener.
        Dialog dialog = dialogHost.dialog;
        if (dialog == null) {
            Intrinsics.throwNpe();
        }
        dialog.cancel();
    }

    public CancelClickListener(CartFragment dialogHost) {
        this.dialogHost = dialogHost;
    }
}
