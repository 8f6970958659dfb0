package app.cart;

import static app.cart.TestShop.address;
import static app.cart.TestShop.buyer;
import static app.cart.TestShop.member;
import static app.cart.TestShop.reply;
import static app.cart.TestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.HomeActivity;
import com.alvavia.cashwin.Activity.OrderDescriptionActivity;
import com.alvavia.cashwin.Models.AllAddressResponse;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.PlaceOrder;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.getaddr;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** An order placed through order_products, paid by a card payment the test reports, to the member's first address. */
    static void order(UserCrediential user, String productId, int qty, int total) throws Exception {
        AllAddressResponse request = new AllAddressResponse();
        request.setApikey("YOUR_API_KEY");
        request.setUser_id(user.getUser_id());
        String addressId = TestShop.<AllAddressResponse>reply(l -> new getaddr().getalladdress(request, l)).getResponse().get(0).getAddress_id();
        PlaceOrder.PlaceOrderProducts line = new PlaceOrder.PlaceOrderProducts(productId, null, String.valueOf(qty));
        PlaceOrder.OrderProductsResponse o = new PlaceOrder.OrderProductsResponse();
        o.setApikey("YOUR_API_KEY");
        o.setUser_id(user.getUser_id());
        o.setBilling_address(addressId);
        o.setDelivery_address(addressId);
        o.setPayment_mode("card");
        o.setPayment_status("pay_" + System.nanoTime());
        o.setPaid_amount(String.valueOf(total));
        o.setProducts(new ArrayList<>(java.util.List.of(line)));
        assertTrue(TestShop.<PlaceOrder.OrderProductsResponse>reply(l -> new PlaceOrder().GetOrderProducts(o, l)).getStatus());
    }

    /** Home's Orders tab once get_all_orders has answered. */
    static HomeActivity ordersTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowToast.reset();
        ((BottomNavigationView) home.findViewById(ViewIds.bottom_navigation)).setSelectedItemId(ViewIds.nav_orders);
        shadowOf(Looper.getMainLooper()).idle();
        OrdersFragment f = (OrdersFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(TestBackend.waitFor(() -> !f.progressDialog.dialog.isShowing()));
        return home;
    }

    static String row(HomeActivity home, int row, int id) {
        View v = ((RecyclerView) home.findViewById(ViewIds.rcv_orders)).getChildAt(row);
        return id == ViewIds.btn_track_order ? String.valueOf(v.findViewById(id).getVisibility()) : ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersTrackingPageAndDetails() throws Exception {
        UserCrediential user = buyer(0);
        address(user, "5, Temple Street, Madurai");
        order(user, "2", 1, 190);
        order(user, "8", 2, 898);
        HomeActivity home = ordersTab();
        RecyclerView list = home.findViewById(ViewIds.rcv_orders);
        assertEquals(2, list.getChildCount());
        String id = row(home, 0, ViewIds.tv_order_id1); // newest first
        assertEquals("₹ 898|Preparing|5, Temple Street, Madurai|" + View.GONE, row(home, 0, ViewIds.tv_price) + "|"
                + row(home, 0, ViewIds.tv_order_status) + "|" + row(home, 0, ViewIds.tv_address) + "|" + row(home, 0, ViewIds.btn_track_order));
        list.getChildAt(0).performClick(); // not shipped: no tracking page yet
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.tv_text_tracking).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        home.findViewById(ViewIds.img_close).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, home.findViewById(ViewIds.webview_track).getVisibility());

        home = ordersTab(); // since shipped by the back office
        list = home.findViewById(ViewIds.rcv_orders);
        assertEquals("Shipped|" + View.VISIBLE, row(home, 0, ViewIds.tv_order_status) + "|" + row(home, 0, ViewIds.btn_track_order));
        list.getChildAt(0).performClick();
        WebView page = home.findViewById(ViewIds.webview_track);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, home.findViewById(ViewIds.tv_text_tracking).getVisibility());
        String track = page.getUrl();
        assertTrue(track, track.endsWith("/index.php/track/" + id));
        shadowOf(page).pushEntryToHistory(track); // the visits a device's WebView records; a link followed inside the page
        shadowOf(page).pushEntryToHistory(track + "#courier");
        // A WebView hands keys to its engine, which then calls the view's key listener; Robolectric has no engine.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mListenerInfo"), "mOnKeyListener");
        assertTrue(keys.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(track, page.getUrl());

        list.getChildAt(0).findViewById(ViewIds.btn_track_order).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(id, details.getStringExtra("order_id"));
        OrderDescriptionActivity d = Robolectric.buildActivity(OrderDescriptionActivity.class, details).setup().get();
        RecyclerView products = d.findViewById(ViewIds.rcv_ordered_products);
        assertTrue(TestBackend.waitFor(() -> products.getChildCount() == 1));
        assertEquals(id + "|₹ 898|Shipped|5, Temple Street, Madurai", text(d, ViewIds.tv_order_id1) + "|" + text(d, ViewIds.tv_title_price)
                + "|" + text(d, ViewIds.tv_order_status) + "|" + text(d, ViewIds.tv_address));
    }

    @Test
    public void noOrdersShowTheEmptyStateAndAnUnknownOrderNoDetails() throws Exception {
        CurrentUser.Companion.save(member(null), RuntimeEnvironment.getApplication());
        HomeActivity home = ordersTab();
        assertEquals("There in no orders", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.gif_red).getVisibility());

        Intent intent = new Intent(home, OrderDescriptionActivity.class).putExtra("order_id", "ORD0");
        OrderDescriptionActivity d = Robolectric.buildActivity(OrderDescriptionActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> !d.progressDialog.dialog.isShowing()));
        assertEquals("false", ShadowToast.getTextOfLatestToast());
    }
}
