/*
 * Receives the Firebase instance-ID token during registration and stores it on the UserCrediential
 * in the shared reference. It then calls userRegister with a RegisterCallback that wraps this
 * object. A null result throws before the user is touched.
 */
package app.callbacks;

import com.alvavia.cashwin.Activity.RegisterActivity;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RegisterTokenCallback implements OnSuccessListener<InstanceIdResult> {
    public final RegisterActivity activity;
    public final Ref.ObjectRef userRef;

    public RegisterTokenCallback(RegisterActivity registerActivity, Ref.ObjectRef userRef) {
        this.activity = registerActivity;
        this.userRef = userRef;
    }

    // Stores the received token on the user, then registers the user.
    @Override
    public void onSuccess(InstanceIdResult tokenResult) {
        if (tokenResult == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ((UserCrediential) this.userRef.element).setToken(tokenResult.getToken());
        // Registration is sent only after the token is set, so the request includes it. The
        // reference must hold a user by this point.
        UserRegister.Companion.userRegister((UserCrediential) this.userRef.element, new RegisterCallback(this));
    }
}
