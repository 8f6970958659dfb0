package com.alvavia.cashwin.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.AadhaarBackPhotoDialogListener;
import app.callbacks.AadhaarFrontPhotoDialogListener;
import app.callbacks.PanCardPhotoDialogListener;
import app.callbacks.KycStatusCallback;
import app.callbacks.KycSubmitListener;
import app.resources.ViewIds;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.CheckKYCResponse;
import com.alvavia.cashwin.Models.CheckKYCResponseKt;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.R;

import java.io.ByteArrayOutputStream;

/**
 * KYC screen. check_kyc decides what shows: the form, "KYC Submitted" or "KYC Verified". The form
 * takes the PAN name and number, the Aadhaar number and three photos, and update_kyc sends it.
 */
public final class KYCActivity extends AppCompatActivity {
    public Dialog photoDialog;
    public LoadingDialog loadingDialog;
    // The photos as Base64 JPEG text, as update_kyc takes them; null until one is picked.
    public String panCardImage;
    public String aadhaarFrontImage;
    public String aadhaarBackImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // Each photo has its own dialog listener, whose request codes (camera, gallery) are 0/1 for
        // the PAN card, 2/3 for the Aadhaar front and 4/5 for the Aadhaar back.
        findCachedViewById(ViewIds.img_pancard).setOnClickListener(new PanCardPhotoDialogListener(this));
        findCachedViewById(ViewIds.img_aadhar_front).setOnClickListener(new AadhaarFrontPhotoDialogListener(this));
        findCachedViewById(ViewIds.img_aadhar_back).setOnClickListener(new AadhaarBackPhotoDialogListener(this));
        findCachedViewById(ViewIds.btn_submit).setOnClickListener(new KycSubmitListener(this));
        UserCrediential user = CurrentUser.Companion.getCurrentUser(getApplicationContext());
        CheckKYCResponse checkKYC = new CheckKYCResponse();
        checkKYC.setApikey("YOUR_API_KEY");
        checkKYC.setUser_id(user != null ? user.getUser_id() : null);
        CheckKYCResponseKt.checkKYC(checkKYC, new KycStatusCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        int photo = requestCode / 2;
        ImageView image = (ImageView) findCachedViewById(photo == 0 ? ViewIds.img_pancard : photo == 1 ? ViewIds.img_aadhar_front : ViewIds.img_aadhar_back);
        // Even codes come from the camera, which returns a thumbnail in the "data" extra; odd codes
        // from the gallery, which returns the picture's address.
        if (requestCode % 2 == 0) {
            image.setImageBitmap((Bitmap) data.getExtras().get("data"));
        } else {
            image.setImageURI(data.getData());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ((BitmapDrawable) image.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String encoded = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        if (photo == 0) {
            panCardImage = encoded;
        } else if (photo == 1) {
            aadhaarFrontImage = encoded;
        } else {
            aadhaarBackImage = encoded;
        }
    }

    public static boolean checkPhotoPermission(KYCActivity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPhotoPermission(KYCActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.CAMERA}, 100);
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }
}
