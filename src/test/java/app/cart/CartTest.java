/*
 * Robolectric tests that drive CartActivity, ActivationActivity, OrderDescriptionActivity and the
 * Orders tab of HomeActivity against the local backend started by TestBackend. Most tests first
 * seed the signed-in member and the stored cart through TestShop helpers. Each then opens a screen
 * and idles the main looper until the backend's reply is handled. Finally it compares joined
 * texts, visibility strings and started intents. Orders are placed directly through the app's
 * request classes so the Orders tab has rows to list. Because members, addresses and orders
 * persist in the backend, each test creates the member it needs instead of reusing one.
 */
package app.cart;

import static app.cart.TestShop.address;
import static app.cart.TestShop.cart;
import static app.cart.TestShop.shown;
import static app.cart.TestShop.texts;
import static app.cart.TestShop.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.TestBackend.Reply;
import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.ActivationActivity;
import com.alvavia.cashwin.Activity.AddressActivity;
import com.alvavia.cashwin.Activity.CartActivity;
import com.alvavia.cashwin.Activity.HomeActivity;
import com.alvavia.cashwin.Activity.OrderDescriptionActivity;
import com.alvavia.cashwin.Models.AllAddressResponse;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.PlaceOrder;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.getaddr;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import common.util.Extensions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The cart, in CartActivity, and Home's Orders tab. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Read in this order by texts(): MRP total, offer-price total, delivery charge and sub total,
     * joined with "|".
     */
    static final int[] TOTALS = {ViewIds.tv_mrp, ViewIds.tv_discont_price, ViewIds.tv_delivery_charge, ViewIds.tv_sub_total};

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, because the screens send requests while being set up.
        TestBackend.start();
    }

    /** CartActivity once its loader is gone (the user_details reply has come). */
    static CartActivity open() throws Exception {
        CartActivity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        // The loader stays up until user_details answers, so a missing or hidden latest dialog
        // marks the reply as handled; waitFor idles the main looper, where the reply callback
        // runs.
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        return a;
    }

    static void click(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        // Idling after the click runs anything the click posted to the main looper, so rows and
        // totals are redrawn before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cartListsItemsTotalsAndQuantityChanges() throws Exception {
        user(false, 0);
        cart("2x1", "1x1"); // Toor Dal 160/140, Basmati Rice 650/590
        CartActivity a = open();
        RecyclerView list = a.findViewById(ViewIds.rcv_cart_products);
        assertEquals("0", texts(a, ViewIds.tv_acw_point));
        assertEquals("Toor Dal|₹ 140|₹ 160", texts(list.getChildAt(0), ViewIds.tv_product_name, ViewIds.tv_price, ViewIds.tv_mrp_price));
        // 810 is 160 + 650 MRP and 730 is 140 + 590 offer. Delivery is 50 because 730 is under
        // 800, so the sub total is 780.
        assertEquals("₹ 810|₹ 730|50|₹ 780", texts(a, TOTALS));
        ViewGroup discount = (ViewGroup) a.findViewById(ViewIds.tv_discont_price).getParent();
        assertEquals("Discount price: ", ((TextView) discount.getChildAt(0)).getText().toString()); // the offer-price total's label
        click(list, 0, ViewIds.img_plus); // 2 dal: 870, free delivery from 800
        // 970 is 320 + 650 and 870 is 280 + 590. Since 870 reaches 800, delivery drops to 0 and
        // the sub total equals the offer total.
        assertEquals("₹ 970|₹ 870|0|₹ 870", texts(a, TOTALS));
        click(list, 1, ViewIds.img_minus); // no rice: the row goes
        assertEquals(1, list.getChildCount());
        // Only the dal is left: 320 MRP and 280 offer, back under 800, so 50 delivery and 330 in
        // all.
        assertEquals("₹ 320|₹ 280|50|₹ 330", texts(a, TOTALS));
        // The quantity change has been written back to the cart_added_items preference, which
        // every later open() reads.
        String stored = Extensions.readPref(a, "cart_added_items");
        assertTrue(stored.contains("\"qty\":2") && !stored.contains("Rice"));
        // A product with an empty offer price counts at its MRP.
        Extensions.savePref(a, "cart_added_items", stored.replace("\"discount_price\":\"140\"", "\"discount_price\":\"\""));
        // A new CartActivity re-reads the edited preference: the two dal now count at 160 each,
        // giving 320 + 50 delivery = 370.
        CartActivity noOffer = open();
        assertEquals("₹ 320|₹ 320|50|₹ 370", texts(noOffer, TOTALS));
        assertEquals("₹ 320", texts(((RecyclerView) noOffer.findViewById(ViewIds.rcv_cart_products)).getChildAt(0), ViewIds.tv_price));
        a.findViewById(ViewIds.btn_continue_shopping).performClick();
        // Continue shopping leaves the cart for HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyNowGatesActivationThenPointsThenAddress() throws Exception {
        UserCrediential user = user(false, 0);
        cart("2x1");
        CartActivity a = open();
        // The first buy now is cancelled: the prompt must close without starting any screen.
        a.findViewById(ViewIds.btn_buynow).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(ViewIds.btn_cancel).performClick();
        assertFalse(prompt.isShowing());
        a.findViewById(ViewIds.btn_buynow).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_activate_now).performClick();
        Intent activation = shadowOf(a).getNextStartedActivity();
        // The activation screen receives the member's id as account_code.
        assertEquals(user.user_id, activation.getStringExtra("account_code"));

        // Silver (500) paid by card: the test reports the payment as Razorpay's screen would.
        ActivationActivity act = Robolectric.buildActivity(ActivationActivity.class, activation).setup().get();
        RecyclerView products = act.findViewById(ViewIds.rcv_activation);
        // The activation products come from the backend, so rows exist only after the reply.
        assertTrue(TestBackend.waitFor(() -> products.getChildCount() > 0));
        // Clicking product_cons in row 0 picks the first product and opens the payment choice
        // dialog.
        click(products, 0, ViewIds.product_cons);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.lay_razor_pay_card).performClick();
        // Reporting a successful payment id sends the activation request; the wait lasts until the
        // saved current user's status reads "1".
        act.onPaymentSuccess("pay_cart_test");
        assertTrue(TestBackend.waitFor(() -> "1".equals(CurrentUser.Companion.getCurrentUser(act).getStatus())));

        cart("7x11"); // 11 power banks take 550 points
        a = open();
        // Activation has credited 500 points, shown in tv_acw_point.
        assertEquals("500", texts(a, ViewIds.tv_acw_point));
        a.findViewById(ViewIds.btn_buynow).performClick();
        // 550 points needed against 500 held: buy now stops at this toast and starts nothing.
        assertEquals("Your ACW Point is Low", ShadowToast.getTextOfLatestToast());

        cart("7x10"); // 500 points: enough; no address yet, so the picker
        a = open();
        a.findViewById(ViewIds.btn_buynow).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        // With no saved address, address_code is "0"; Total_Amount carries the cart total for ten
        // power banks, 11990, on to the address picker.
        assertEquals("0|11990", pick.getStringExtra("address_code") + "|" + pick.getStringExtra("Total_Amount"));
    }

    @Test
    public void noUserOrUnknownPointsNeitherBlockNorCrash() throws Exception {
        // Saving null removes the signed-in member altogether.
        CurrentUser.Companion.save(null, RuntimeEnvironment.getApplication());
        cart();
        CartActivity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertEquals("Cart is Empty", ShadowToast.getTextOfLatestToast());
        // "+-": the empty-cart animation is visible and the cart layout hidden.
        assertEquals("+-", shown(a, ViewIds.empty_gif, ViewIds.lay_cart_fragment));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); // no loader left up

        cart("2x1");
        a = open();
        a.findViewById(ViewIds.btn_buynow).performClick();
        // With no member, buy now still reaches the activation prompt instead of failing.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_activate_now).isShown());

        UserCrediential unknown = new UserCrediential(); // a member the backend no longer has: no points
        unknown.user_id = "999999";
        unknown.status = "1";
        // Status "1" passes the activation check, so the points check is what decides the result
        // below.
        CurrentUser.Companion.save(unknown, RuntimeEnvironment.getApplication());
        a = open();
        // user_details returns no record for this id, so the points field stays empty, and buy now
        // treats that as too few points.
        assertEquals("", texts(a, ViewIds.tv_acw_point));
        a.findViewById(ViewIds.btn_buynow).performClick();
        assertEquals("Your ACW Point is Low", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Orders-tab views compared through shown(): the list, the tracking WebView, its close button
     * and the no-tracking text, in that order.
     */
    static final int[] PAGE = {ViewIds.rcv_orders, ViewIds.webview_track, ViewIds.img_close, ViewIds.tv_text_tracking};

    /** An order (order_products) to the member's first address, paid by card as the test reports. */
    static void order(UserCrediential user, String productId, int qty, int total) {
        AllAddressResponse request = new AllAddressResponse();
        request.setApikey("YOUR_API_KEY");
        request.setUser_id(user.user_id);
        Reply reply = new Reply();
        new getaddr().getalladdress(request, reply);
        // get(0) needs at least one saved address, so callers add one with address() before
        // calling order().
        String addressId = reply.<AllAddressResponse>await().getResponse().get(0).getAddress_id();
        PlaceOrder.OrderProductsResponse o = new PlaceOrder.OrderProductsResponse();
        o.setApikey("YOUR_API_KEY");
        o.setUser_id(user.user_id);
        o.setBilling_address(addressId);
        o.setDelivery_address(addressId);
        o.setPayment_mode("card");
        // nanoTime keeps each order's payment id distinct from the last.
        o.setPayment_status("pay_" + System.nanoTime());
        o.setPaid_amount(String.valueOf(total));
        // One product line (id, null, quantity), wrapped in an ArrayList because the request takes
        // that type.
        o.setProducts(new ArrayList<>(List.of(new PlaceOrder.PlaceOrderProducts(productId, null, String.valueOf(qty)))));
        reply = new Reply();
        new PlaceOrder().GetOrderProducts(o, reply);
        assertTrue(reply.<PlaceOrder.OrderProductsResponse>await().getStatus());
    }

    /** Home's Orders tab once get_all_orders has answered. */
    static HomeActivity ordersTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clearing earlier toasts means any toast read later comes from the Orders tab.
        ShadowToast.reset();
        ((BottomNavigationView) home.findViewById(ViewIds.bottom_navigation)).setSelectedItemId(ViewIds.nav_orders);
        shadowOf(Looper.getMainLooper()).idle();
        OrdersFragment f = (OrdersFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The fragment's progress dialog hides once get_all_orders has answered, whether it
        // succeeded or failed.
        assertTrue(TestBackend.waitFor(() -> !f.progressDialog.dialog.isShowing()));
        return home;
    }

    /** Orders opened, then the Account tab chosen before get_all_orders answers. */
    private static void leaveOrdersBeforeTheReply(HomeActivity home) throws Exception {
        BottomNavigationView tabs = home.findViewById(ViewIds.bottom_navigation);
        // Going to Account first makes the next selection of Orders build a new fragment, whose
        // request is in flight when Account replaces it.
        tabs.setSelectedItemId(ViewIds.nav_account);
        tabs.setSelectedItemId(ViewIds.nav_orders);
        // Commits the Orders fragment now, so findFragmentById returns it and not the tab before.
        home.getSupportFragmentManager().executePendingTransactions();
        OrdersFragment left = (OrdersFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        tabs.setSelectedItemId(ViewIds.nav_account);
        home.getSupportFragmentManager().executePendingTransactions();
        // Waiting on the left fragment's dialog lets its late reply arrive after it is gone; the
        // test only passes if handling that reply does not throw.
        assertTrue(TestBackend.waitFor(() -> !left.progressDialog.dialog.isShowing()));
    }

    @Test
    public void ordersTrackingPageAndDetails() throws Exception {
        UserCrediential user = user(true, 0);
        address(user, "5, Temple Street, Madurai");
        // Two orders for product 2 (1 for 190) and product 8 (2 for 898), both to the one address.
        order(user, "2", 1, 190);
        order(user, "8", 2, 898);
        HomeActivity home = ordersTab();
        RecyclerView list = home.findViewById(ViewIds.rcv_orders);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0); // newest first
        String id = texts(row, ViewIds.tv_order_id1);
        // Row 0 is the 898 order, placed last; its status is still Preparing.
        assertEquals("₹ 898|Preparing|5, Temple Street, Madurai", texts(row, ViewIds.tv_price, ViewIds.tv_order_status, ViewIds.tv_address));
        // The track button stays hidden until the order has shipped.
        assertEquals("-", shown(row, ViewIds.btn_track_order));
        row.performClick(); // not shipped: the page in place says no tracking yet
        // "-+++": the list is hidden, and the WebView, close button and no-tracking text are
        // shown.
        assertEquals("-+++", shown(home, PAGE));
        home.findViewById(ViewIds.img_close).performClick();
        // Closing brings the list back and hides the three tracking views.
        assertEquals("+---", shown(home, PAGE));

        home = ordersTab(); // shipped since by the back office
        row = ((RecyclerView) home.findViewById(ViewIds.rcv_orders)).getChildAt(0);
        assertEquals("Shipped+", texts(row, ViewIds.tv_order_status) + shown(row, ViewIds.btn_track_order));
        row.performClick();
        // "-++-": a shipped order loads its page in the WebView, and the no-tracking text stays
        // hidden.
        assertEquals("-++-", shown(home, PAGE));
        WebView page = home.findViewById(ViewIds.webview_track);
        String track = page.getUrl();
        // The tracking URL ends with /index.php/track/ and the order id read from the row.
        assertTrue(track, track.endsWith("/index.php/track/" + id));
        shadowOf(page).pushEntryToHistory(track); // as a device's WebView records the page, then a link in it
        shadowOf(page).pushEntryToHistory(track + "#courier");
        // A WebView's engine (none here) calls its key listener.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mListenerInfo"), "mOnKeyListener");
        // Back on the WebView returns true (consumed) and steps back one history entry, from the
        // #courier link to the tracking page.
        assertTrue(keys.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(track, page.getUrl());

        // On a shipped row the track button starts OrderDescriptionActivity for that order.
        row.findViewById(ViewIds.btn_track_order).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        OrderDescriptionActivity d = Robolectric.buildActivity(OrderDescriptionActivity.class, details).setup().get();
        RecyclerView products = d.findViewById(ViewIds.rcv_ordered_products);
        // The details screen lists the order's single product line once its reply arrives.
        assertTrue(TestBackend.waitFor(() -> products.getChildCount() == 1));
        assertEquals(id + "|₹ 898|Shipped|5, Temple Street, Madurai",
                texts(d, ViewIds.tv_order_id1, ViewIds.tv_title_price, ViewIds.tv_order_status, ViewIds.tv_address));
    }

    @Test
    public void noOrdersShowTheEmptyStateAndAnUnknownOrderNoDetails() throws Exception {
        user(false, 0);
        HomeActivity home = ordersTab();
        // With no orders the tab shows this toast and the empty-state animation.
        assertEquals("There in no orders", ShadowToast.getTextOfLatestToast());
        assertEquals("+", shown(home, ViewIds.gif_red));
        leaveOrdersBeforeTheReply(home);

        // An order id the backend has no record of.
        Intent intent = new Intent(home, OrderDescriptionActivity.class).putExtra("order_id", "ORD0");
        OrderDescriptionActivity d = Robolectric.buildActivity(OrderDescriptionActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> !d.progressDialog.dialog.isShowing()));
        // The details request for that id answers with a toast reading "false" and no product
        // rows.
        assertEquals("false", ShadowToast.getTextOfLatestToast());

        // Every request inside this step gets a non-2xx reply: leaving Orders early and opening
        // details must still hide both loaders, and the details screen toasts "failed".
        TestBackend.whileApiFails(() -> {
            leaveOrdersBeforeTheReply(home);
            OrderDescriptionActivity failed = Robolectric.buildActivity(OrderDescriptionActivity.class, intent).setup().get();
            assertTrue(TestBackend.waitFor(() -> !failed.progressDialog.dialog.isShowing()));
            assertEquals("failed", ShadowToast.getTextOfLatestToast());
        });
    }
}
