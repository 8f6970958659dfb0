package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.api.ApiCallback;

import cashwin.backend.Backend;

import com.alvavia.cashwin.Models.ActivateMember;
import com.alvavia.cashwin.Models.ActivateMemberResponse;
import com.alvavia.cashwin.Models.ActivationMember;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.alvavia.cashwin.Models.UserResponse;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Points the app at the local backend of stubs/ (one per JVM) and waits for its replies as a device would; makes and
 * activates members through the app's own request classes.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /** Call from each Robolectric test before the app makes a request. */
    public static void start() throws Exception {
        if (System.getProperty("cashwin.api.url") == null) {
            Backend backend = Backend.start(0);
            System.setProperty("cashwin.api.url", "http://127.0.0.1:" + backend.port() + "/index.php/Json/");
            System.setProperty("cashwin.payout.url", "http://127.0.0.1:" + backend.port() + "/");
            System.setProperty("cashwin.web.url", "http://127.0.0.1:" + backend.port() + "/");
        }
        // Retrofit hands its callbacks to the main thread, as on a device, only when it sees Android's VM.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public interface Step {
        void run() throws Exception;
    }

    /** Runs step while every request to the app's API gets a reply that isn't 2xx. */
    public static void whileApiFails(Step step) throws Exception {
        String api = System.getProperty("cashwin.api.url");
        System.setProperty("cashwin.api.url", api.replace("/Json/", "/Gone/"));
        try {
            step.run();
        } finally {
            System.setProperty("cashwin.api.url", api);
        }
    }

    /** Runs the main looper until done holds (10 s at most); true when it does. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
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

    /** Keeps the reply given to an ApiCallback; await() idles the main looper until it comes. */
    public static final class Reply implements ApiCallback {
        private volatile Object body;
        private volatile int code;

        @Override
        public void onSuccess(int position, Object model) {
            body = model;
            code = position;
        }

        @Override
        public void onError(int position, Object model) {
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
