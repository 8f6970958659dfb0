/*
 * Tests the wallet's withdraw flow through WalletActivity, its PIN and amount bottom sheets, and
 * the payout web page, against the local test backend, and also tests the two API redirect
 * interceptors. Members seeds members with a wallet, and open waits until the balance text shows
 * the expected amount. A withdraw runs in this order: the PIN sheet tagged "Bank WithdrawRequest",
 * then the amount sheet tagged "Custom Bottom Sheet", then RazorPayWebViewActivity, which receives
 * a razor_pay_url extra. The other tests cover a balance below the minimum, a blocked member, a
 * wrong or short PIN, an amount above the balance, PIN reset, and the payout page's home prompt.
 */
package com.alvavia.cashwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.resources.ViewIds;

import com.alvavia.cashwin.Models.UserCrediential;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * Waits until the balance TextView shows exactly the given text, so the wallet load has
     * finished; in these tests Members.withWallet(6, ...) shows "600" and withWallet(3, ...) shows
     * "300".
     */
    static WalletActivity open(String balance) throws InterruptedException {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView shown = wallet.findViewById(ViewIds.tv_wallet_balance);
        assertTrue(TestBackend.waitFor(() -> balance.contentEquals(shown.getText())));
        return wallet;
    }

    /**
     * First waits for a fragment with the tag to be added, then for its view to exist; the second
     * wait is not asserted, so callers rely on requireView to fail if the view is still missing.
     */
    static DialogFragment sheet(FragmentActivity wallet, String tag) throws InterruptedException {
        assertTrue(TestBackend.waitFor(() -> wallet.getSupportFragmentManager().findFragmentByTag(tag) != null));
        DialogFragment sheet = (DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag(tag);
        TestBackend.waitFor(() -> sheet.getView() != null);
        return sheet;
    }

    /**
     * Puts one character in each of the first digits.length boxes and leaves the rest as they are;
     * "12" fills only two boxes, and more than four digits would run past the boxes array.
     */
    static void typePin(DialogFragment pin, String digits) {
        int[] boxes = {ViewIds.ed_1, ViewIds.ed_2, ViewIds.ed_3, ViewIds.ed_4};
        for (int i = 0; i < digits.length(); i++) ((EditText) pin.requireView().findViewById(boxes[i])).setText(digits.substring(i, i + 1));
        pin.requireView().findViewById(ViewIds.btn_submit).performClick();
    }

    @Test
    public void withdrawPaysOutThroughThePayoutPage() throws Exception {
        UserCrediential u = Members.withWallet(6, true);
        Members.submitKyc(u);
        WalletActivity wallet = open("600");
        RecyclerView history = wallet.findViewById(ViewIds.rcv_wallet_history);
        assertTrue(TestBackend.waitFor(() -> history.getAdapter() != null));
        // The member seeded with 6 has six wallet history entries.
        assertEquals(6, history.getAdapter().getItemCount());
        wallet.findViewById(ViewIds.withdraw).performClick();
        typePin(sheet(wallet, "Bank WithdrawRequest"), "1234");
        DialogFragment amounts = sheet(wallet, "Custom Bottom Sheet");
        // Choosing 500 out of 600 leaves 100, which the backend confirms after the success toast.
        amounts.requireView().findViewById(ViewIds.btn_five_hundred).performClick();
        amounts.requireView().findViewById(ViewIds.btn_confirm).performClick();
        assertTrue(TestBackend.waitFor(() -> "Amount Withdrawn Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // A successful withdraw starts the payout page with the link the backend returned.
        Intent page = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RazorPayWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("100", TestBackend.details(u.user_id).wallet_balance);

        RazorPayWebViewActivity payout = Robolectric.buildActivity(RazorPayWebViewActivity.class, page).setup().get();
        String url = page.getStringExtra("razor_pay_url");
        assertTrue(url, url.contains("/payout/poutlk_"));
        assertEquals(url, shadowOf((WebView) payout.findViewById(ViewIds.webview)).getLastLoadedUrl());
        // Back from the payout page goes to HomeActivity rather than back to the wallet.
        payout.onBackPressed();
        assertEquals(HomeActivity.class.getName(), Members.started(payout));
    }

    @Test
    public void withdrawStopsAtTheMinimumAndTheBlock() throws Exception {
        // A balance of 300 is refused with a dialog whose OK button dismisses it.
        Members.withWallet(3, true);
        WalletActivity low = open("300");
        low.findViewById(ViewIds.withdraw).performClick();
        Dialog tooLow = ShadowDialog.getLatestDialog();
        tooLow.findViewById(ViewIds.tv_ok).performClick();
        assertFalse(tooLow.isShowing());

        // A member seeded with false gets an AlertDialog carrying the block message instead of the
        // PIN sheet.
        Members.withWallet(5, false);
        WalletActivity blocked = open("500");
        blocked.findViewById(ViewIds.withdraw).performClick();
        // If no AlertDialog appears in time, the ternary yields "no dialog", so the assertion
        // reports a mismatch instead of throwing on a null dialog.
        assertEquals("Activate your account to withdraw", TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog)
                ? ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_block_message)).getText().toString() : "no dialog");
    }

    @Test
    public void pinAndAmountAreChecked() throws Exception {
        UserCrediential u = Members.withWallet(5, true);
        Members.submitKyc(u);
        WalletActivity wallet = open("500");
        wallet.findViewById(ViewIds.withdraw).performClick();
        DialogFragment pin = sheet(wallet, "Bank WithdrawRequest");
        typePin(pin, "12");
        // Two digits are rejected on the spot with a toast, so there is no wait here.
        assertEquals("Enter all the fields", ShadowToast.getTextOfLatestToast());
        typePin(pin, "9999");
        // A full but wrong PIN reaches the backend, so its toast is waited for.
        assertTrue(TestBackend.waitFor(() -> "Invalid Transaction PIN".equals(ShadowToast.getTextOfLatestToast())));
        typePin(pin, "1234");
        DialogFragment amounts = sheet(wallet, "Custom Bottom Sheet");
        amounts.requireView().findViewById(ViewIds.btn_thousand).performClick();
        amounts.requireView().findViewById(ViewIds.btn_confirm).performClick();
        // Asking for 1000 with a balance of 500 is refused at once with a toast.
        assertEquals("Wallet balance is low", ShadowToast.getTextOfLatestToast());

        // A fresh wallet screen for the same member opens the PIN sheet again to exercise the
        // reset-PIN link.
        WalletActivity again = open("500");
        again.findViewById(ViewIds.withdraw).performClick();
        sheet(again, "Bank WithdrawRequest").requireView().findViewById(ViewIds.resetPin).performClick();
        assertTrue(TestBackend.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null));
        assertEquals(UpdatePinActivity.class.getName(), Members.started(again));
    }

    @Test
    public void payoutPageAsksBeforeGoingHome() {
        // The page is only loaded and navigated away from, so the URL never has to be reached.
        Intent link = new Intent().putExtra("razor_pay_url", "http://127.0.0.1/payout/poutlk_x");
        RazorPayWebViewActivity payout = Robolectric.buildActivity(RazorPayWebViewActivity.class, link).setup().get();
        Toolbar bar = payout.findViewById(ViewIds.toolbar);
        // The toolbar's navigation icon is an ImageButton child, so clicking every ImageButton
        // child presses it.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the positive button's posted work start HomeActivity before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), Members.started(payout));
    }

    @Test
    public void theApiClientsFollowACreatedReplyOnlyForATaggedRequest() throws Exception {
        // Port 0 takes a free port; /made answers 201 with a Location header pointing to /done,
        // and /done answers 200.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/made", ex -> { ex.getResponseHeaders().add("Location", "/done"); ex.sendResponseHeaders(201, -1); ex.close(); });
        server.createContext("/done", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/made";
        try {
            // Both interceptors must behave the same as network interceptors: an untagged request
            // gets the 201 back as is, while a request with the follow-redirect header is followed
            // to /done and returns 200.
            for (Interceptor redirects : new Interceptor[] {new app.net.RedirectInterceptor(), new app.network.api.RedirectInterceptor()}) {
                OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(redirects).build();
                try (Response plain = client.newCall(new Request.Builder().url(url).build()).execute();
                     Response tagged = client.newCall(new Request.Builder().url(url).header("follow-redirect", "1").build()).execute()) {
                    assertEquals("201|200", plain.code() + "|" + tagged.code());
                }
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
