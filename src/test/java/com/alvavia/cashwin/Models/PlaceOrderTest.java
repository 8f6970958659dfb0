/*
 * Checks wallet-paid orders against the local test backend. The buyer is activated and earns 200
 * from two referrals, and then orders one product at a time, paying the price plus 50 for
 * delivery. An order the wallet cannot cover is refused and leaves the balance as it was. An order
 * it can cover is placed and debited, and the order's details show the amount paid and the
 * product's name.
 */
package com.alvavia.cashwin.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestBackend;
import app.TestBackend.Reply;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** The cart's order request for one product (seed prices: rice 590, dal 140; delivery 50 under 800). */
    private static PlaceOrder.OrderProductsResponse order(UserCrediential u, String productId, String price) {
        PlaceOrder.PlaceOrderProducts line = new PlaceOrder.PlaceOrderProducts();
        line.setProduct_id(productId);
        line.setPrice(price);
        line.setQty("1");
        ArrayList<PlaceOrder.PlaceOrderProducts> lines = new ArrayList<>();
        lines.add(line);
        PlaceOrder.OrderProductsResponse o = new PlaceOrder.OrderProductsResponse();
        o.setApikey("YOUR_API_KEY");
        o.setUser_id(u.user_id);
        o.setVendor_id("1");
        o.setCountry_code(u.country_code);
        o.setMobile(u.mobile);
        o.setBilling_address("1");
        o.setDelivery_address("1");
        o.setPayment_mode("wallet");
        o.setPayment_status("");
        o.setPaid_amount(String.valueOf(Integer.parseInt(price) + 50));
        o.setProducts(lines);
        return o;
    }

    /** A wallet payment is refused when the wallet falls short, and taken from it when it holds enough. */
    @Test
    public void walletOrderIsRefusedThenAccepted() {
        UserCrediential buyer = TestBackend.register(null);
        // Each friend activating plan "2" credits the buyer 100, so the two of them bring the
        // wallet to 200.
        TestBackend.activate(buyer.user_id, "1", "pay_buyer");
        for (int i = 0; i < 2; i++) { // two Gold referrals: 2 x 10% of 1000 into the buyer's wallet
            UserCrediential friend = TestBackend.register(buyer.refferal_code);
            TestBackend.activate(friend.user_id, "2", "pay_friend" + i);
        }
        assertEquals("200", TestBackend.details(buyer.user_id).wallet_balance);

        Reply reply = new Reply();
        // Rice costs 640 in total, more than the 200 in the wallet, so it is refused and nothing
        // is debited.
        new PlaceOrder().GetOrderProducts(order(buyer, "1", "590"), reply);
        PlaceOrder.OrderProductsResponse refused = reply.await();
        assertFalse(refused.getStatus());
        assertEquals("200", TestBackend.details(buyer.user_id).wallet_balance);

        reply = new Reply();
        // Dal costs 190 in total, which fits within 200 and leaves 10 in the wallet.
        new PlaceOrder().GetOrderProducts(order(buyer, "2", "140"), reply);
        PlaceOrder.OrderProductsResponse placed = reply.await();
        assertTrue(placed.getMessage(), placed.getStatus());
        assertEquals("10", TestBackend.details(buyer.user_id).wallet_balance);

        GetOrderDetailsResponse q = new GetOrderDetailsResponse();
        q.apikey = "YOUR_API_KEY";
        q.order_id = placed.getOrder_id();
        reply = new Reply();
        new getDetails().getOrderDetails(q, reply);
        GetOrderDetailsResponse details = reply.await();
        // The stored order records the 190 actually paid and names the ordered product.
        assertEquals("190", details.paid_amount);
        assertEquals("Toor Dal", details.response.get(0).name);
    }
}
