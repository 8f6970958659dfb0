/*
 * Validates the KYC form and, once every field and image is present, sends it to the server. The
 * checks run in a fixed order: name, PAN number, Aadhaar number, then the Aadhaar front, Aadhaar
 * back and PAN card images. Only the first failure is reported, as a short toast. When all checks
 * pass, it shows a loading dialog stored on the activity, builds an UpdateKYCRequest from the
 * stored user and the form, and passes it to updateKYC with a KycSubmitCallback for the same
 * activity.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alvavia.cashwin.Activity.KYCActivity;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UpdateKYCRequest;
import com.alvavia.cashwin.Models.UpdateKYCResponseKt;
import com.alvavia.cashwin.Models.UserCrediential;

import app.resources.ViewIds;
import app.ui.progress.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class KycSubmitListener implements View.OnClickListener {
    public final KYCActivity activity;

    public KycSubmitListener(KYCActivity kycActivity) {
        this.activity = kycActivity;
    }

    // Validates the KYC form and submits it, or shows what is still missing.
    @Override
    public final void onClick(View view) {
        // Each failing branch only sets the context and the message, so one toast at the end
        // serves all six checks.
        Context applicationContext;
        String message;
        // Only an empty field fails. Text made only of spaces passes, because the length is
        // checked without trimming.
        if (((EditText) this.activity.findCachedViewById(ViewIds.edt_pan_name)).getText().toString().length() == 0) {
            ((EditText) this.activity.findCachedViewById(ViewIds.edt_pan_name)).requestFocus();
            applicationContext = this.activity.getApplicationContext();
            message = "Enter your full name as per PAN";
        } else if (((EditText) this.activity.findCachedViewById(ViewIds.edt_pan_card_number)).getText().toString().length() == 0) {
            ((EditText) this.activity.findCachedViewById(ViewIds.edt_pan_card_number)).requestFocus();
            applicationContext = this.activity.getApplicationContext();
            message = "Enter your PAN card number";
        } else if (((EditText) this.activity.findCachedViewById(ViewIds.edt_aadhar_number)).getText().toString().length() == 0) {
            ((EditText) this.activity.findCachedViewById(ViewIds.edt_aadhar_number)).requestFocus();
            applicationContext = this.activity.getApplicationContext();
            message = "Enter your Aadhaar number";
        } else if (this.activity.aadhaarFrontImage == null) {
            applicationContext = this.activity.getApplicationContext();
            message = "Upload Your Aadhaar Front Image";
        } else if (this.activity.aadhaarBackImage == null) {
            applicationContext = this.activity.getApplicationContext();
            message = "Upload Your Aadhaar Back Image";
        } else if (this.activity.panCardImage == null) {
            applicationContext = this.activity.getApplicationContext();
            message = "Upload Your Pancard Image";
        } else {
            // The dialog is stored on the activity, so it stays reachable after this method
            // returns.
            LoadingDialog loadingDialog = this.activity.loadingDialog = new LoadingDialog(this.activity);
            // Any error while showing the dialog is ignored, and the submission goes ahead anyway.
            try {
                loadingDialog.dialog.show();
            } catch (Exception unused) {
            }
            UserCrediential currentUser = CurrentUser.Companion.getCurrentUser(this.activity.getApplicationContext());
            // The request starts with all eight fields null, and each one is then filled by a
            // setter.
            UpdateKYCRequest updateKYCRequest = new UpdateKYCRequest(null, null, null, null, null, null, null, null, 255, null);
            updateKYCRequest.setApikey("YOUR_API_KEY");
            // The request is sent only when a user is stored. Otherwise the loading dialog stays
            // on screen and a NullPointerException is thrown.
            if (currentUser != null) {
                updateKYCRequest.setUser_id(currentUser.getUser_id());
                EditText panNameText = (EditText) this.activity.findCachedViewById(ViewIds.edt_pan_name);
                Intrinsics.checkNotNullExpressionValue(panNameText, "edt_pan_name");
                updateKYCRequest.setName(panNameText.getText().toString());
                EditText panNumberText = (EditText) this.activity.findCachedViewById(ViewIds.edt_pan_card_number);
                Intrinsics.checkNotNullExpressionValue(panNumberText, "edt_pan_card_number");
                updateKYCRequest.setPan_no(panNumberText.getText().toString());
                EditText aadhaarNumberText = (EditText) this.activity.findCachedViewById(ViewIds.edt_aadhar_number);
                Intrinsics.checkNotNullExpressionValue(aadhaarNumberText, "edt_aadhar_number");
                updateKYCRequest.setAadhaar_no(aadhaarNumberText.getText().toString());
                updateKYCRequest.setAadhaar_front(this.activity.aadhaarFrontImage);
                updateKYCRequest.setAadhaar_back(this.activity.aadhaarBackImage);
                updateKYCRequest.setPan_card(this.activity.panCardImage);
                UpdateKYCResponseKt.updateKYC(updateKYCRequest, new KycSubmitCallback(this.activity));
                // Returning here skips the toast, which is only for validation failures.
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
    }
}
