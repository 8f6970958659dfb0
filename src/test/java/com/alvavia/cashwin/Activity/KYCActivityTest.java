/*
 * Tests the KYC screen against a backend started for each test: filling the form, adding three
 * photos from the camera or gallery, submitting, and reading the status on the next open. form
 * grants the camera permission, opens the screen and fills the name, PAN and Aadhaar fields. photo
 * taps a slot, chooses the source in the screen's dialog and returns a device-like result: a
 * bitmap in "data" for the camera, or a content Uri for the gallery. gallery registers the PNG
 * bytes with the shadow content resolver so the screen can open that Uri. Other tests cover the
 * order of checks, the wallet's redirect and the permission request.
 */
package com.alvavia.cashwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.TestBackend;
import app.resources.ViewIds;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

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
public class KYCActivityTest {

    /** A one-pixel PNG, the file a gallery would hand over. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private static KYCActivity open() throws Exception {
        KYCActivity kyc = Robolectric.buildActivity(KYCActivity.class).setup().get();
        // Waits until either the form or the status is shown; the result is not asserted here, and
        // callers check which one is visible.
        TestBackend.waitFor(() -> kyc.findViewById(ViewIds.nested_scroll).getVisibility() == View.VISIBLE
                || kyc.findViewById(ViewIds.tv_kyc_status).getVisibility() == View.VISIBLE);
        return kyc;
    }

    private static KYCActivity form(String pan) throws Exception {
        // The permission is granted before opening, so a photo tap shows the source dialog instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        KYCActivity kyc = open();
        // A visible form means the member has no KYC on record yet.
        assertEquals(View.VISIBLE, kyc.findViewById(ViewIds.nested_scroll).getVisibility());
        ((EditText) kyc.findViewById(ViewIds.edt_pan_name)).setText("Priya Shah");
        ((EditText) kyc.findViewById(ViewIds.edt_pan_card_number)).setText(pan);
        ((EditText) kyc.findViewById(ViewIds.edt_aadhar_number)).setText("123412341234");
        return kyc;
    }

    /** Taps a photo slot, picks camera or gallery in the dialog, and hands back the picture a device would. */
    private static void photo(KYCActivity kyc, int slot, boolean camera) throws Exception {
        kyc.findViewById(slot).performClick();
        Dialog dialog = kyc.photoDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(camera ? ViewIds.tv_take_photo : ViewIds.tv_gallery).performClick();
        // Picking a source closes the dialog before the other app would start.
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult started = shadowOf(kyc).getNextStartedActivityForResult();
        Intent reply = new Intent();
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
            // A camera result with no output Uri carries a thumbnail bitmap in "data", as built
            // here.
            reply.putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        } else {
            assertEquals(Intent.ACTION_PICK, started.intent.getAction());
            reply.setData(gallery(kyc));
        }
        // The result goes to the screen under the intent it started, as a finished camera or
        // gallery app would return it.
        shadowOf(kyc).receiveResult(started.intent, Activity.RESULT_OK, reply);
    }

    /** A picture as a gallery app hands it back: a content address that the resolver opens. */
    static Uri gallery(Activity activity) {
        // Each call gets a fresh Uri and stream, since a ByteArrayInputStream can be read only
        // once.
        Uri picked = Uri.parse("content://gallery.app/images/" + System.nanoTime());
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PNG));
        return picked;
    }

    private static String status(KYCActivity kyc) {
        return ((TextView) kyc.findViewById(ViewIds.tv_kyc_status)).getText().toString();
    }

    @Test
    public void submitsTheFormWithThreePhotosThenShowsSubmittedAndVerified() throws Exception {
        HomeActivityTest.member(null, "1");
        KYCActivity kyc = form("ABCDE1234F");
        photo(kyc, ViewIds.img_pancard, true);
        photo(kyc, ViewIds.img_aadhar_front, false);
        photo(kyc, ViewIds.img_aadhar_back, true);
        assertTrue(kyc.panCardImage != null && kyc.aadhaarFrontImage != null && kyc.aadhaarBackImage != null);
        kyc.findViewById(ViewIds.btn_submit).performClick();
        // The status text appears only after the submit reply, so it is waited for.
        assertTrue(TestBackend.waitFor(() -> "KYC Submitted".equals(status(kyc))));
        assertEquals(View.GONE, kyc.findViewById(ViewIds.nested_scroll).getVisibility());
        assertEquals(View.VISIBLE, kyc.findViewById(ViewIds.tv_pending).getVisibility());
        // The loader must be closed once the reply is shown.
        assertFalse(kyc.loadingDialog.dialog.isShowing());

        // The back office can't be had here: the backend verifies a submission on the next check.
        KYCActivity again = open();
        assertEquals("KYC Verified", status(again));
        assertEquals(View.VISIBLE, again.findViewById(ViewIds.img_check).getVisibility());
        assertEquals(View.GONE, again.findViewById(ViewIds.nested_scroll).getVisibility());
    }

    @Test
    public void theFormNamesWhatIsMissingAndShowsARefusal() throws Exception {
        HomeActivityTest.member(null, null);
        // "12345" passes the form checks but is refused by the backend at the end.
        KYCActivity kyc = form("12345");
        ((EditText) kyc.findViewById(ViewIds.edt_pan_name)).setText("");
        kyc.findViewById(ViewIds.btn_submit).performClick();
        assertEquals("Enter your full name as per PAN", ShadowToast.getTextOfLatestToast());
        ((EditText) kyc.findViewById(ViewIds.edt_pan_name)).setText("Arun Nair");
        kyc.findViewById(ViewIds.btn_submit).performClick();
        // Both Aadhaar front and PAN photos are missing, but the toast names the Aadhaar front, so
        // the image checks run in that order.
        assertEquals("Upload Your Aadhaar Front Image", ShadowToast.getTextOfLatestToast());
        photo(kyc, ViewIds.img_aadhar_front, true);
        photo(kyc, ViewIds.img_aadhar_back, false);
        kyc.findViewById(ViewIds.btn_submit).performClick();
        assertEquals("Upload Your Pancard Image", ShadowToast.getTextOfLatestToast());
        photo(kyc, ViewIds.img_pancard, false);
        kyc.findViewById(ViewIds.btn_submit).performClick();
        // The backend's refusal arrives as a toast and leaves the form open for a retry.
        assertTrue(TestBackend.waitFor(() -> "Invalid PAN Number".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, kyc.findViewById(ViewIds.nested_scroll).getVisibility());
        assertFalse(kyc.loadingDialog.dialog.isShowing());
    }

    @Test
    public void theWalletSendsAMemberWithoutKycHere() throws Exception {
        UserCrediential leader = HomeActivityTest.member(null, "1");
        // Each referral is activated under the leader's code; member saves each one as the current
        // user.
        for (int i = 0; i < 5; i++) HomeActivityTest.member(leader.getRefferal_code(), "2");
        // The leader is saved again, because the loop left the last referral stored as the current
        // user.
        CurrentUser.Companion.save(leader, RuntimeEnvironment.getApplication());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The withdraw button shows only after the wallet reply, so it is waited for.
        assertTrue(TestBackend.waitFor(() -> wallet.findViewById(ViewIds.withdraw).getVisibility() == View.VISIBLE));
        assertEquals("500", ((TextView) wallet.findViewById(ViewIds.tv_wallet_balance)).getText().toString());
        wallet.findViewById(ViewIds.withdraw).performClick();
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_kyc_message) != null));
        // OK in the KYC dialog starts the KYC screen.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_ok).performClick();
        assertEquals(KYCActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutCameraPermissionATapAsksForIt() throws Exception {
        HomeActivityTest.member(null, null);
        KYCActivity kyc = open();
        kyc.findViewById(ViewIds.img_pancard).performClick();
        // With no permission the source dialog is never created; the tap asks for the camera
        // permission instead.
        assertNull(kyc.photoDialog);
        assertEquals(Manifest.permission.CAMERA, shadowOf(kyc).getLastRequestedPermission().requestedPermissions[0]);
        // A device grants only what the manifest asks for.
        assertTrue(declared(kyc).contains(Manifest.permission.CAMERA));
    }

    static List<String> declared(Activity activity) throws Exception {
        // Reads the permissions the manifest declares, from the package info.
        return Arrays.asList(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }
}
