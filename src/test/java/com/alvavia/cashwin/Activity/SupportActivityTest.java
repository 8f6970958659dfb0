/*
 * Drives the support screen under Robolectric against the local test backend, which is started
 * before each test. The tests pick a reason in the spinner, type a message, optionally attach a
 * gallery screenshot, submit, and then read the ticket list back row by row. After each round trip
 * the helpers wait on TestBackend.waitFor until the latest dialog is no longer showing, and only
 * then inspect the screen. The first test raises a ticket with a screenshot, raises one without,
 * and rebinds a recycled row. The second test checks the form's validation and the
 * storage-permission request that comes before the picker.
 */
package com.alvavia.cashwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.adapter.TicketAdapter;
import app.resources.ViewIds;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * True once the most recently shown dialog has been hidden, which these tests use as the sign
     * that a loading step has ended; it relies on the screen having shown a dialog.
     */
    private static boolean idle() {
        return !ShadowDialog.getLatestDialog().isShowing();
    }

    private static SupportActivity open() throws Exception {
        // setup() runs the activity through create, start and resume; the wait then lets the
        // initial ticket-history load finish before any test reads the list.
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(SupportActivityTest::idle));
        return support;
    }

    private static void ticket(SupportActivity support, int reason, String message) {
        ((Spinner) support.findViewById(ViewIds.spinner)).setSelection(reason);
        // Idling the main looper for 100 ms lets the spinner's selection callback run before the
        // message is set and submit is pressed; index 0 stands for no reason, as the second test's
        // toast shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) support.findViewById(ViewIds.edt_description)).setText(message);
        support.findViewById(ViewIds.btn_submit).performClick();
    }

    /** The text of one row of the ticket list (newest first), as the screen shows it. */
    private static String row(SupportActivity support, int position, int id) {
        RecyclerView list = support.findViewById(ViewIds.rv_ticket_history);
        // Robolectric gives the list no real layout pass, so it is measured and laid out at
        // 480x4000 to bind rows as children; getChildAt(position) matches the adapter position
        // only because every row these tests create fits from the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static int tickets(SupportActivity support) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) support.findViewById(ViewIds.rv_ticket_history)).getAdapter();
        // Returns -1 when no adapter is set yet, so an empty list (0) is distinguishable from a
        // list not yet loaded.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void raisesTicketsWithAndWithoutAScreenshotAndTheListReloads() throws Exception {
        HomeActivityTest.member(null, null);
        // With storage permission already granted, the screenshot button opens the picker directly
        // instead of first requesting permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SupportActivity support = open();
        assertEquals(0, tickets(support));

        // The button starts an ACTION_PICK for a result; feeding back RESULT_OK with a gallery Uri
        // attaches the screenshot as if the user had chosen it.
        support.findViewById(ViewIds.btn_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(support).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(support).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(KYCActivityTest.gallery(support)));
        // A second press while a screenshot is attached is refused with a toast rather than
        // reopening the picker.
        support.findViewById(ViewIds.btn_img).performClick();
        assertEquals("You can add one screenshot only", ShadowToast.getTextOfLatestToast());

        ticket(support, 3, "My wallet shows 0 after a commission");
        // Both conditions are needed: the list must have reloaded with the new ticket, and the
        // progress dialog must be closed.
        assertTrue(TestBackend.waitFor(() -> tickets(support) == 1 && idle()));
        assertEquals("Ticket Created Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) support.findViewById(ViewIds.edt_description)).getText().toString());
        assertEquals("Wallet balance error", row(support, 0, ViewIds.tittle));
        assertEquals("PENDING", row(support, 0, ViewIds.status));
        // The row's issue-type text holds the screenshot's URL; fetching it must return a JPEG,
        // whose first byte is 0xFF.
        HttpURLConnection shot = (HttpURLConnection) new URL(row(support, 0, ViewIds.issuse_type)).openConnection();
        assertEquals("image/jpeg", shot.getContentType()); // the screenshot's address, not its Base64
        assertEquals(0xFF, shot.getInputStream().read());

        // The form was reset: the next ticket goes without the earlier screenshot.
        ticket(support, 12, "The app closes on the orders tab");
        // Reason index 12 shows as "Others"; the list is newest first, so the new ticket is row 0
        // and the earlier one moves to row 1.
        assertTrue(TestBackend.waitFor(() -> tickets(support) == 2 && idle()));
        assertEquals("Others", row(support, 0, ViewIds.tittle));
        assertEquals("", row(support, 0, ViewIds.issuse_type));
        assertEquals("Wallet balance error", row(support, 1, ViewIds.tittle));

        // A row recycled for a ticket with another status loses the label it showed.
        RecyclerView list = support.findViewById(ViewIds.rv_ticket_history);
        TicketAdapter adapter = (TicketAdapter) list.getAdapter();
        // Gives the ticket at position 1 status "3", then binds the holder that currently shows
        // row 0 (labelled PENDING) to position 1; the label must come out empty, not keep
        // "PENDING".
        adapter.tickets.get(1).setStatus("3");
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(0);
        adapter.onBindViewHolder(recycled, 1);
        assertEquals("", ((TextView) recycled.itemView.findViewById(ViewIds.status)).getText().toString());
    }

    @Test
    public void theFormAsksForAReasonAndAMessageAndTheScreenshotForStorage() throws Exception {
        HomeActivityTest.member(null, null);
        SupportActivity support = open();
        ticket(support, 0, "Something is wrong");
        // Reason 0 is rejected with a toast before the message is even looked at.
        assertEquals("Please Enter Your Reason", ShadowToast.getTextOfLatestToast());
        ticket(support, 5, "");
        // With a valid reason, an empty message sets an error on the field instead of showing a
        // toast.
        assertEquals("Enter Your message", ((EditText) support.findViewById(ViewIds.edt_description)).getError().toString());
        // No newer dialog is showing, so neither invalid submit started a request.
        assertTrue(idle());

        support.findViewById(ViewIds.btn_img).performClick();
        // Without the permission granted, the button requests READ_EXTERNAL_STORAGE, and every
        // requested permission must appear in the list that KYCActivityTest.declared returns for
        // the screen.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(support).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(KYCActivityTest.declared(support).containsAll(
                Arrays.asList(shadowOf(support).getLastRequestedPermission().requestedPermissions)));
        // Calls the result handler with request code 200: a denial only toasts, while a grant goes
        // on to open the picker.
        support.onRequestPermissionsResult(200, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        support.onRequestPermissionsResult(200, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(support).getNextStartedActivityForResult().intent.getAction());
    }
}
