/*
 * Drives the account-side screens under Robolectric against the test backend: the account tab of
 * HomeActivity, points history, the matrix and referral trees, and the referral share screen. Each
 * test first builds members and referral chains through TestBackend and Members, logs one in, then
 * builds the screen and polls with TestBackend.waitFor until backend replies have filled the views
 * found through ViewIds. Tree screens load server pages into WebViews; the page helper checks the
 * loaded URL and fetches that page to look inside it. Back handling is checked by seeding WebView
 * history and counting goBack calls.
 */
package com.alvavia.cashwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.resources.ViewIds;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        // Started before every test, since each screen here asks the backend for its data as soon
        // as it is built.
        TestBackend.start();
    }

    @Test
    public void accountTabShowsBalancesAndOpensTheFourScreens() throws Exception {
        // The leader stays inactive and only its two direct referrals are activated, so the
        // balances below come from their activations alone.
        UserCrediential leader = TestBackend.register(null);
        Members.activate(TestBackend.register(leader.refferal_code));
        Members.activate(TestBackend.register(leader.refferal_code));
        Members.login(leader.user_id);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(ViewIds.bottom_navigation)).setSelectedItemId(ViewIds.nav_account);
        shadowOf(Looper.getMainLooper()).idle();
        TextView wallet = home.findViewById(ViewIds.tv_wallet_balance);
        // The wallet text is filled from a backend reply, so the test polls for it; 200 matches
        // 100 for each of the two activated referrals.
        assertTrue(TestBackend.waitFor(() -> "200".contentEquals(wallet.getText())));
        assertEquals("200", Members.text(home, ViewIds.tv_total_commission));
        // Discount points stay 0 because the leader itself was never activated.
        assertEquals("0", Members.text(home, ViewIds.tv_acw_discount_points));
        int[] cards = {ViewIds.cv_my_points, ViewIds.cv_my_wallet, ViewIds.cv_my_matrix, ViewIds.cv_my_referral};
        Class<?>[] screens = {PointsHistoryActivity.class, WalletActivity.class, MatrixActivity.class, ReferMatrixActivity.class};
        // Cards and screens are parallel arrays: card i must start screens[i], checked one click
        // at a time.
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), Members.started(home));
        }
    }

    @Test
    public void pointsHistoryShowsBalanceAndRows() throws Exception {
        UserCrediential u = TestBackend.register(null);
        // Activation gives this member 1000 points and a single history row, which is what the
        // assertions below expect.
        Members.activate(u);
        Members.login(u.user_id);
        PointsHistoryActivity points = Robolectric.buildActivity(PointsHistoryActivity.class).setup().get();
        RecyclerView list = points.findViewById(ViewIds.rcv_points_history);
        // The adapter is set only once the history reply arrives, so its presence marks that the
        // balance and rows are ready.
        assertTrue(TestBackend.waitFor(() -> list.getAdapter() != null));
        assertEquals("1000", Members.text(points, ViewIds.tv_point_balance));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Gold Membership activation", Members.row(list, 0, ViewIds.tv_notes));
    }

    /** The tree page a WebView was pointed at, fetched from there as the WebView would. */
    private static String page(WebView view, String path) throws Exception {
        // The shadow records the last URL passed to loadUrl; nothing is rendered, so the test
        // fetches the page itself.
        String url = shadowOf(view).getLastLoadedUrl();
        // The WebView must point exactly at the host in the cashwin.web.url system property, plus
        // index.php and the given path.
        assertEquals(System.getProperty("cashwin.web.url") + "index.php/" + path, url);
        // try-with-resources closes the stream even when reading fails; the body is decoded as
        // UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void matrixShowsLevelTotalsTheTreePageAndRefersMore() throws Exception {
        // Three members sit below the leader: down and one inactive referral at the first level,
        // and down's activated referral at the second; the leader is never activated.
        UserCrediential leader = TestBackend.register(null);
        UserCrediential down = TestBackend.register(leader.refferal_code);
        Members.activate(down);
        Members.activate(TestBackend.register(down.refferal_code));
        TestBackend.register(leader.refferal_code);
        Members.login(leader.user_id);
        MatrixActivity matrix = Robolectric.buildActivity(MatrixActivity.class).setup().get();
        TextView points = matrix.findViewById(ViewIds.tv_total_points);
        // The wait keys on the total points because they arrive with the backend reply; members
        // then reads 3, one for each registration under the leader.
        assertTrue(TestBackend.waitFor(() -> "150".contentEquals(points.getText())));
        assertEquals("3", Members.text(matrix, ViewIds.tv_total_members));
        RecyclerView levels = matrix.findViewById(ViewIds.rcv_matrix_commission);
        assertEquals(5, levels.getAdapter().getItemCount());
        // Level one counts both direct referrals, active or not; level two holds the 50 points
        // from the activation of down's referral.
        assertEquals("2", Members.row(levels, 0, ViewIds.tv_no_of_members));
        assertEquals("50", Members.row(levels, 1, ViewIds.points_rec));
        // The tree page for the leader's account code must list the direct referral's code.
        assertTrue(page(matrix.findViewById(ViewIds.webView_matrix), "matrix_tree/Matrix_KLWINJ/" + leader.getAccount_code()).contains(down.getAccount_code()));
        // inactive: asked to activate first; active: to Referral
        matrix.findViewById(ViewIds.btn_refer_more).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // From the prompt, Activate now starts ActivationActivity carrying the leader's user_id
        // under the extra named account_code.
        prompt.findViewById(ViewIds.btn_activate_now).performClick();
        Intent activation = shadowOf(matrix).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), activation.getComponent().getClassName());
        assertEquals(leader.getUser_id(), activation.getStringExtra("account_code"));
        // Cancel must close the prompt without starting anything further.
        prompt.findViewById(ViewIds.btn_cancel).performClick();
        assertFalse(prompt.isShowing());
        // down was activated above, so its refer-more click goes straight to the referral screen.
        Members.login(down.user_id);
        MatrixActivity active = Robolectric.buildActivity(MatrixActivity.class).setup().get();
        active.findViewById(ViewIds.btn_refer_more).performClick();
        assertEquals(ReferralActivity.class.getName(), Members.started(active));
        CurrentUser.Companion.save(null, RuntimeEnvironment.getApplication()); // no stored user: asked to activate
        MatrixActivity none = Robolectric.buildActivity(MatrixActivity.class).setup().get();
        none.findViewById(ViewIds.btn_refer_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_activate_now).isShown());
    }

    @Test
    public void referralCopiesTheCodeAndSharesTheInvite() throws Exception {
        // Members.login returns the member it stored, whose referral code the screen must show.
        UserCrediential u = Members.login(TestBackend.register(null).user_id);
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        assertEquals(u.getRefferal_code(), Members.text(referral, ViewIds.tv_refferal_code));
        referral.findViewById(ViewIds.img_copy_text).performClick();
        assertEquals(u.getRefferal_code(), referral.getClipboardManager().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        int[] apps = {ViewIds.cv_whatsapp, ViewIds.cv_facebook, ViewIds.cv_messenger, ViewIds.cv_sms, ViewIds.cv_email};
        for (int app : apps) {
            referral.findViewById(app).performClick();
            Intent sent = shadowOf(referral).getNextStartedActivity();
            // Some share cards wrap their intent in a chooser; unwrapping it lets every app's text
            // be checked the same way.
            if (Intent.ACTION_CHOOSER.equals(sent.getAction())) sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            // The SMS intent carries its text in sms_body, the others in EXTRA_TEXT; each one must
            // end with the referrer parameter set to this member's code.
            String text = sent.hasExtra("sms_body") ? sent.getStringExtra("sms_body") : sent.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.endsWith("&referrer=" + u.getRefferal_code()));
        }
        referral.findViewById(ViewIds.cv_twitter).performClick();
        // The twitter card starts no activity at all.
        assertEquals(null, shadowOf(referral).getNextStartedActivity());
    }

    @Test
    public void referralTreeLoadsTheAccountPageAndStepsBackInside() throws Exception {
        UserCrediential u = Members.login(TestBackend.register(null).user_id);
        ReferMatrixActivity tree = Robolectric.buildActivity(ReferMatrixActivity.class).setup().get();
        WebView page = tree.findViewById(ViewIds.webView);
        assertTrue(page(page, "refferal_tree/Matrix_KLWINJ/" + u.getAccount_code()).contains(u.getAccount_code() + " "));
        // Two history entries give the WebView a page to go back to, as after following one link.
        shadowOf(page).pushEntryToHistory("a");
        shadowOf(page).pushEntryToHistory("b"); // a link followed in the page
        // the back key as the framework hands it to the page's key listener
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(page, "getListenerInfo"), "mOnKeyListener");
        // The back key must be consumed by the page, stepping back once instead of letting the
        // activity finish.
        assertTrue(keys.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(tree.isFinishing());
    }

    @Test
    public void drawerTreesLoadTheAccountPagesAndBackLeavesForHome() throws Exception {
        UserCrediential u = Members.login(TestBackend.register(null).user_id);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Menu drawer = ((NavigationView) home.findViewById(ViewIds.nav_view)).getMenu();
        // The drawer item goes through the activity's own handler; idling the looper lets the
        // screen it shows come up before the WebView is looked up.
        home.onNavigationItemSelected(drawer.findItem(ViewIds.nav_matrix_tree));
        shadowOf(Looper.getMainLooper()).idle();
        WebView matrix = home.findViewById(ViewIds.webView_matrix);
        assertTrue(shadowOf(matrix).getLastLoadedUrl().endsWith("/matrix_tree/Matrix_KLWINJ/" + u.getAccount_code()));
        shadowOf(matrix).pushEntryToHistory("a");
        shadowOf(matrix).pushEntryToHistory("b"); // a link followed in the page
        home.getOnBackPressedDispatcher().onBackPressed(); // the page has history: back steps back in it
        assertEquals(1, shadowOf(matrix).getGoBackInvocations());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // With no history left, back starts HomeActivity instead of stepping inside the page.
        matrix.clearHistory();
        home.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(HomeActivity.class.getName(), Members.started(home));
        // The referral tree is opened the same way and must keep the screen on back while its page
        // has history.
        home.onNavigationItemSelected(drawer.findItem(ViewIds.nav_refer_matrix));
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = home.findViewById(ViewIds.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/refferal_tree/Matrix_KLWINJ/" + u.getAccount_code()));
        shadowOf(page).pushEntryToHistory("a");
        shadowOf(page).pushEntryToHistory("b");
        home.getOnBackPressedDispatcher().onBackPressed(); // the page has history: back steps back in it, the screen stays
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
