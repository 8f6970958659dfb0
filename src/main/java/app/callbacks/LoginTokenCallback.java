package app.callbacks;

import com.alvavia.cashwin.Activity.LoginActivity;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;

public final class LoginTokenCallback implements c.f.a.d.h.e {
    public final LoginActivity activity;
    public final r.j.b.d userRef;

    public LoginTokenCallback(LoginActivity loginActivity, r.j.b.d dVar) {
        this.activity = loginActivity;
        this.userRef = dVar;
    }

    // Stores the received token on the user, then logs the user in.
    @Override
    public void c(Object obj) {
        c.f.b.l.o_2 tokenResult = (c.f.b.l.o_2) obj;
        // A null result ends in a NullPointerException before login is attempted.
        if (tokenResult == null) {
            r.j.b.b.d();
            throw null;
        }
        ((UserCrediential) this.userRef.b).setToken(tokenResult.b());
        UserRegister.Companion.userLogin((UserCrediential) this.userRef.b, new RegistrationCallback(this));
    }
}
