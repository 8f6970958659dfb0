/*
 * Drives the address screen under Robolectric against a backend started for each test, with a
 * stored user from user(false, 0). open builds the screen with an address code and a total of 330.
 * It then waits until the progress dialog is down and the state spinner has an adapter, so later
 * steps see loaded states. fill and save are the shared steps: fill sets texts or spinner rows in
 * id/value order, and save clicks Save and returns the toast it caused. One test adds, lists,
 * deletes and picks an address; the other walks the form checks one field at a time.
 */
package com.alvavia.cashwin.Activity;

import static app.cart.TestShop.shown;
import static app.cart.TestShop.texts;
import static app.cart.TestShop.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.resources.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() throws Exception {
        // The backend is started before every test and a user is stored right after it; open and
        // every request the screen sends rely on both.
        TestBackend.start();
        user(false, 0);
    }

    /**
     * Returns only once the waited condition holds; if waitFor reports false, assertTrue fails the
     * test here instead of in a later step that reads empty spinners.
     */
    static AddressActivity open(String addressCode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("address_code", addressCode).putExtra("Total_Amount", "330");
        // setup() takes the activity through create, start and resume, so its first requests go
        // out during this call.
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> !a.getProgressDialog().dialog.isShowing()
                && ((Spinner) a.findViewById(ViewIds.state_spinner1)).getAdapter() != null));
        return a;
    }

    /** Types into fields or picks spinner rows: id, value pairs. */
    static void fill(AddressActivity a, Object... idValue) {
        // Pairs are read two at a time, so an odd count throws on idValue[i + 1]. Spinner values
        // must be Integer row positions and text values String, or the casts throw; fill(a,
        // edt_city, "Salem", state_spinner1, 1) types the city, then selects state row 1.
        for (int i = 0; i < idValue.length; i += 2) {
            Object view = a.findViewById((Integer) idValue[i]);
            if (view instanceof Spinner) {
                ((Spinner) view).setSelection((Integer) idValue[i + 1], false);
                // Spinner selection callbacks are posted to the main looper, so idling here lets
                // the state listener run before the next pair, which lets a later pair pick from
                // the district spinner it fills.
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                ((EditText) view).setText((String) idValue[i + 1]);
            }
        }
    }

    static String save(AddressActivity a) throws Exception {
        // Resetting first keeps an older toast from being returned; waitFor's result is ignored,
        // so with no new toast this returns null and the caller's assertEquals fails.
        ShadowToast.reset();
        a.findViewById(ViewIds.btn_save).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addListDeleteAndPickForCheckout() throws Exception {
        AddressActivity a = open("0");
        RecyclerView list = a.findViewById(ViewIds.rcv_all_address);
        // shown gives one sign per id, in order: here the list is hidden and the add form is
        // shown, since the user has no address yet.
        assertEquals("-+", shown(a, ViewIds.rcv_all_address, ViewIds.lay_add_address)); // none yet: the form
        for (String door : new String[] {"12", "7B"}) {
            // Each pass opens the form again and saves one address, so the two doors give two
            // rows.
            a.findViewById(ViewIds.img_add_address).performClick();
            fill(a, ViewIds.edt_door_no, door, ViewIds.edt_village, "Hilltop", ViewIds.edt_city, "Salem",
                    ViewIds.state_spinner1, 1, ViewIds.dist_spinner1, 2, ViewIds.edt_pincode, "636001");
            assertEquals("Address Added Successfully", save(a));
        }
        // The district and state parts come from the activity's own selected ids, so the expected
        // row text follows whatever spinner rows 2 and 1 hold instead of fixed values.
        String place = ", Hilltop, Salem, " + a.getDistrictId() + ", " + a.getStateId() + ", 636001";
        // Rows appear only after the backend's list reply, so the count is waited for rather than
        // read at once.
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() == 2));
        assertEquals("+-", shown(a, ViewIds.rcv_all_address, ViewIds.lay_add_address));
        // Row 0 holds door "12", the first one saved.
        assertEquals("12" + place, texts(list.getChildAt(0), ViewIds.tv_address));

        ShadowToast.reset();
        // Deleting row 0 must leave only the "7B" row, which the pick below relies on.
        list.getChildAt(0).findViewById(ViewIds.img_delete).performClick();
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() == 1));
        assertEquals("Address Deleted Successfully", ShadowToast.getTextOfLatestToast());

        // With the screen opened by code "0", a row click is treated as a pick: the activity sets
        // a result and finishes.
        list.getChildAt(0).findViewById(ViewIds.lay_address_adapter).performClick();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(15, shadowOf(a).getResultCode());
        // The picked row's text comes back as user_address, and Total_Amount is passed through
        // unchanged from the "330" that open put in.
        assertEquals("7B" + place + "|330", result.getStringExtra("user_address") + "|" + result.getStringExtra("Total_Amount"));
        // bill_address_id must parse as a positive integer; a non-numeric value throws and fails
        // the test.
        assertTrue(a.isFinishing() && Integer.parseInt(result.getStringExtra("bill_address_id")) > 0);
    }

    @Test
    public void formChecksStopAtTheFirstMissingField() throws Exception {
        AddressActivity a = open("1");
        a.findViewById(ViewIds.img_add_address).performClick();
        // Saving an empty form stops at the door number: only that field gets an error.
        a.findViewById(ViewIds.btn_save).performClick();
        assertEquals("Enter Door Number", ((EditText) a.findViewById(ViewIds.edt_door_no)).getError());
        // Village is filled with the door so that the next missing field is the city.
        fill(a, ViewIds.edt_door_no, "3", ViewIds.edt_village, "Hilltop");
        a.findViewById(ViewIds.btn_save).performClick();
        assertEquals("Enter Your City", ((EditText) a.findViewById(ViewIds.edt_city)).getError());
        fill(a, ViewIds.edt_city, "Salem");
        // The state check shows a toast instead of a field error, so save, which waits for a
        // toast, is used from here.
        assertEquals("Select state", save(a));
        fill(a, ViewIds.state_spinner1, 2);
        // Picking a state reveals the district spinner.
        assertEquals("+", shown(a, ViewIds.lay_dist_spinner1));
        int districts = ((Spinner) a.findViewById(ViewIds.dist_spinner1)).getAdapter().getCount();
        // Switching away and back to state 2 must leave the same district count; a list that grew
        // on each pick would fail the next assertion.
        fill(a, ViewIds.state_spinner1, 1);
        fill(a, ViewIds.state_spinner1, 2); // the same state again: one hint, as before
        assertEquals(districts, ((Spinner) a.findViewById(ViewIds.dist_spinner1)).getAdapter().getCount());
        // District row 0 is still selected, which counts as no district.
        assertEquals("Select district", save(a));
        fill(a, ViewIds.dist_spinner1, 1);
        // The pincode check sets a field error and shows no toast, so the button is clicked
        // directly; save would wait on a toast that never comes.
        a.findViewById(ViewIds.btn_save).performClick();
        assertEquals("Enter Your Pincode", ((EditText) a.findViewById(ViewIds.edt_pincode)).getError());
        fill(a, ViewIds.edt_pincode, "600001");
        assertEquals("Address Added Successfully", save(a));

        RecyclerView list = a.findViewById(ViewIds.rcv_all_address);
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(ViewIds.lay_address_adapter).performClick(); // opened from the drawer: no pick
        assertFalse(a.isFinishing());
    }
}
