package app.cart;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import app.TestBackend;
import app.network.api.ItemListener;

import com.alvavia.cashwin.Models.ActivateMember;
import com.alvavia.cashwin.Models.ActivationMember;
import com.alvavia.cashwin.Models.AddAddressResponse;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.ProductResponse;
import com.alvavia.cashwin.Models.Products;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.alvavia.cashwin.Models.UserResponse;
import com.alvavia.cashwin.Models.getaddAddress;
import com.alvavia.cashwin.Models.getProducts;
import com.google.gson.Gson;

import common.util.Extensions;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/** Test data made through the app's own request classes against the local backend: members, paid activations, a stored cart. */
public final class TestShop {

    private TestShop() {
    }

    /** A new inactive member (user_register), under the member whose referral code is given. */
    public static UserCrediential member(String referral) throws Exception {
        UserCrediential u = new UserCrediential();
        u.setApikey("YOUR_API_KEY");
        u.setName("Buyer");
        u.mobile = "9" + String.valueOf(System.nanoTime()).substring(4, 13);
        u.password = "secret1";
        u.transaction_pin = "1234";
        u.refferal_code = referral;
        return TestShop.<UserResponse>reply(l -> UserRegister.Companion.userRegister(u, l)).getResponse();
    }

    /** Activates a member (active_member) with a payment reported as the Razorpay screen would: product 1 = 500, 2 = 1000. */
    public static void activate(UserCrediential user, String productId) throws Exception {
        ActivateMember a = new ActivateMember();
        a.setApikey("YOUR_API_KEY");
        a.setUser_id(user.getUser_id());
        a.setProduct_id(productId);
        a.setPayment_mode("card");
        a.setPayment_status("pay_" + System.nanoTime());
        reply(l -> ActivationMember.Companion.activationmember(a, l));
        user.status = "1";
    }

    /** An active member (500 reward points) with 100 in its wallet per referral activated at 1000, stored as the app's user. */
    public static UserCrediential buyer(int referrals) throws Exception {
        UserCrediential u = member(null);
        activate(u, "1");
        for (int i = 0; i < referrals; i++) {
            activate(member(u.refferal_code), "2");
        }
        CurrentUser.Companion.save(u, RuntimeEnvironment.getApplication());
        return u;
    }

    /** The member's details from user_details. */
    public static UserCrediential details(UserCrediential user) throws Exception {
        user.setApikey("YOUR_API_KEY");
        return TestShop.<UserResponse>reply(l -> UserRegister.Companion.userDetails(user, l)).getResponse();
    }

    /** Saves an address for the member through add_address. */
    public static void address(UserCrediential user, String text) throws Exception {
        AddAddressResponse a = new AddAddressResponse();
        a.setApikey("YOUR_API_KEY");
        a.setUser_id(user.getUser_id());
        a.setAddress(text);
        reply(l -> new getaddAddress().addAddress(a, l));
    }

    /** Stores the cart as the product screens do: catalog products ("id x qty"), as get_category_based_all_products gives them. */
    public static void cart(String... items) throws Exception {
        ProductResponse request = new ProductResponse();
        request.setApikey("YOUR_API_KEY");
        ProductResponse all = reply(l -> new getProducts.getcategorybased().getCategoryBaseedProducts(request, l));
        ArrayList<Products> cart = new ArrayList<>();
        for (String item : items) {
            for (Products p : all.getResponse()) {
                if (p.getProduct_id().equals(item.split("x")[0])) {
                    p.setQty(Integer.valueOf(item.split("x")[1]));
                    cart.add(p);
                }
            }
        }
        Extensions.savePref(RuntimeEnvironment.getApplication(), "cart_added_items", items.length == 0 ? "" : new Gson().toJson(cart));
    }

    @SuppressWarnings("unchecked")
    public static <T> T reply(Consumer<ItemListener> request) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        request.accept(new ItemListener() {
            public void onItemInserted(int position, Object model) {
                out.set(model);
            }

            public void onItemRemoved(int position, Object model) {
                out.set("failed");
            }
        });
        assertTrue(TestBackend.waitFor(() -> out.get() != null));
        return (T) out.get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
