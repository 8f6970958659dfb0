/*
 * Walks the account flows through their real screens under Robolectric: registration with state
 * and district pickers and a mobile confirmation dialog, login, forgot and reset password, and OTP
 * verification. Each test makes members through TestBackend, types into EditTexts found by
 * ViewIds, taps buttons, then waits on backend replies before checking the next started activity,
 * field errors, toasts and the user stored by CurrentUser. The OTP the backend sent is read from
 * Backend.LAST_OTP, keyed by account code, so a test can type the right code or a deliberately
 * wrong one.
 */
package com.alvavia.cashwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.TestBackend;
import app.resources.ViewIds;

import cashwin.backend.Backend;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;

import java.time.Duration;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J3 register, J4 login, J5 forgot/reset password, J6 OTP verification, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    @Before
    public void setUp() throws Exception {
        // Started before every test, as each screen here sends its form to the backend.
        TestBackend.start();
        // A spinner pick lays out and reports its row view, as on a device (Robolectric's shortcut passes none).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // Cleared after each test because system properties are JVM-wide; left set, the
        // real-spinner setting would carry into other test classes.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * setText goes through the EditText, so any text watchers the screen attached run as they
     * would for typing.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The screen the activity opens once the backend has replied (null if none within 10 s). */
    static String opened(Activity a) throws InterruptedException {
        // The wait result is ignored: if nothing starts in time, getNextStartedActivity returns
        // null and so does this helper; peek leaves the intent in place for get to consume.
        TestBackend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static UserCrediential stored() {
        // Reads back whatever the screens saved as the current user; null when nothing is stored,
        // as the failed-login test expects.
        return CurrentUser.Companion.getCurrentUser(RuntimeEnvironment.getApplication());
    }

    /**
     * The same password goes into both password fields so the form passes its match check; the
     * mobile number and referral code vary per test.
     */
    private static void fillRegisterForm(RegisterActivity a, String mobile, String referral) {
        type(a, ViewIds.edt_username, "Asha Nair");
        type(a, ViewIds.edt_mobile_number, mobile);
        type(a, ViewIds.edt_email, "asha@example.com");
        type(a, ViewIds.edt_password, "secret1");
        type(a, ViewIds.edt_confirm_password, "secret1");
        type(a, ViewIds.edt_1, "4");
        type(a, ViewIds.edt_2, "3");
        type(a, ViewIds.edt_3, "2");
        type(a, ViewIds.edt_4, "1");
        type(a, ViewIds.edt_referal_code, referral);
    }

    @Test
    public void registerPicksStateAndDistrictConfirmsTheMobileAndReachesHome() throws Exception {
        UserCrediential sponsor = TestBackend.register(null);
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Spinner states = a.findViewById(ViewIds.state_spinner);
        // States arrive with a backend reply and the adapter is set only then; row 0 is the
        // placeholder prompt.
        assertTrue(TestBackend.waitFor(() -> states.getAdapter() != null));
        assertEquals("Select Your State", states.getAdapter().getItem(0));
        // No install-referrer service here: the referral code stays as the user types it.
        assertEquals("", ((EditText) a.findViewById(ViewIds.edt_referal_code)).getText().toString());
        assertEquals("Tamil Nadu", states.getAdapter().getItem(2));
        // Picking a state loads its districts, after which the district card is shown and its
        // adapter holds four rows, with the prompt again at 0.
        states.setSelection(2);
        Spinner districts = a.findViewById(ViewIds.dist_spinner);
        assertTrue(TestBackend.waitFor(() -> districts.getAdapter() != null));
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.cv_dist).getVisibility());
        assertEquals(4, districts.getAdapter().getCount());
        assertEquals("Coimbatore", districts.getAdapter().getItem(2));
        districts.setSelection(2);
        // The district is stored from the spinner's selection callback, so the test waits for it
        // before filling the form; the wait result is not checked.
        TestBackend.waitFor(() -> a.selectedDistrict != null);
        // A fresh 10-digit number starting with 8, from 8100000000 to 8999999999 since nextInt
        // gives 0 to 899999999, so the backend does not refuse it as already registered.
        String mobile = "8" + (100000000 + ThreadLocalRandom.current().nextInt(900000000));
        fillRegisterForm(a, mobile, sponsor.refferal_code);
        ((CheckBox) a.findViewById(ViewIds.check_box_terms)).setChecked(true);
        a.findViewById(ViewIds.btn_register).performClick();
        // Register does not send at once; it first shows a dialog repeating the mobile number for
        // confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(mobile, ((TextView) confirm.findViewById(ViewIds.tv_mobile)).getText().toString());
        confirm.findViewById(ViewIds.btn_confirm).performClick();
        // Only confirming sends the registration; on success the screen opens HomeActivity and
        // stores the new member.
        assertEquals(HomeActivity.class.getName(), opened(a));
        UserCrediential u = stored();
        assertEquals(mobile, u.mobile);
        assertEquals("Asha Nair", u.name);
        // The stored district is the backend id of the chosen row, not its label.
        assertEquals("5", u.user_district); // Coimbatore's id
    }

    @Test
    public void registerFormChecksAndServerRefusal() throws Exception {
        UserCrediential taken = TestBackend.register(null);
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Spinner states = a.findViewById(ViewIds.state_spinner);
        assertTrue(TestBackend.waitFor(() -> states.getAdapter() != null));
        View register = a.findViewById(ViewIds.btn_register);
        // With an empty form the first check fails on the name and leaves the button enabled.
        register.performClick();
        assertEquals("Enter your name", ((EditText) a.findViewById(ViewIds.edt_username)).getError().toString());
        assertTrue(register.isEnabled());
        // Each later click fixes one field, so the errors below show the validation order: name,
        // mobile, confirm password, referral code, state, then terms.
        fillRegisterForm(a, "98765", "");
        register.performClick();
        // A 5-digit number fails the length check before anything reaches the backend.
        assertEquals("Incorrect mobile number", ((EditText) a.findViewById(ViewIds.edt_mobile_number)).getError().toString());
        // A number that is already registered passes the local checks and is refused only by the
        // server at the end.
        type(a, ViewIds.edt_mobile_number, taken.mobile);
        type(a, ViewIds.edt_confirm_password, "secret2");
        register.performClick();
        assertEquals("Password incorrect", ((EditText) a.findViewById(ViewIds.edt_confirm_password)).getError().toString());
        type(a, ViewIds.edt_confirm_password, "secret1");
        register.performClick();
        assertEquals("Enter Your Referral Code", ((EditText) a.findViewById(ViewIds.edt_referal_code)).getError().toString());
        type(a, ViewIds.edt_referal_code, taken.refferal_code);
        register.performClick();
        assertEquals("Select state", ShadowToast.getTextOfLatestToast());
        states.setSelection(1);
        Spinner districts = a.findViewById(ViewIds.dist_spinner);
        assertTrue(TestBackend.waitFor(() -> districts.getAdapter() != null));
        districts.setSelection(1);
        TestBackend.waitFor(() -> a.selectedDistrict != null);
        register.performClick();
        assertEquals("Read the terms and conditions", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(ViewIds.check_box_terms)).setChecked(true);
        register.performClick();
        // The button stays disabled while the confirmation dialog is up; Change number closes the
        // dialog and enables the button again.
        assertFalse(register.isEnabled());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(ViewIds.btn_change_number).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(register.isEnabled());
        register.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_confirm).performClick();
        // The server's refusal comes back as a toast, after which the button is usable again and
        // no screen has been started.
        assertTrue(TestBackend.waitFor(() -> "Mobile Number Already Registered".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(register.isEnabled());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheUserAndOpensHome() throws Exception {
        UserCrediential m = TestBackend.register(null);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Login takes the account code as the ACW ID, with secret1 as the password of members made
        // by TestBackend.register.
        type(a, ViewIds.edt_username, m.account_code);
        type(a, ViewIds.edt_password, "secret1");
        a.findViewById(ViewIds.btn_login).performClick();
        // Not yet verified: the server says so and the app lets the member in.
        assertEquals(HomeActivity.class.getName(), opened(a));
        // The stored member must match the registered one by both account code and user id.
        assertEquals(m.account_code, stored().account_code);
        assertEquals(m.user_id, stored().user_id);
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() throws Exception {
        UserCrediential m = TestBackend.register(null);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty fields are caught locally, username first, before any request.
        a.findViewById(ViewIds.btn_login).performClick();
        assertEquals("Enter your ACW ID", ((EditText) a.findViewById(ViewIds.edt_username)).getError().toString());
        type(a, ViewIds.edt_username, m.account_code);
        a.findViewById(ViewIds.btn_login).performClick();
        assertEquals("Enter your password", ((EditText) a.findViewById(ViewIds.edt_password)).getError().toString());
        type(a, ViewIds.edt_password, "wrong-pass");
        a.findViewById(ViewIds.btn_login).performClick();
        // A wrong password reaches the server, whose message is shown as a toast; nothing is
        // started and no user is stored.
        assertTrue(TestBackend.waitFor(() -> "Invalid ACW ID or Password".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(stored());
    }

    @Test
    public void forgotPasswordSendsAnOtpAndTheNewPasswordLogsIn() throws Exception {
        UserCrediential m = TestBackend.register(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, ViewIds.edt_username, m.account_code);
        // The forgot link takes the ACW ID already typed on the login screen and asks the backend
        // for an OTP before opening the reset screen.
        login.findViewById(ViewIds.tv_forgot_password).performClick();
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The reset screen is built from the intent the login screen started, so it arrives with
        // the account code filled in.
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        assertEquals(m.account_code, ((EditText) a.findViewById(ViewIds.edt_account_code)).getText().toString());
        // The OTP the backend just sent for this account is taken from LAST_OTP.
        type(a, ViewIds.edt_otp, Backend.LAST_OTP.get(m.account_code));
        type(a, ViewIds.edt_new_password, "newpass9");
        a.findViewById(ViewIds.btn_submit).performClick();
        assertEquals(HomeActivity.class.getName(), opened(a));
        assertEquals("Password Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(m.account_code, stored().account_code);
        // A fresh login with the new password shows the reset reached the backend.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, ViewIds.edt_username, m.account_code);
        type(again, ViewIds.edt_password, "newpass9");
        again.findViewById(ViewIds.btn_login).performClick();
        assertEquals(HomeActivity.class.getName(), opened(again));
    }

    @Test
    public void forgotPasswordErrors() throws Exception {
        UserCrediential m = TestBackend.register(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(ViewIds.tv_forgot_password).performClick();
        // With no ACW ID typed, the forgot link only sets an error on the username field.
        assertEquals("Enter Account Number", ((EditText) login.findViewById(ViewIds.edt_username)).getError().toString());
        type(login, ViewIds.edt_username, "ACW999999");
        login.findViewById(ViewIds.tv_forgot_password).performClick();
        assertTrue(TestBackend.waitFor(() -> "Invalid ACW ID".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
        Intent intent = new Intent().putExtra("account_code", m.account_code);
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        // The typed OTP differs from the one sent in every case: 111111 if the sent code is
        // 000000, otherwise 000000, also when nothing is recorded for the account.
        type(a, ViewIds.edt_otp, "000000".equals(Backend.LAST_OTP.get(m.account_code)) ? "111111" : "000000");
        type(a, ViewIds.edt_new_password, "newpass9");
        a.findViewById(ViewIds.btn_submit).performClick();
        assertTrue(TestBackend.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void otpScreenCountsDownResendsAndVerifies() throws Exception {
        UserCrediential m = TestBackend.register(null);
        // Registration already sent an OTP; it is kept to check that resend replaces it and that
        // the old code is then refused.
        String first = Backend.LAST_OTP.get(m.account_code);
        Intent intent = new Intent().putExtra("mobile_number", m.mobile).putExtra("password", "secret1")
                .putExtra("account_code", m.account_code);
        OTPVerificationActivity a = Robolectric.buildActivity(OTPVerificationActivity.class, intent).setup().get();
        TextView timer = a.findViewById(ViewIds.tv_timer), resend = a.findViewById(ViewIds.tv_resend);
        assertEquals(m.mobile, ((TextView) a.findViewById(ViewIds.tv_mobile_number)).getText().toString());
        // Advancing the paused main looper moves the countdown by clock time: after 30 seconds the
        // timer reads 01 : 29 and resend stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("01 : 29", timer.getText().toString());
        assertFalse(resend.isEnabled());
        // 91 more seconds, 121 in all, run the countdown out: resend becomes enabled and the timer
        // is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertTrue(resend.isEnabled());
        assertEquals(View.GONE, timer.getVisibility());
        // Resending shows the timer again and asks the backend for a new OTP, detected when
        // LAST_OTP changes.
        resend.performClick();
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertTrue(TestBackend.waitFor(() -> !first.equals(Backend.LAST_OTP.get(m.account_code))));
        a.findViewById(ViewIds.btn_verify).performClick();
        // An empty OTP is refused locally with a toast.
        assertEquals("Enter Your OTP", ShadowToast.getTextOfLatestToast());
        type(a, ViewIds.edt_otp, first);
        a.findViewById(ViewIds.btn_verify).performClick();
        assertTrue(TestBackend.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        // Only the newest OTP verifies; the screen then opens HomeActivity and stores the member.
        type(a, ViewIds.edt_otp, Backend.LAST_OTP.get(m.account_code));
        a.findViewById(ViewIds.btn_verify).performClick();
        assertEquals(HomeActivity.class.getName(), opened(a));
        assertEquals(m.account_code, stored().account_code);
    }
}
