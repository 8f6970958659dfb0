/*
 * Opens ActivationActivity from HomeActivity on a tap, passing the held user's id as the
 * account_code extra.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.alvavia.cashwin.Activity.ActivationActivity;
import com.alvavia.cashwin.Activity.HomeActivity;
import com.alvavia.cashwin.Models.UserCrediential;

import kotlin.jvm.internal.Ref;

public final class HomeActivationClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    /**
     * A shared holder whose element is read when clicked, so a user assigned after construction is
     * still seen.
     */
    public final Ref.ObjectRef userRef;

    public HomeActivationClickListener(HomeActivity homeActivity, Ref.ObjectRef userRef) {
        this.activity = homeActivity;
        this.userRef = userRef;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ActivationActivity.class);
        // With no user in the holder, account_code is put with a null value and the receiver reads
        // null.
        intent.putExtra("account_code", (UserCrediential) this.userRef.element != null ? ((UserCrediential) this.userRef.element).getUser_id() : null);
        this.activity.startActivity(intent);
    }
}
