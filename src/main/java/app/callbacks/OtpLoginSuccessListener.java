/*
 * Takes an instance-id result, stores its token on the UserCrediential held in userRef, and then
 * calls UserRegister.userLogin with that user and an OtpResendLoginCallback wrapping this
 * listener.
 */
package app.callbacks;

import com.alvavia.cashwin.Activity.OTPVerificationActivity;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OtpLoginSuccessListener implements OnSuccessListener<InstanceIdResult> {
    public final OTPVerificationActivity activity;
    public final Ref.ObjectRef userRef;

    public OtpLoginSuccessListener(OTPVerificationActivity otpVerificationActivity, Ref.ObjectRef userRef) {
        this.activity = otpVerificationActivity;
        this.userRef = userRef;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        // userRef.element must already hold a user; a null element throws a NullPointerException
        // at setToken.
        UserCrediential userCrediential = (UserCrediential) this.userRef.element;
        if (result == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        userCrediential.setToken(result.getToken());
        // The token is set first so the login receives the user object already carrying it.
        UserRegister.Companion.userLogin((UserCrediential) this.userRef.element, new OtpResendLoginCallback(this));
    }
}
