/*
 * On a tap, starts HomeActivity and then cancels the dialog returned by the ActivationActivity's
 * getDialog().
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alvavia.cashwin.Activity.ActivationActivity;
import com.alvavia.cashwin.Activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationHomeClickListener implements View.OnClickListener {
    public final ActivationActivity activity;

    public ActivationHomeClickListener(ActivationActivity activationActivity) {
        this.activity = activationActivity;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built with the application context but launched through the activity, so
        // it starts in the activity's task.
        Intent intent = new Intent(this.activity.getApplicationContext(), HomeActivity.class);
        this.activity.startActivity(intent);
        // A null dialog throws a NullPointerException after HomeActivity has already been
        // launched.
        Dialog dialog = this.activity.getDialog();
        if (dialog != null) {
            dialog.cancel();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
