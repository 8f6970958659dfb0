package app.cart;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.TestBackend;
import app.TestBackend.Reply;

import com.alvavia.cashwin.Models.AddAddressResponse;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.ProductResponse;
import com.alvavia.cashwin.Models.Products;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.getProducts;
import com.alvavia.cashwin.Models.getaddAddress;
import com.google.gson.Gson;

import common.util.Extensions;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

/** Members, addresses and a stored cart, made through the app's own request classes. */
public final class TestShop {

    private TestShop() {
    }

    /** A new member, stored as the app's user; if active, 500 points and 100 in the wallet per referral (activated at 1000). */
    public static UserCrediential user(boolean active, int referrals) {
        UserCrediential u = TestBackend.register(null);
        if (active) {
            TestBackend.activate(u.user_id, "1", "pay_" + System.nanoTime());
            u.status = "1";
        }
        for (int i = 0; i < referrals; i++) {
            TestBackend.activate(TestBackend.register(u.refferal_code).user_id, "2", "pay_" + System.nanoTime());
        }
        CurrentUser.Companion.save(u, RuntimeEnvironment.getApplication());
        return u;
    }

    /** Saves an address for the member through add_address. */
    public static void address(UserCrediential user, String text) {
        AddAddressResponse a = new AddAddressResponse();
        a.setApikey("YOUR_API_KEY");
        a.setUser_id(user.user_id);
        a.setAddress(text);
        Reply reply = new Reply();
        new getaddAddress().addAddress(a, reply);
        reply.await();
    }

    /** Stores the cart as the product screens do: the backend's products, "id x qty". */
    public static void cart(String... items) {
        ProductResponse request = new ProductResponse();
        request.setApikey("YOUR_API_KEY");
        Reply reply = new Reply();
        new getProducts.getcategorybased().getCategoryBaseedProducts(request, reply);
        ArrayList<Products> all = reply.<ProductResponse>await().getResponse(), cart = new ArrayList<>();
        for (String item : items) {
            for (Products p : all) {
                if (p.getProduct_id().equals(item.split("x")[0])) {
                    p.setQty(Integer.valueOf(item.split("x")[1]));
                    cart.add(p);
                }
            }
        }
        Extensions.savePref(RuntimeEnvironment.getApplication(), "cart_added_items", items.length == 0 ? "" : new Gson().toJson(cart));
    }

    /** The texts of the views under host (an Activity or a View), joined by "|". */
    public static String texts(Object host, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) root(host).findViewById(id)).getText());
        }
        return out.toString();
    }

    /** "+" for each of the views under host that is visible, "-" for each that isn't. */
    public static String shown(Object host, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(root(host).findViewById(id).getVisibility() == View.VISIBLE ? "+" : "-");
        }
        return out.toString();
    }

    private static View root(Object host) {
        return host instanceof Activity ? ((Activity) host).getWindow().getDecorView() : (View) host;
    }
}
