package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.alvavia.cashwin.Activity.ActivationActivity;
import com.alvavia.cashwin.Activity.HomeActivity;
import com.alvavia.cashwin.Models.UserCrediential;

/**
 * Opens the activation screen and passes the current user's id as "account_code".
 */
public final class HomeActivationClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final r.j.b.d userRef;

    public HomeActivationClickListener(HomeActivity homeActivity, r.j.b.d userRef) {
        this.activity = homeActivity;
        this.userRef = userRef;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ActivationActivity.class);
        // With no user loaded, the extra is still added, with a null value, rather than left out.
        intent.putExtra("account_code", (UserCrediential) this.userRef.b != null ? ((UserCrediential) this.userRef.b).getUser_id() : null);
        this.activity.startActivity(intent);
    }
}
