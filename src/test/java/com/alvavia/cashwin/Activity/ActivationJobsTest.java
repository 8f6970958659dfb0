/*
 * Covers buying an activation plan from ActivationActivity, paid from the wallet or through
 * Razorpay, activating another member checked by ACW ID, and the list of inactive referrals that
 * leads to that screen. The helpers choose and payByWallet drive the shared path: wait for
 * products and balance, tap a product for the pay dialog, pick the wallet, enter the PIN in the
 * sheet WalletJobsTest finds, then wait for the success dialog. Results are checked on the backend
 * through TestBackend.details and on the stored user.
 */
package com.alvavia.cashwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.resources.ViewIds;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivationJobsTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test, since the activation screen loads products and balance from it
        // as it is built.
        TestBackend.start();
    }

    /** Opens the screen, waits for the products and the wallet balance, taps product pos and returns the pay dialog. */
    static Dialog choose(ActivationActivity screen, int balance, int pos) throws InterruptedException {
        RecyclerView products = screen.findViewById(ViewIds.rcv_activation);
        // The wait ends only when the product adapter is set and getRetryCount() equals the
        // expected balance, so the tap below comes after both replies.
        assertTrue(TestBackend.waitFor(() -> products.getAdapter() != null && screen.getRetryCount() == balance));
        // Row 0 must show the ₹ 500 plan whichever position is tapped next.
        assertEquals("₹ 500", Members.row(products, 0, ViewIds.tv_product_price));
        products.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    static void payByWallet(ActivationActivity screen, Dialog pay) throws InterruptedException {
        pay.findViewById(ViewIds.lay_arise_wallet).performClick();
        WalletJobsTest.typePin(WalletJobsTest.sheet(screen, "Bank WithdrawRequest"), "1234");
        // Waits until the latest dialog has an OK button, the sign that payment went through.
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_ok) != null));
    }

    @Test
    public void ownActivationPaidFromTheWallet() throws Exception {
        UserCrediential u = Members.withWallet(6, false);
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        // Paying the ₹ 500 plan from a wallet of 600 leaves 10, which matches 500 plus 18% GST,
        // 590, being taken.
        payByWallet(screen, choose(screen, 600, 0));
        // The stored user is updated too, not only the backend record.
        assertEquals("1", CurrentUser.Companion.getCurrentUser(RuntimeEnvironment.getApplication()).getStatus());
        UserCrediential after = TestBackend.details(u.user_id);
        assertEquals("1", after.getStatus());
        assertEquals("10", after.wallet_balance);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_ok).performClick();
        assertEquals(HomeActivity.class.getName(), Members.started(screen));
    }

    @Test
    public void razorpayEndsUnpaidUntilATestPaysAndSkipGoesHome() throws Exception {
        UserCrediential u = Members.login(TestBackend.register(null).user_id);
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        // A new member has a balance of 0; position 1 is the plan the Razorpay amount below is
        // for.
        Dialog pay = choose(screen, 0, 1);
        pay.findViewById(ViewIds.lay_arise_wallet).performClick();
        // With too little in the wallet the wallet option only shows a toast, and the dialog stays
        // open for another choice.
        assertEquals("Your wallet balance is low", ShadowToast.getTextOfLatestToast());
        pay.findViewById(ViewIds.lay_razor_pay_card).performClick();
        assertEquals("118000", Members.razorpayAmount(screen)); // Gold (1000) and 18% GST, in paise; nothing is paid yet
        assertEquals("0", TestBackend.details(u.user_id).getStatus());
        // The payment callback is invoked directly; the backend records the activation only after
        // it, with 1000 reward points.
        screen.onPaymentSuccess("pay_test_card"); // only a test delivers a paid result
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_ok) != null));
        assertEquals("1", TestBackend.details(u.user_id).getStatus());
        assertEquals("1000", TestBackend.details(u.user_id).reward_balance);
        // Skip leaves for HomeActivity.
        screen.findViewById(ViewIds.tv_skip).performClick();
        assertEquals(HomeActivity.class.getName(), Members.started(screen));
    }

    @Test
    public void anotherMemberIsCheckedByAcwIdAndActivatedFromTheLeadersWallet() throws Exception {
        UserCrediential member = TestBackend.register(null);
        UserCrediential active = TestBackend.register(null);
        Members.activate(active);
        UserCrediential leader = Members.withWallet(6, false);
        // These extras open the screen in check mode, with a field for another member's ACW ID and
        // a status line.
        Intent check = new Intent().putExtra("active_string", "1").putExtra("act_value", "1");
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class, check).setup().get();
        EditText id = screen.findViewById(ViewIds.edt_user_id);
        TextView status = screen.findViewById(ViewIds.tv_status);
        screen.findViewById(ViewIds.btn_check).performClick();
        assertEquals("Please Enter Your User Id", id.getError().toString());
        id.setText("ACW999999");
        screen.findViewById(ViewIds.btn_check).performClick();
        // An unknown ID gives the server's toast and leaves the status empty.
        assertTrue(TestBackend.waitFor(() -> "Invalid ACW ID".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", status.getText().toString());
        id.setText(active.getAccount_code());
        screen.findViewById(ViewIds.btn_check).performClick();
        assertTrue(TestBackend.waitFor(() -> "Active".contentEquals(status.getText())));
        id.setText(member.getAccount_code());
        screen.findViewById(ViewIds.btn_check).performClick();
        assertTrue(TestBackend.waitFor(() -> "InActive".contentEquals(status.getText())));
        assertEquals(member.name, Members.text(screen, ViewIds.tv_username));
        // Activate opens the same product and payment path, now charged to the logged-in leader's
        // wallet.
        screen.findViewById(ViewIds.btn_activate).performClick();
        payByWallet(screen, choose(screen, 600, 0));
        assertEquals("1", TestBackend.details(member.user_id).getStatus());
        // The charge falls on the leader, 600 down to 10, not on the member activated.
        assertEquals("10", TestBackend.details(leader.user_id).wallet_balance);
        assertEquals("0", CurrentUser.Companion.getCurrentUser(RuntimeEnvironment.getApplication()).getStatus()); // the leader stays inactive
    }

    @Test
    public void inactiveMembersAreListedActivatedAndDialled() throws Exception {
        UserCrediential leader = TestBackend.register(null);
        // Six activated referrals give the leader the 600 that choose waits for later, and two
        // more stay inactive to fill the list.
        for (int i = 0; i < 6; i++) Members.activate(TestBackend.register(leader.refferal_code));
        UserCrediential first = TestBackend.register(leader.refferal_code), second = TestBackend.register(leader.refferal_code);
        Members.login(leader.user_id);
        InActiveMembersActivity members = Robolectric.buildActivity(InActiveMembersActivity.class).setup().get();
        assertEquals(leader.getAccount_code(), Members.text(members, ViewIds.tv_account_code));
        RecyclerView list = members.findViewById(ViewIds.rcv_activate_members);
        assertTrue(TestBackend.waitFor(() -> list.getAdapter() != null));
        // Only the two inactive referrals are listed, with the first one registered at the top.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(first.account_code, Members.row(list, 0, ViewIds.tv_inactive_member_account_code));
        // The phone area of a row dials that member's number instead of opening activation.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.lay_mobile).performClick();
        Intent dial = shadowOf(members).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + first.getMobile(), dial.getDataString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent activate = shadowOf(members).getNextStartedActivity();
        // A row tap starts activation for that member's user_id, carried in the extra named
        // account_code.
        assertEquals(first.getUser_id(), activate.getStringExtra("account_code"));
        // Building ActivationActivity from that intent pays for the listed member out of the
        // leader's wallet.
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class, activate).setup().get();
        payByWallet(screen, choose(screen, 600, 0));
        assertEquals("1", TestBackend.details(first.user_id).getStatus());
        // A fresh list after payment holds only the second inactive member.
        InActiveMembersActivity after = Robolectric.buildActivity(InActiveMembersActivity.class).setup().get();
        RecyclerView left = after.findViewById(ViewIds.rcv_activate_members);
        assertTrue(TestBackend.waitFor(() -> left.getAdapter() != null));
        assertEquals(second.account_code, Members.row(left, 0, ViewIds.tv_inactive_member_account_code));
        assertEquals(1, left.getAdapter().getItemCount());
    }
}
