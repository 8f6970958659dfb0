/*
 * Cancels HomeActivity's alert dialog on a tap.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.alvavia.cashwin.Activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDialogCancelListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeDialogCancelListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        // getAlertDialog() must return a dialog; a null one throws a NullPointerException.
        Dialog dialog = this.activity.getAlertDialog();
        if (dialog != null) {
            dialog.cancel();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
