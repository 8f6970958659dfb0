package com.alvavia.cashwin.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UpdateKYCRequest;
import com.alvavia.cashwin.Models.UpdateKYCResponseKt;
import com.alvavia.cashwin.Models.UserCrediential;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Members and screens for the wallet and rewards jobs (TestBackend makes the members; its state persists per JVM). */
final class Members {

    /** A member under no referrer with n hundred rupees in the wallet (10% of n Gold activations below it), active or not; logged in. */
    static UserCrediential withWallet(int hundreds, boolean active) {
        UserCrediential u = TestBackend.register(null);
        for (int i = 0; i < hundreds; i++) activate(TestBackend.register(u.refferal_code));
        if (active) activate(u);
        return login(u.user_id);
    }

    /** Activates a member with Gold (1000), paid as Razorpay would report it; 10% to its referrer. */
    static void activate(UserCrediential u) {
        TestBackend.activate(u.user_id, "2", "pay_test");
    }

    /** Submits KYC as the KYC screen does (the stand-in back office verifies it when next asked). */
    static void submitKyc(UserCrediential u) {
        UpdateKYCRequest k = new UpdateKYCRequest("YOUR_API_KEY", u.user_id, u.name, "ABCDE1234F", "123412341234", "cGFu", "ZnJvbnQ=", "YmFjaw==");
        TestBackend.Reply reply = new TestBackend.Reply();
        UpdateKYCResponseKt.updateKYC(k, reply);
        reply.await();
    }

    /** Stores the member's current record as the app does after login (with the e-mail given at registration). */
    static UserCrediential login(String userId) {
        UserCrediential u = TestBackend.details(userId);
        u.email = "member" + userId + "@mail.example";
        CurrentUser.Companion.save(u, RuntimeEnvironment.getApplication());
        return u;
    }

    static String started(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The amount Razorpay's checkout screen is started with; the SDK starts it from a fragment. */
    static String razorpayAmount(Activity from) throws Exception {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent checkout = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        return new JSONObject(checkout.getStringExtra("OPTIONS")).getString("amount");
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of view id in row pos of a list, once laid out as on a screen. */
    static String row(RecyclerView list, int pos, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }
}
