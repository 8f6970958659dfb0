/*
 * Checks member activation against the local test backend: an activation without a payment id is
 * refused, and a paid one marks the member active and credits commissions to the uplines. The
 * referral matrix fetched afterwards shows one member on each level with that level's commission.
 */
package com.alvavia.cashwin.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestBackend;
import app.TestBackend.Reply;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivationMemberTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * Builds a matrix request, passes it to the Kotlin function getrefermatrix, and blocks on the
     * reply for its response list.
     */
    private static List<MatrixModel> matrix(String userId) {
        MatrixResponse m = new MatrixResponse();
        m.apikey = "YOUR_API_KEY";
        m.user_id = userId;
        Reply reply = new Reply();
        MatrixResponseKt.getrefermatrix(m, reply);
        return reply.<MatrixResponse>await().response;
    }

    /** Activation needs a payment; a paid one credits the uplines level by level (10%, then 5% of 1000). */
    @Test
    public void paidActivationCreditsUplinesLevelByLevel() {
        // Chain of referrals: top refers middle, and middle refers member.
        UserCrediential top = TestBackend.register(null);
        UserCrediential middle = TestBackend.register(top.refferal_code);
        UserCrediential member = TestBackend.register(middle.refferal_code);

        // An empty payment id is refused and credits nothing.
        assertFalse(TestBackend.activate(member.user_id, "2", "").getStatus());
        assertEquals("0", TestBackend.details(middle.user_id).wallet_balance);

        assertTrue(TestBackend.activate(member.user_id, "2", "pay_member").getStatus());
        assertEquals("1", TestBackend.details(member.user_id).status);
        // Plan "2" is worth 1000 here: 10% (100) goes to the direct referrer and 5% (50) to the
        // one above.
        assertEquals("100", TestBackend.details(middle.user_id).wallet_balance);
        assertEquals("50", TestBackend.details(top.user_id).wallet_balance);

        List<MatrixModel> levels = matrix(top.user_id);
        // Level 0 of top's matrix is middle and level 1 is member; level 1 carries the 50 credited
        // to top.
        assertEquals("1", levels.get(0).nos);
        assertEquals("0", levels.get(0).commission); // the middle member is not active
        assertEquals("1", levels.get(1).nos);
        assertEquals("50", levels.get(1).commission);
    }
}
