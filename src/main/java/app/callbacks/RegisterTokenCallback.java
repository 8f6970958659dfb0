package app.callbacks;

import com.alvavia.cashwin.Activity.RegisterActivity;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;

public final class RegisterTokenCallback implements c.f.a.d.h.e {
    public final RegisterActivity activity;
    public final r.j.b.d userRef;

    public RegisterTokenCallback(RegisterActivity registerActivity, r.j.b.d dVar) {
        this.activity = registerActivity;
        this.userRef = dVar;
    }

    // Stores the received token on the user, then registers the user.
    @Override
    public void c(Object obj) {
        c.f.b.l.o_2 tokenResult = (c.f.b.l.o_2) obj;
        // A null result ends in a NullPointerException before any registration.
        if (tokenResult == null) {
            r.j.b.b.d();
            throw null;
        }
        ((UserCrediential) this.userRef.b).setToken(tokenResult.b());
        UserRegister.Companion.userRegister((UserCrediential) this.userRef.b, new RegisterCallback(this));
    }
}
