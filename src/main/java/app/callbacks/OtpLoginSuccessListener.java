package app.callbacks;

import com.alvavia.cashwin.Activity.OTPVerificationActivity;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;

/**
 * On a successful OTP sign-in, this copies the result's token into the pending credential and logs
 * the user in.
 */
public final class OtpLoginSuccessListener implements c.f.a.d.h.e {
    public final OTPVerificationActivity activity;
    public final r.j.b.d userRef;

    public OtpLoginSuccessListener(OTPVerificationActivity oTPVerificationActivity, r.j.b.d userRef) {
        this.activity = oTPVerificationActivity;
        this.userRef = userRef;
    }

    @Override
    public void c(Object obj) {
        c.f.b.l.o_2 result = (c.f.b.l.o_2) obj;
        UserCrediential userCrediential = (UserCrediential) this.userRef.b;
        // A null result throws before the token is set or any login is attempted.
        if (result == null) {
            r.j.b.b.d();
            throw null;
        }
        // The token must be set first, because userLogin receives the same credential object.
        userCrediential.setToken(result.b());
        UserRegister.Companion.userLogin((UserCrediential) this.userRef.b, new OtpRegisterCallback(this));
    }
}
