/*
 * Runs checkout flows end to end against a backend started for each test. A cart host, either
 * Home's cart tab or the cart screen, picks an address, opens the payment screen, and gets the
 * payment result back; the test then checks toasts, the stored cart and the backend's balances.
 * checkout, pay and backToCart are chained in that order, with the IntentForResult from checkout
 * handed on so the cart receives results for the request it started. Robolectric does not run
 * started activities, so each helper builds the next screen from the captured intent and feeds its
 * result code and intent back with receiveResult.
 */
package com.alvavia.cashwin.Activity;

import static app.TestBackend.details;
import static app.cart.TestShop.address;
import static app.cart.TestShop.cart;
import static app.cart.TestShop.shown;
import static app.cart.TestShop.texts;
import static app.cart.TestShop.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.cart.AddressDialog;
import app.callbacks.WalletBalanceCallback;
import app.resources.ViewIds;

import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import common.util.Extensions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test; user, address and cart then write into this backend.
        TestBackend.start();
    }

    /** Buy now, the first address picked (result 15), Buy now again: the payment screen, started for the cart's result. */
    static ShadowActivity.IntentForResult checkout(Activity host) throws Exception {
        // A non-empty points text marks the host's cart as loaded, so Buy now acts on the loaded
        // cart.
        assertTrue(TestBackend.waitFor(() -> texts(host, ViewIds.tv_acw_point).length() > 0));
        host.findViewById(ViewIds.btn_buynow).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        // Building from the captured intent gives the address screen the extras the cart sent.
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick.intent).setup().get();
        RecyclerView list = addresses.findViewById(ViewIds.rcv_all_address);
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).findViewById(ViewIds.lay_address_adapter).performClick();
        // The result is delivered under the same intent the host started, so its onActivityResult
        // sees its own request.
        shadowOf(host).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // With an address now picked, the second Buy now starts the payment screen.
        host.findViewById(ViewIds.btn_buynow).performClick();
        return shadowOf(host).getNextStartedActivityForResult();
    }

    static PaymentOptionsActivity pay(Intent intent) throws Exception {
        PaymentOptionsActivity p = Robolectric.buildActivity(PaymentOptionsActivity.class, intent).setup().get();
        // A non-empty wallet price means the balance reply has arrived.
        assertTrue(TestBackend.waitFor(() -> texts(p, ViewIds.wallet_price).length() > 0));
        return p;
    }

    /** Hands the payment screen's result to the cart; true once the cart has opened Home. */
    static boolean backToCart(Activity host, ShadowActivity.IntentForResult started, Activity p) throws Exception {
        // Each call removes one queued start, so the loop empties the queue; the check after the
        // result then sees only what the host started in reply to it.
        while (shadowOf(host).getNextStartedActivity() != null) { // drop the screens started before
        }
        ShadowToast.reset();
        shadowOf(host).receiveResult(started.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // Success and refusal both end in a toast, so waiting for one covers every outcome.
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        // True only when the next started screen is Home; a refusal starts nothing, giving false.
        return next != null && next.getComponent().getClassName().equals(HomeActivity.class.getName());
    }

    @Test
    public void walletPaymentPlacesTheOrderFromTheCartTab() throws Exception {
        UserCrediential user = user(true, 2); // 200 in the wallet
        address(user, "4, Lake Road, Salem");
        cart("2x1"); // 140 + 50 delivery
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(ViewIds.bottom_navigation)).setSelectedItemId(ViewIds.nav_cart);
        // Selecting the tab commits the cart fragment through posted work, which this idle runs.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = checkout(home);
        PaymentOptionsActivity p = pay(started.intent);
        // texts joins the given views' texts with "|"; 190 is the 140 of goods plus 50 delivery,
        // and the wallet shows 200.
        assertEquals("4, Lake Road, Salem|4, Lake Road, Salem|₹ 190|₹ 200", texts(home, ViewIds.tv_address)
                + "|" + texts(p, ViewIds.address_delivery, ViewIds.total_price, ViewIds.wallet_price));
        ((RadioButton) p.findViewById(ViewIds.radio_wallet)).setChecked(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the dialog's positive click, which sets RESULT_OK on the
        // payment screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());

        assertTrue(backToCart(home, started, p));
        assertEquals("Order Placed Successfully", ShadowToast.getTextOfLatestToast());
        // A placed order leaves the stored cart empty.
        assertEquals("", Extensions.readPref(home, "cart_added_items"));
        UserCrediential after = details(user.user_id);
        // 200 in the wallet minus the 190 total leaves 10.
        assertEquals("10|495", after.wallet_balance + "|" + after.reward_balance);
    }

    /** Change address tapped: the sheet, created and sending its request, before any reply. */
    private static AddressDialog sheet(PaymentOptionsActivity p) {
        // The sheet is shown as a fragment; running pending transactions commits it now, so the
        // tag lookup finds it before any reply.
        p.findViewById(ViewIds.change_address).performClick();
        p.getSupportFragmentManager().executePendingTransactions();
        return (AddressDialog) p.getSupportFragmentManager().findFragmentByTag("Address Bottom Sheet");
    }

    @Test
    public void theAddressSheetShowsTheEmptyStateAndMayCloseBeforeItsReply() throws Exception {
        UserCrediential user = user(true, 0); // no address saved yet
        PaymentOptionsActivity p = pay(new Intent().putExtra("user_address", "").putExtra("Total_Amount", "190"));
        AddressDialog sheet = sheet(p);
        // The sheet's loader goes down once the empty list reply arrives.
        assertTrue(TestBackend.waitFor(() -> !sheet.loadingDialog.dialog.isShowing()));
        // The add prompt is shown and the list hidden.
        assertEquals("+-", shown(sheet.requireView(), ViewIds.lay_add_address, ViewIds.rcv_address));
        sheet.dismiss();
        // Adding an address now gives the second sheet's request a row to return.
        address(user, "4, Lake Road, Salem");

        AddressDialog closed = sheet(p);
        // Dismissing before the reply; the test then needs only that the late reply still takes
        // the loader down.
        closed.dismiss(); // before the list arrives
        p.getSupportFragmentManager().executePendingTransactions();
        assertTrue(TestBackend.waitFor(() -> !closed.loadingDialog.dialog.isShowing()));
    }

    @Test
    public void razorpayRunEndsUnpaidUntilPaidAndTheSheetChangesTheAddress() throws Exception {
        UserCrediential user = user(true, 0);
        address(user, "1, Hill Street, Erode");
        address(user, "9, River View, Karur");
        cart("6x6"); // the stock fell to 5 since these sarees went into the cart
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // checkout picks row 0, the Erode address, for both delivery and billing.
        ShadowActivity.IntentForResult started = checkout(cart);
        PaymentOptionsActivity p = pay(started.intent);
        ((RadioButton) p.findViewById(ViewIds.radio_wallet)).setChecked(true);
        // With the low-balance toast the wallet radio is unchecked again.
        assertEquals("Wallet balance is low ", ShadowToast.getTextOfLatestToast());
        assertFalse(((RadioButton) p.findViewById(ViewIds.radio_wallet)).isChecked());
        UserCrediential withPaise = new UserCrediential();
        withPaise.wallet_balance = "12.50";
        // The callback is called directly with a fractional balance, as a reply would deliver it.
        new WalletBalanceCallback(p).onSuccess(200, new UserResponse(true, null, withPaise));
        // The price keeps the paise, while the selected option is 12, the whole part of 12.50.
        assertEquals("₹ 12.50|12", texts(p, ViewIds.wallet_price) + "|" + p.getSelectedOption());

        p.findViewById(ViewIds.change_address).performClick();
        // Idling commits the sheet's fragment here instead of running pending transactions.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sheet = p.getSupportFragmentManager().findFragmentByTag("Address Bottom Sheet").requireView().findViewById(ViewIds.rcv_address);
        assertTrue(TestBackend.waitFor(() -> sheet.getChildCount() == 2));
        // Row 1 is the Karur address: it becomes the delivery address while billing keeps the
        // Erode one picked at checkout.
        sheet.getChildAt(1).findViewById(ViewIds.lay_address_adapter).performClick();
        assertEquals("9, River View, Karur|1, Hill Street, Erode", texts(p, ViewIds.address_delivery, ViewIds.billing_address_delivery));

        ((RadioButton) p.findViewById(ViewIds.radio_card)).setChecked(true);
        assertEquals("1320000", Members.razorpayAmount(p)); // Razorpay's checkout screen opens for the total
        // After the error the card radio is unchecked and the screen stays open, so the member can
        // choose again.
        p.onPaymentError(0, "Payment cancelled"); // what Razorpay's screen reports when no payment is made
        assertFalse(((RadioButton) p.findViewById(ViewIds.radio_card)).isChecked());
        assertFalse(p.isFinishing());
        p.onPaymentSuccess("pay_test_card"); // only a test delivers a paid result
        // A success callback sets the result with payment type "card".
        assertEquals("card", shadowOf(p).getResultIntent().getStringExtra("payment_type"));

        assertFalse(backToCart(cart, started, p)); // the backend refuses: stock
        assertEquals("Silk Saree is out of stock", ShadowToast.getTextOfLatestToast());
        // Inside whileApiFails the second attempt reaches no backend, so the cart reports a
        // network failure instead of the stock refusal.
        TestBackend.whileApiFails(() -> {
            cart.findViewById(ViewIds.btn_buynow).performClick(); // paid again
            assertFalse(backToCart(cart, shadowOf(cart).getNextStartedActivityForResult(), p));
        });
        assertEquals("Network Failed", ShadowToast.getTextOfLatestToast());
        // Neither failure clears the stored cart: the saree is still in it.
        assertTrue(Extensions.readPref(cart, "cart_added_items").contains("Silk Saree"));
    }

    @Test
    public void upiAppRepliesDecideTheResult() throws Exception {
        user(true, 0);
        // Built directly instead of through a cart, so no address id is passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentOptionsActivity.class)
                .putExtra("Total_Amount", "249").putExtra("user_address", "1, Hill Street, Erode");
        PaymentOptionsActivity p = pay(intent);
        // No UPI app is installed in the test package manager, so the tap only toasts.
        p.findViewById(ViewIds.lay_upi_payment).performClick();
        assertEquals("No Upi Pay found, please install Any Upi Payment to continue", ShadowToast.getTextOfLatestToast());
        // Replies are fed straight to onActivityResult: a cancel, then a response whose Status is
        // FAILURE, then one whose Status is SUCCESS.
        p.onActivityResult(1005, Activity.RESULT_CANCELED, null);
        assertEquals("Payment cancelled by user.", ShadowToast.getTextOfLatestToast());
        p.onActivityResult(1005, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=7&Status=FAILURE&txnRef=7"));
        assertEquals("Transaction failed.Please try again", ShadowToast.getTextOfLatestToast());
        p.onActivityResult(1005, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=8&Status=SUCCESS&txnRef=8"));
        Intent result = shadowOf(p).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        // With no address id in the starting intent, delivery_address_id comes back as "-1".
        assertEquals("upi|-1", result.getStringExtra("payment_type") + "|" + result.getStringExtra("delivery_address_id"));
    }
}
