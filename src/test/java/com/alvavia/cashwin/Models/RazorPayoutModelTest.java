/*
 * Checks the wallet's withdraw against the local test backend in two steps. First
 * getWalletWithdraw creates a payout link whose short URL lies under the cashwin.payout.url
 * property. Then ACWWalletWithdraw debits the wallet for that link. The same link is accepted once
 * only, and the debit appears as the newest entry in the wallet history.
 */
package com.alvavia.cashwin.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestBackend;
import app.TestBackend.Reply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RazorPayoutModelTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** The wallet screen's withdraw: a payout link, then amount_paid_to_user debits the wallet once and records it. */
    @Test
    public void withdrawDebitsTheWalletOncePerPayoutLink() {
        UserCrediential member = TestBackend.register(null);
        TestBackend.activate(member.user_id, "1", "pay_member");
        UserCrediential friend = TestBackend.register(member.refferal_code);
        TestBackend.activate(friend.user_id, "2", "pay_friend"); // 10% of 1000 to the member
        assertEquals("100", TestBackend.details(member.user_id).wallet_balance);

        // The link amount 6000 is paired later with a wallet deduction of 60, a factor of 100.
        RazorPayoutModel.RazorPayoutRequest request = new RazorPayoutModel.RazorPayoutRequest("YOUR_ACCOUNT_NUMBER",
                new RazorPayoutModel.RazorPayoutContact(member.name, member.mobile, "member@example.com", "customer"),
                "6000", "INR", "payout", "withdraw_payout", "receipt-1", true, false,
                new RazorPayoutModel.RazorPayoutNotes("payout_1", "payout_2"));
        Reply reply = new Reply();
        new RazorPayoutModel().getWalletWithdraw(request, reply);
        RazorPayoutModel.RazorPayoutResponse link = reply.await();
        assertEquals(6000, link.getAmount());
        assertTrue(link.getShort_url().startsWith(System.getProperty("cashwin.payout.url")));

        // As RazorPayoutCallback fills the link before sending it on.
        link.setApikey("YOUR_API_KEY");
        link.setUser_id(member.user_id);
        link.setUser_mobile(member.mobile);
        link.setWallet_deduct_amount("60");
        link.setRazor_id(link.getId());
        reply = new Reply();
        new RazorPayoutModel().ACWWalletWithdraw(link, reply);
        assertTrue(reply.<RazorPayoutModel.ACWwithdrawResponse>await().getStatus());
        // The member had 100, and taking off 60 leaves 40.
        assertEquals("40", TestBackend.details(member.user_id).wallet_balance);

        reply = new Reply();
        new RazorPayoutModel().ACWWalletWithdraw(link, reply);
        // Sending the same link a second time is refused.
        assertFalse(reply.<RazorPayoutModel.ACWwithdrawResponse>await().getStatus());

        PointsHistoryRes history = new PointsHistoryRes();
        history.apikey = "YOUR_API_KEY";
        history.user_id = member.user_id;
        reply = new Reply();
        PointsHistoryResKt.wallet(history, reply);
        // The history lists the newest entry first: a debit of 60 with a balance of 40 after it.
        PointsHistoryMod last = reply.<PointsHistoryRes>await().response.get(0);
        assertEquals("60", last.debit);
        assertEquals("40", last.balance);
    }
}
