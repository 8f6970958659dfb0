/*
 * Receives the Firebase instance-ID token during login and copies it onto the user held in the
 * shared reference. It then starts the login call with a UserLoginCallback that wraps this object.
 * The reference must already hold a UserCrediential when the token arrives.
 */
package app.callbacks;

import com.alvavia.cashwin.Activity.LoginActivity;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LoginTokenCallback implements OnSuccessListener<InstanceIdResult> {
    public final LoginActivity activity;
    public final Ref.ObjectRef userRef;

    public LoginTokenCallback(LoginActivity loginActivity, Ref.ObjectRef userRef) {
        this.activity = loginActivity;
        this.userRef = userRef;
    }

    // Stores the received token on the user, then logs the user in.
    @Override
    public void onSuccess(InstanceIdResult tokenResult) {
        if (tokenResult == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ((UserCrediential) this.userRef.element).setToken(tokenResult.getToken());
        // Login starts only after the token is set, so the login request carries it.
        UserRegister.Companion.userLogin((UserCrediential) this.userRef.element, new UserLoginCallback(this));
    }
}
