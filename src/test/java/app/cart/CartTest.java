package app.cart;

import static app.cart.TestShop.cart;
import static app.cart.TestShop.member;
import static app.cart.TestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.ActivationActivity;
import com.alvavia.cashwin.Activity.AddressActivity;
import com.alvavia.cashwin.Activity.CartActivity;
import com.alvavia.cashwin.Activity.HomeActivity;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;

import common.util.Extensions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** CartActivity once the user_details reply has come (its loader gone). */
    static CartActivity open() throws Exception {
        CartActivity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        return a;
    }

    static String totals(Activity a) {
        return text(a, ViewIds.tv_mrp) + "|" + text(a, ViewIds.tv_discont_price) + "|" + text(a, ViewIds.tv_delivery_charge) + "|"
                + text(a, ViewIds.tv_sub_total);
    }

    static void click(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cartListsItemsTotalsAndQuantityChanges() throws Exception {
        CurrentUser.Companion.save(member(null), RuntimeEnvironment.getApplication());
        cart("2x1", "1x1"); // Toor Dal 160/140, Basmati Rice 650/590
        CartActivity a = open();
        RecyclerView list = a.findViewById(ViewIds.rcv_cart_products);
        assertEquals("0", text(a, ViewIds.tv_acw_point));
        assertEquals(2, list.getChildCount());
        assertEquals("₹ 810|₹ 730|50|₹ 780", totals(a));
        click(list, 0, ViewIds.img_plus); // 2 dal: 870, free delivery from 800
        assertEquals("₹ 970|₹ 870|0|₹ 870", totals(a));
        click(list, 1, ViewIds.img_minus); // no rice: the row goes
        assertEquals(1, list.getChildCount());
        assertEquals("₹ 320|₹ 280|50|₹ 330", totals(a));
        String stored = Extensions.readPref(a, "cart_added_items");
        assertTrue(stored.contains("\"qty\":2") && !stored.contains("Rice"));
        a.findViewById(ViewIds.btn_continue_shopping).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyNowGatesActivationThenPointsThenAddress() throws Exception {
        UserCrediential user = member(null);
        CurrentUser.Companion.save(user, RuntimeEnvironment.getApplication());
        cart("2x1");
        CartActivity a = open();
        a.findViewById(ViewIds.btn_buynow).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(ViewIds.btn_cancel).performClick();
        assertFalse(prompt.isShowing());
        a.findViewById(ViewIds.btn_buynow).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_activate_now).performClick();
        Intent activation = shadowOf(a).getNextStartedActivity();
        assertEquals(user.getUser_id(), activation.getStringExtra("account_code"));

        // Activation with Silver (500), paid by card: the test reports the payment as Razorpay's screen would.
        ActivationActivity act = Robolectric.buildActivity(ActivationActivity.class, activation).setup().get();
        RecyclerView products = act.findViewById(ViewIds.rcv_activation);
        assertTrue(TestBackend.waitFor(() -> products.getChildCount() > 0));
        click(products, 0, ViewIds.product_cons);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.lay_razor_pay_card).performClick();
        act.onPaymentSuccess("pay_cart_test");
        assertTrue(TestBackend.waitFor(() -> "1".equals(CurrentUser.Companion.getCurrentUser(act).getStatus())));

        cart("7x11"); // 11 power banks take 550 points
        a = open();
        assertEquals("500", text(a, ViewIds.tv_acw_point));
        a.findViewById(ViewIds.btn_buynow).performClick();
        assertEquals("Your ACW Point is Low", ShadowToast.getTextOfLatestToast());

        cart("7x10"); // 500 points: enough; no address yet, so the picker
        a = open();
        a.findViewById(ViewIds.btn_buynow).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("0", pick.getStringExtra("address_code"));
        assertEquals("11990", pick.getStringExtra("Total_Amount"));
    }

    @Test
    public void noUserOrUnknownPointsNeitherBlockNorCrash() throws Exception {
        CurrentUser.Companion.save(null, RuntimeEnvironment.getApplication());
        cart();
        CartActivity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertEquals("Cart is Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.empty_gif).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); // no loader left up

        cart("2x1");
        a = open();
        a.findViewById(ViewIds.btn_buynow).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_activate_now).isShown());

        UserCrediential unknown = new UserCrediential(); // a stored member the backend no longer has: no points come back
        unknown.setUser_id("999999");
        unknown.status = "1";
        CurrentUser.Companion.save(unknown, RuntimeEnvironment.getApplication());
        a = open();
        assertEquals("", text(a, ViewIds.tv_acw_point));
        a.findViewById(ViewIds.btn_buynow).performClick();
        assertEquals("Your ACW Point is Low", ShadowToast.getTextOfLatestToast());
    }
}
