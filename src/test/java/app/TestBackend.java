package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.api.ItemListener;
import cashwin.backend.Backend;
import com.alvavia.cashwin.Models.ActivateMember;
import com.alvavia.cashwin.Models.ActivateMemberResponse;
import com.alvavia.cashwin.Models.ActivationMember;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.alvavia.cashwin.Models.UserResponse;

import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Test helper: the local backend (stubs/backend), started once per JVM with the app's two base
 * URLs pointed at it, new members made and activated through the app's own request classes, and
 * the wait for a request's reply.
 */
public final class TestBackend {

    /**
     * Starts the backend unless an earlier test class (maybe in another sandbox) or the command
     * line (-Dcashwin.api.url, -Dcashwin.payout.url: a backend started alone) gave the URLs. Retrofit 2.9
     * (and OkHttp 4) take the VM for Android only by java.vm.name; set before they load, replies
     * reach the app's callbacks on the main looper, as on a device.
     */
    public static synchronized void start() throws IOException {
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperty("cashwin.api.url") != null) return;
        String url = "http://127.0.0.1:" + Backend.start(0).port() + "/";
        System.setProperty("cashwin.payout.url", url);
        System.setProperty("cashwin.api.url", url + "index.php/Json/");
    }

    /** Registers a new member (unique mobile) under the given referral code, as the register screen does. */
    public static UserCrediential register(String referralCode) {
        UserCrediential u = new UserCrediential();
        u.apikey = "YOUR_API_KEY";
        u.name = "Test Member";
        u.country_code = "91";
        u.mobile = "9" + (100000000 + ThreadLocalRandom.current().nextInt(900000000));
        u.password = "secret1";
        u.transaction_pin = "1234";
        u.refferal_code = referralCode;
        Reply reply = new Reply();
        UserRegister.Companion.userRegister(u, reply);
        UserResponse r = reply.await();
        assertTrue(r.getMessage(), r.getStatus());
        r.getResponse().password = u.password;
        return r.getResponse();
    }

    /** Activates a member with a membership product, paid by card as Razorpay reports it to the app. */
    public static ActivateMemberResponse activate(String userId, String productId, String paymentId) {
        ActivateMember a = new ActivateMember();
        a.setApikey("YOUR_API_KEY");
        a.setUser_id(userId);
        a.setLeader_user_id("");
        a.setProduct_id(productId);
        a.setPayment_mode("card");
        a.setPayment_status(paymentId);
        Reply reply = new Reply();
        ActivationMember.Companion.activationmember(a, reply);
        return reply.await();
    }

    /** The current record of a member (balances), through user_details. */
    public static UserCrediential details(String userId) {
        UserCrediential u = new UserCrediential();
        u.apikey = "YOUR_API_KEY";
        u.user_id = userId;
        Reply reply = new Reply();
        UserRegister.Companion.userDetails(u, reply);
        return reply.<UserResponse>await().getResponse();
    }

    /** Keeps the reply given to an ItemListener; await() idles the main looper until it comes. */
    public static final class Reply implements ItemListener {
        private volatile Object body;
        private volatile int code;

        @Override
        public void onItemInserted(int position, Object model) {
            body = model;
            code = position;
        }

        @Override
        public void onItemRemoved(int position, Object model) {
            code = -position;
        }

        @SuppressWarnings("unchecked")
        public <T> T await() {
            long deadline = System.nanoTime() + 10_000_000_000L;
            while (code == 0 && System.nanoTime() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            assertTrue("reply code " + code, code >= 200 && code < 300 && body != null);
            return (T) body;
        }
    }
}
