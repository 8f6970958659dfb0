/*
 * Checks the home screen's drawer header, drawer entries, bottom tabs and back handling against a
 * backend started for each test. member registers a user, optionally under a referral code,
 * activates them when a product is given, and saves them as the current user, which HomeActivity
 * reads on creation. home waits until every shown dialog has closed, so the header reflects the
 * status reply. opened taps a drawer entry and reports which screen answered: the started
 * activity's class, or else the fragment now in the container.
 */
package com.alvavia.cashwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.TestBackend;
import app.cart.AccountFragment;
import app.cart.CartFragment;
import app.cart.HomeFragment;
import app.cart.MatrixFragment;
import app.cart.OrdersFragment;
import app.cart.ReferralMatrixFragment;
import app.resources.ViewIds;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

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
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** A new member, activated with the product (none: left inactive) by a payment test code reports, stored as login does. */
    public static UserCrediential member(String referralCode, String product) {
        // A null referral code registers a member under no referrer.
        UserCrediential u = TestBackend.register(referralCode);
        if (product != null) {
            assertTrue(TestBackend.activate(u.getUser_id(), product, "pay_test").getStatus());
            // Details are reloaded after activation, so the saved user carries the activated state
            // rather than what register returned.
            u = TestBackend.details(u.getUser_id());
        }
        // Saved the way login stores the user; a later member call replaces it as the current
        // user.
        CurrentUser.Companion.save(u, RuntimeEnvironment.getApplication());
        return u;
    }

    private static HomeActivity home() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // noneMatch covers every dialog shown so far, so one loader still up keeps the wait going;
        // with none shown it is true at once.
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String opened(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(ViewIds.nav_view)).getMenu().performIdentifierAction(item, 0);
        // getNextStartedActivity removes the intent from the queue, so each call reports only the
        // start its own tap caused.
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next != null) return next.getComponent().getClassName();
        // Commits the pending fragment change before the container is read.
        home.getSupportFragmentManager().executePendingTransactions();
        // An empty container gives null here and the call throws.
        return home.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).getClass().getName();
    }

    @Test
    public void headerShowsAnInactiveMemberThenRefreshShowsItActivated() throws Exception {
        UserCrediential u = member(null, null);
        HomeActivity home = home();
        View header = home.headerView;
        assertEquals(u.getName(), text(header, ViewIds.tv_username));
        assertEquals(u.getAccount_code(), text(header, ViewIds.tv_user_id));
        assertEquals("Inactive Member", text(header, ViewIds.tv_member_ship));
        // With no referral code the header shows " - ".
        assertEquals(" - ", text(header, ViewIds.tv_referral_code));
        assertEquals(View.VISIBLE, header.findViewById(ViewIds.tv_activate).getVisibility());
        assertEquals(View.GONE, header.findViewById(ViewIds.lay_date_members).getVisibility());

        header.findViewById(ViewIds.tv_activate).performClick();
        Intent activate = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), activate.getComponent().getClassName());
        // The extra named account_code carries the user id.
        assertEquals(u.getUser_id(), activate.getStringExtra("account_code"));

        // The member is activated on the backend behind the screen's back; only the refresh below
        // may show it.
        assertTrue(TestBackend.activate(u.getUser_id(), "1", "pay_test").getStatus());
        header.findViewById(ViewIds.lay_referesh).performClick();
        // The latest dialog is the loader the refresh opened: it must be up at once and down after
        // the reply.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        assertTrue(TestBackend.waitFor(() -> !loader.isShowing()));
        assertEquals("Active Member", text(header, ViewIds.tv_member_ship));
        assertEquals(View.GONE, header.findViewById(ViewIds.tv_activate).getVisibility());
    }

    @Test
    public void headerShowsAnActiveMembership() throws Exception {
        UserCrediential u = member(null, "1");
        HomeActivity home = home();
        View header = home.headerView;
        Toolbar bar = home.findViewById(ViewIds.toolbar);
        // The drawer icon's colour must match the title's colour and differ from the bar
        // background, so both stay readable on the bar.
        int icon = ((DrawerArrowDrawable) bar.getNavigationIcon()).getColor();
        assertEquals(icon, ((TextView) ReflectionHelpers.getField(bar, "mTitleTextView")).getCurrentTextColor());
        assertNotEquals(icon, ((ColorDrawable) bar.getBackground()).getColor()); // the drawer icon and title show on the bar
        assertEquals("Active Member", text(header, ViewIds.tv_member_ship));
        assertEquals(u.getRefferal_code(), text(header, ViewIds.tv_referral_code));
        // These values come from the backend's reply for a member activated with product "1".
        assertEquals("365 Days", text(header, ViewIds.tv_days));
        assertEquals("3 Referrals", text(header, ViewIds.tv_members));
        assertEquals("Active", text(header, ViewIds.tv_member_status));
        assertEquals(View.GONE, header.findViewById(ViewIds.tv_activate).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(ViewIds.lay_date_members).getVisibility());
    }

    @Test
    public void aRefusedStatusTakesTheLoaderDown() throws Exception {
        UserCrediential u = new UserCrediential();
        // An id the backend does not know makes the status request refused.
        u.setUser_id("no-such-user");
        CurrentUser.Companion.save(u, RuntimeEnvironment.getApplication());
        HomeActivity home = home();
        // The loader still closes, or home() would fail its wait, and the membership text stays
        // empty.
        assertEquals("", text(home.headerView, ViewIds.tv_member_ship));
    }

    @Test
    public void everyDrawerEntryOpensItsScreen() throws Exception {
        member(null, "1");
        HomeActivity home = home();
        // items and screens are parallel, 13 each: entry i must open screens[i], whether an
        // activity or a fragment.
        int[] items = {ViewIds.nav_activate_members, ViewIds.nav_address, ViewIds.nav_cart, ViewIds.nav_customer_support,
                ViewIds.nav_inactivate_members, ViewIds.nav_kyc_verification, ViewIds.nav_matrix_tree,
                ViewIds.nav_my_points_history, ViewIds.nav_order, ViewIds.nav_profile, ViewIds.nav_refer,
                ViewIds.nav_refer_matrix, ViewIds.nav_wallet};
        Class<?>[] screens = {ActivationActivity.class, AddressActivity.class, CartFragment.class, SupportActivity.class,
                InActiveMembersActivity.class, KYCActivity.class, MatrixFragment.class, PointsHistoryActivity.class,
                OrdersFragment.class, ProfileActivity.class, ReferralActivity.class, ReferralMatrixFragment.class,
                WalletActivity.class};
        // One home is reused; each opened call consumes its own started intent, so results do not
        // leak between entries.
        for (int i = 0; i < items.length; i++) assertEquals(screens[i].getName(), opened(home, items[i]));
    }

    @Test
    public void withNoStoredUserEveryDrawerEntryOpensIntro() throws Exception {
        // No user is stored, so the screen is built without waiting on a status reply.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(ViewIds.nav_view);
        // Walks the menu by index, so it covers every item in the menu.
        for (int i = 0; i < nav.getMenu().size(); i++)
            assertEquals(IntroActivity.class.getName(), opened(home, nav.getMenu().getItem(i).getItemId()));
    }

    @Test
    public void referAsksAnInactiveMemberToActivate() throws Exception {
        UserCrediential u = member(null, null);
        HomeActivity home = home();
        ((NavigationView) home.findViewById(ViewIds.nav_view)).getMenu().performIdentifierAction(ViewIds.nav_refer, 0);
        // An inactive member gets a prompt instead of the referral screen.
        assertTrue(home.getAlertDialog().isShowing());
        home.getAlertDialog().findViewById(ViewIds.btn_cancel).performClick();
        assertFalse(home.getAlertDialog().isShowing());
        // Cancel closes the prompt and starts nothing.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        ((NavigationView) home.findViewById(ViewIds.nav_view)).getMenu().performIdentifierAction(ViewIds.nav_refer, 0);
        // Activate now starts the activation screen for the same user id.
        home.getAlertDialog().findViewById(ViewIds.btn_activate_now).performClick();
        Intent activate = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), activate.getComponent().getClassName());
        assertEquals(u.getUser_id(), activate.getStringExtra("account_code"));
    }

    @Test
    public void bottomTabsProfileIconAndDoubleBack() throws Exception {
        member(null, "1");
        HomeActivity home = home();
        BottomNavigationView tabs = home.findViewById(ViewIds.bottom_navigation);
        // Home is selected last, so the loop ends back on the first tab.
        int[] items = {ViewIds.nav_account, ViewIds.nav_cart, ViewIds.nav_orders, ViewIds.nav_home};
        Class<?>[] screens = {AccountFragment.class, CartFragment.class, OrdersFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            tabs.setSelectedItemId(items[i]);
            home.getSupportFragmentManager().executePendingTransactions();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
            assertEquals(screens[i], shown.getClass());
        }

        // The view with id logout starts the profile screen.
        home.findViewById(ViewIds.logout).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.onBackPressed();
        // The first back only toasts and keeps the screen; the second finishes it.
        assertEquals("Press back one more time to close the application", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
