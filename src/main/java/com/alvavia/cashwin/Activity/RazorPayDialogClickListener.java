/*
 * Button handler for the leave-payment dialog in RazorPayWebViewActivity. Action 0 (Ok) takes the
 * activity as target and starts HomeActivity from its application context. Action 1 (Cancel) takes
 * the dialog builder as target.
 */
package com.alvavia.cashwin.Activity;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

public final class RazorPayDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int action;
    public RazorPayDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                Intent intent = new Intent(((RazorPayWebViewActivity)this.target).getApplicationContext(), HomeActivity.class);

                ((RazorPayWebViewActivity)this.target).startActivity(intent);
                break;
            case 1:
                ((AlertDialog.Builder)this.target).getContext();
                break;
            // Any other code throws a NullPointerException.
            default:throw null;
        }
    }
}
