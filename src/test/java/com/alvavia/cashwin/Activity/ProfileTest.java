/*
 * Drives the transaction PIN reset screen and the profile screen against the test backend for one
 * freshly registered member. setUp starts the backend, registers a member with no referrer and
 * saves it as the current user, so that each screen built later opens already logged in. The pin
 * helper calls the PIN model directly and blocks until its success callback delivers a reply.
 * Tests use it to request a reset OTP before opening UpdatePinActivity, and afterwards to check
 * which PIN the backend accepts. The issued OTP is read from Backend.LAST_OTP under the member's
 * account code, and the saved user is checked through the AccountsTest helpers.
 */
package com.alvavia.cashwin.Activity;

import static com.alvavia.cashwin.Activity.AccountsTest.opened;
import static com.alvavia.cashwin.Activity.AccountsTest.stored;
import static com.alvavia.cashwin.Activity.AccountsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.TestBackend;
import app.network.api.ApiCallback;
import app.resources.ViewIds;

import cashwin.backend.Backend;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.TransactionPinModel;
import com.alvavia.cashwin.Models.TransactionPinRequest;
import com.alvavia.cashwin.Models.TransactionPinResponse;
import com.alvavia.cashwin.Models.UserCrediential;

import common.util.Extensions;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J19 transaction PIN reset and J26 profile and logout, for a registered member. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * A new member is registered for every test; the screens are expected to show its user_id and
     * account_code.
     */
    private UserCrediential member;

    @Before
    public void setUp() throws Exception {
        // The backend has to be running before register, because registration goes through it.
        TestBackend.start();
        member = TestBackend.register(null);
        // Saving the member as the current user is what lets the screens below find it; the
        // profile tests check that the shown account code and mobile match this record.
        CurrentUser.Companion.save(member, RuntimeEnvironment.getApplication());
    }

    /** The reply to check_pin (reset: reset_pin) for the member, as the PIN sheet sends it. */
    private TransactionPinResponse pin(boolean reset, String pin) throws InterruptedException {
        // The pin may be null, as for a reset request, where only the member's id matters.
        TransactionPinRequest request = new TransactionPinRequest("YOUR_API_KEY", member.user_id, pin);
        // Holds the reply between the callback and the polling in waitFor below.
        AtomicReference<TransactionPinResponse> reply = new AtomicReference<>();
        ApiCallback listener = new ApiCallback() {
            @Override
            public void onSuccess(int position, Object item) {
                reply.set((TransactionPinResponse) item);
            }

            @Override
            public void onError(int position, Object item) {
            }
        };
        if (reset) new TransactionPinModel().resetTransaction(request, listener);
        else new TransactionPinModel().getTransaction(request, listener);
        // A false result from waitFor fails the test here, so callers never receive null.
        assertTrue(TestBackend.waitFor(() -> reply.get() != null));
        return reply.get();
    }

    private static void typePin(UpdatePinActivity a, String pin) {
        // The four single-digit boxes in screen order.
        int[] boxes = {ViewIds.ed_1, ViewIds.ed_2, ViewIds.ed_3, ViewIds.ed_4};
        // Digit i goes into box i, and boxes beyond the PIN's length are cleared to "". For
        // example, "567" fills three boxes and leaves the fourth empty.
        for (int i = 0; i < 4; i++) type(a, boxes[i], i < pin.length() ? pin.substring(i, i + 1) : "");
    }

    @Test
    public void pinResetWithTheOtpSetsTheNewPin() throws Exception {
        // The reset must be requested first so that the backend issues an OTP and records it in
        // LAST_OTP for this account code.
        assertTrue(pin(true, null).getStatus());
        UpdatePinActivity a = Robolectric.buildActivity(UpdatePinActivity.class).setup().get();
        // The screen prefills the account code from the stored member.
        assertEquals(member.account_code, ((EditText) a.findViewById(ViewIds.edt_account_code)).getText().toString());
        type(a, ViewIds.edt_otp, Backend.LAST_OTP.get(member.account_code));
        typePin(a, "5678");
        a.findViewById(ViewIds.btn_submit).performClick();
        // Finishing is the success signal; it is polled because the update travels through the
        // backend.
        assertTrue(TestBackend.waitFor(a::isFinishing));
        assertEquals("Transaction PIN Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(member.user_id, stored().user_id);
        // The new PIN passes check_pin and a different one is refused.
        assertTrue(pin(false, "5678").getStatus());
        assertFalse(pin(false, "1234").getStatus());
    }

    @Test
    public void pinResetChecksOtpAndAllFourBoxes() throws Exception {
        assertTrue(pin(true, null).getStatus());
        UpdatePinActivity a = Robolectric.buildActivity(UpdatePinActivity.class).setup().get();
        // With nothing typed, submit stops at the OTP check and sets an error on that field.
        a.findViewById(ViewIds.btn_submit).performClick();
        assertEquals("Enter Your OTP", ((EditText) a.findViewById(ViewIds.edt_otp)).getError().toString());
        String otp = Backend.LAST_OTP.get(member.account_code);
        // Picks an OTP certain to differ from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        type(a, ViewIds.edt_otp, otp.equals("000000") ? "111111" : "000000");
        typePin(a, "567");
        a.findViewById(ViewIds.btn_submit).performClick();
        // With only three boxes filled, the PIN check rejects the input before any request is
        // sent. The expected text matches the app's own spelling.
        assertEquals("Enter Your Trasilaton Pin", ShadowToast.getTextOfLatestToast());
        typePin(a, "5678");
        a.findViewById(ViewIds.btn_submit).performClick();
        // Only once all four boxes are filled does the request go out; the backend then rejects
        // the wrong OTP and the screen stays open.
        assertTrue(TestBackend.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
    }

    @Test
    public void profileShowsTheMemberAndSavesANewNameAndEmail() throws Exception {
        // The profile screen opens read-only, showing the stored member.
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        EditText name = a.findViewById(ViewIds.edt_username), email = a.findViewById(ViewIds.edt_email);
        assertEquals(member.account_code, ((EditText) a.findViewById(ViewIds.edt_account_code)).getText().toString());
        assertEquals(member.mobile, ((EditText) a.findViewById(ViewIds.edt_mobile)).getText().toString());
        assertEquals(member.name, name.getText().toString());
        assertFalse(name.isEnabled());
        // Tapping tv_profile switches to edit mode: it enables the fields and hides the logout
        // button.
        a.findViewById(ViewIds.tv_profile).performClick();
        assertTrue(name.isEnabled() && email.isEnabled());
        assertEquals(View.GONE, a.findViewById(ViewIds.lay_logout_btn).getVisibility());
        a.findViewById(ViewIds.btn_update_profile).performClick();
        assertEquals("Enter Your Name", ShadowToast.getTextOfLatestToast());
        // Cancel restores the shown name and locks the fields again.
        a.findViewById(ViewIds.btn_cancel).performClick();
        assertEquals(member.name, name.getText().toString());
        assertFalse(name.isEnabled());
        a.findViewById(ViewIds.tv_profile).performClick();
        name.setText("Ravi Kumar");
        // With a name but no e-mail, validation stops at the e-mail field.
        a.findViewById(ViewIds.btn_update_profile).performClick();
        assertEquals("Enter Your email", ShadowToast.getTextOfLatestToast());
        email.setText("ravi@example.com");
        a.findViewById(ViewIds.btn_update_profile).performClick();
        // After a successful update the screen finishes. The stored record then carries the new
        // name and e-mail but keeps the same user_id.
        assertTrue(TestBackend.waitFor(a::isFinishing));
        assertEquals("Profile Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi Kumar", stored().name);
        assertEquals("ravi@example.com", stored().email);
        assertEquals(member.user_id, stored().user_id);
    }

    @Test
    public void logoutAsksThenClearsUserAndCartAndOpensIntro() throws Exception {
        // Seeds a cart entry so the test can check that logout empties it.
        Extensions.savePref(RuntimeEnvironment.getApplication(), "cart_added_items", "[{\"product_id\":\"1\"}]");
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        a.findViewById(ViewIds.btn_logout).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancelling closes the dialog and leaves the stored user in place.
        ask.findViewById(ViewIds.tv_cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals(member.user_id, stored().user_id);
        a.findViewById(ViewIds.btn_logout).performClick();
        // Confirming opens the intro screen, clears the stored user to null and sets the cart
        // preference to "".
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_ok).performClick();
        assertEquals(IntroActivity.class.getName(), opened(a));
        assertNull(stored());
        assertEquals("", Extensions.readPref(RuntimeEnvironment.getApplication(), "cart_added_items"));
    }
}
