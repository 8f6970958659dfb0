package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.alvavia.cashwin.Activity.HomeActivity;

/**
 * Cancels the home activity's alertDialog. It must be created before this listener can fire, or
 * the null check throws.
 */
public final class HomeDialogCancelListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeDialogCancelListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity.alertDialog;
        if (dialog != null) {
            dialog.cancel();
        } else {
            r.j.b.b.d();
            throw null;
        }
    }
}
