/*
 * Cancels the matrix activity's activation dialog on click. The dialog is looked up on each click,
 * not stored here.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.alvavia.cashwin.Activity.MatrixActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements View.OnClickListener {
    public final MatrixActivity activity;

    public DialogCancelListener(MatrixActivity matrixActivity) {
        this.activity = matrixActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity.activationDialog;
        if (dialog != null) {
            dialog.cancel();
        } else {
            // A click before the activity has created its dialog ends in a NullPointerException.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
