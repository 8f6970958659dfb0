/*
 * Opens ActivationActivity for the user held in a shared Ref.ObjectRef when its view is clicked.
 */
package app.cart;

import android.content.Intent;
import android.view.View;

import com.alvavia.cashwin.Activity.ActivationActivity;
import com.alvavia.cashwin.Models.UserCrediential;

import kotlin.jvm.internal.Ref;

public final class ActivationClickListener implements View.OnClickListener
{
        public final CartFragment host;
        /**
         * Read at click time, not at construction, so a user placed in the ref later is the one
         * sent.
         */
        public final Ref.ObjectRef userRef;

    public ActivationClickListener(CartFragment host, Ref.ObjectRef userRef) {
        this.host = host;
        this.userRef = userRef;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.host.getContext(), ActivationActivity.class);
        UserCrediential user = (UserCrediential) this.userRef.element;
        // The extra named account_code carries the user id. With no user in the ref, the extra is
        // null.
        intent.putExtra("account_code", user != null ? user.getUser_id() : null);
            this.host.startActivity(intent);
        }
    }
