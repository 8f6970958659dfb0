package com.alvavia.cashwin.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.TestBackend;
import app.TestBackend.Reply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserRegisterTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** Register, then log in with the new ACW ID: the same account comes back; a wrong password is refused. */
    @Test
    public void registerThenLoginGivesTheSameAccount() {
        UserCrediential registered = TestBackend.register(null);

        UserCrediential login = new UserCrediential();
        login.apikey = "YOUR_API_KEY";
        login.account_code = registered.account_code;
        login.password = registered.password;
        login.token = "device-token";
        Reply reply = new Reply();
        UserRegister.Companion.userLogin(login, reply);
        UserResponse r = reply.await();
        // Not yet OTP-verified: the app still stores this account and opens Home on this message.
        assertEquals("Must Verify OTP Verification", r.getMessage());
        assertEquals(registered.user_id, r.getResponse().user_id);
        assertEquals(registered.account_code, r.getResponse().account_code);
        assertEquals(registered.mobile, r.getResponse().mobile);
        assertEquals("0", r.getResponse().status);

        login.password = "wrong";
        reply = new Reply();
        UserRegister.Companion.userLogin(login, reply);
        r = reply.await();
        assertFalse(r.getStatus());
        assertNull(r.getResponse());
    }
}
