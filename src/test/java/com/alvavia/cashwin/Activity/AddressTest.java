package com.alvavia.cashwin.Activity;

import static app.cart.TestShop.member;
import static app.cart.TestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.resources.ViewIds;

import com.alvavia.cashwin.Models.CurrentUser;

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
        TestBackend.start();
        CurrentUser.Companion.save(member(null), RuntimeEnvironment.getApplication());
    }

    static AddressActivity open(String addressCode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("address_code", addressCode).putExtra("Total_Amount", "330");
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> !a.getProgressDialog().dialog.isShowing()
                && ((Spinner) a.findViewById(ViewIds.state_spinner1)).getAdapter() != null));
        return a;
    }

    static void type(AddressActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void select(AddressActivity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String save(AddressActivity a) throws Exception {
        ShadowToast.reset();
        a.findViewById(ViewIds.btn_save).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static String address(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(ViewIds.tv_address)).getText().toString();
    }

    @Test
    public void addListDeleteAndPickForCheckout() throws Exception {
        AddressActivity a = open("0");
        RecyclerView list = a.findViewById(ViewIds.rcv_all_address);
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.lay_add_address).getVisibility()); // none yet: the form
        for (String door : new String[] {"12", "7B"}) {
            a.findViewById(ViewIds.img_add_address).performClick();
            type(a, ViewIds.edt_door_no, door);
            type(a, ViewIds.edt_village, "Hilltop");
            type(a, ViewIds.edt_city, "Salem");
            select(a, ViewIds.state_spinner1, 1);
            select(a, ViewIds.dist_spinner1, 2);
            type(a, ViewIds.edt_pincode, "636001");
            assertEquals("Address Added Successfully", save(a));
        }
        String place = ", Hilltop, Salem, " + a.getDistrictId() + ", " + a.getStateId() + ", 636001";
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() == 2));
        assertEquals(View.GONE, a.findViewById(ViewIds.lay_add_address).getVisibility());
        assertEquals("12" + place, address(list, 0));

        ShadowToast.reset();
        list.getChildAt(0).findViewById(ViewIds.img_delete).performClick();
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() == 1));
        assertEquals("Address Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("7B" + place, address(list, 0));

        list.getChildAt(0).findViewById(ViewIds.lay_address_adapter).performClick();
        assertEquals(15, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("7B" + place, result.getStringExtra("user_address"));
        assertEquals("330", result.getStringExtra("Total_Amount"));
        assertTrue(a.isFinishing() && Integer.parseInt(result.getStringExtra("bill_address_id")) > 0);
    }

    @Test
    public void formChecksStopAtTheFirstMissingField() throws Exception {
        AddressActivity a = open("1");
        a.findViewById(ViewIds.img_add_address).performClick();
        a.findViewById(ViewIds.btn_save).performClick();
        assertEquals("Enter Door Number", ((EditText) a.findViewById(ViewIds.edt_door_no)).getError());
        type(a, ViewIds.edt_door_no, "3");
        type(a, ViewIds.edt_village, "Hilltop");
        a.findViewById(ViewIds.btn_save).performClick();
        assertEquals("Enter Your City", ((EditText) a.findViewById(ViewIds.edt_city)).getError());
        type(a, ViewIds.edt_city, "Salem");
        assertEquals("Select state", save(a));
        select(a, ViewIds.state_spinner1, 2);
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.lay_dist_spinner1).getVisibility());
        assertEquals("Select district", save(a));
        select(a, ViewIds.dist_spinner1, 1);
        a.findViewById(ViewIds.btn_save).performClick();
        assertEquals("Enter Your Pincode", ((EditText) a.findViewById(ViewIds.edt_pincode)).getError());
        type(a, ViewIds.edt_pincode, "600001");
        assertEquals("Address Added Successfully", save(a));

        RecyclerView list = a.findViewById(ViewIds.rcv_all_address);
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(ViewIds.lay_address_adapter).performClick(); // from the drawer: no pick
        assertFalse(a.isFinishing());
    }
}
