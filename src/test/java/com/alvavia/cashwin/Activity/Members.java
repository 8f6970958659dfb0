package com.alvavia.cashwin.Activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.network.api.ItemListener;

import com.alvavia.cashwin.Models.ActivateMember;
import com.alvavia.cashwin.Models.ActivationMember;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UpdateKYCRequest;
import com.alvavia.cashwin.Models.UpdateKYCResponseKt;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.alvavia.cashwin.Models.UserResponse;

import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Members made through the app's own request classes against the local backend (state persists per JVM). */
final class Members {
    private static int next = (int) (System.nanoTime() % 100000);

    /** Sends one request and returns its reply body (null on a failed call). */
    static Object send(Consumer<ItemListener> request) throws InterruptedException {
        Object[] reply = new Object[1];
        boolean[] done = new boolean[1];
        request.accept(new ItemListener() {
            @Override
            public void onItemInserted(int code, Object body) {
                reply[0] = body;
                done[0] = true;
            }

            @Override
            public void onItemRemoved(int code, Object body) {
                done[0] = true;
            }
        });
        TestBackend.waitFor(() -> done[0]);
        return reply[0];
    }

    /** Registers a member (PIN 1234) under the given referral code (or none). */
    static UserCrediential register(String name, String referralCode) throws InterruptedException {
        UserCrediential u = new UserCrediential();
        u.setApikey("YOUR_API_KEY");
        u.setName(name);
        u.setEmail(name.replace(' ', '.') + "@mail.example");
        u.setMobile("98" + String.format("%08d", next++));
        u.setPassword("secret");
        u.setTransaction_pin("1234");
        u.setRefferal_code(referralCode);
        return ((UserResponse) send(l -> UserRegister.Companion.userRegister(u, l))).getResponse();
    }

    /** Activates a member with a payment the test reports as made (product 2: 1000, 10% to the referrer). */
    static void activatePaid(UserCrediential u) throws InterruptedException {
        ActivateMember a = new ActivateMember();
        a.setApikey("YOUR_API_KEY");
        a.setUser_id(u.getUser_id());
        a.setLeader_user_id("");
        a.setProduct_id("2");
        a.setPayment_mode("card");
        a.setPayment_status("pay_test");
        send(l -> ActivationMember.Companion.activationmember(a, l));
        u.status = "1";
    }

    /** A member with the given wallet balance (in 100s, from Gold activations of direct referrals), active or not. */
    static UserCrediential withWallet(String name, int hundreds, boolean active) throws InterruptedException {
        UserCrediential u = register(name, null);
        for (int i = 0; i < hundreds; i++) activatePaid(register(name + " Friend" + i, u.getRefferal_code()));
        if (active) activatePaid(u);
        return login(u);
    }

    /** Submits KYC as the KYC screen does (the stand-in back office verifies it when next asked). */
    static void submitKyc(UserCrediential u) throws InterruptedException {
        UpdateKYCRequest k = new UpdateKYCRequest("YOUR_API_KEY", u.getUser_id(), u.getName(), "ABCDE1234F", "123412341234", "cGFu", "ZnJvbnQ=", "YmFjaw==");
        send(l -> UpdateKYCResponseKt.updateKYC(k, l));
    }

    /** The user's record as the backend has it now. */
    static UserCrediential details(UserCrediential u) throws InterruptedException {
        UserCrediential request = new UserCrediential();
        request.setApikey("YOUR_API_KEY");
        request.setUser_id(u.getUser_id());
        return ((UserResponse) send(l -> UserRegister.Companion.userDetails(request, l))).getResponse();
    }

    static String started(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName();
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

    /** The stored (logged-in) user, as the app keeps it. */
    static UserCrediential login(UserCrediential u) {
        CurrentUser.Companion.save(u, RuntimeEnvironment.getApplication());
        return u;
    }
}
