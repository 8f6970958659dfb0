/*
 * Responds to a tap in KYCActivity by offering camera, gallery or cancel in a dialog, but only
 * when checkPhotoPermission passes; otherwise it requests permission and returns. The dialog is
 * built from the alert_photo layout and stored in the activity's photoDialog field. The three
 * AadhaarBackPhotoOptionListener instances attached to its choices read that field to close it.
 * Each tap builds a new dialog and replaces the reference.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvavia.cashwin.Activity.KYCActivity;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.R;

import kotlin.jvm.internal.Intrinsics;

public final class AadhaarBackPhotoDialogListener implements View.OnClickListener {

    public final KYCActivity activity;

    public AadhaarBackPhotoDialogListener(KYCActivity kycActivity) {
        this.activity = kycActivity;
    }

    @Override
    public final void onClick(View view) {
        // On the no-permission path no dialog is built during this click.
        if (KYCActivity.checkPhotoPermission(this.activity)) {
            CurrentUser.Companion.getCurrentUser(this.activity.getApplicationContext());
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            // The null parent means the layout's root parameters are not applied until the dialog
            // attaches the view.
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.alert_photo, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.alert_photo, null)");
            TextView textView = (TextView) inflate.findViewById(R.id.tv_take_photo);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_gallery);
            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_cancel);
            builder.setView(inflate);
            // The field must be set before any choice is clicked, because the option listeners
            // cancel whatever photoDialog holds at click time.
            this.activity.photoDialog = builder.create();
            // Options 0, 1 and 2 are camera, gallery and cancel, and must match the branches in
            // AadhaarBackPhotoOptionListener.
            AadhaarBackPhotoOptionListener cameraListener = new AadhaarBackPhotoOptionListener(0, this);
            AadhaarBackPhotoOptionListener galleryListener = new AadhaarBackPhotoOptionListener(1, this);
            AadhaarBackPhotoOptionListener cancelListener = new AadhaarBackPhotoOptionListener(2, this);
            textView.setOnClickListener(cameraListener);
            textView2.setOnClickListener(galleryListener);
            textView3.setOnClickListener(cancelListener);
            // The dialog is shown through the same field the option listeners use, so a choice
            // always closes the dialog that is on screen.
            Dialog dialog = this.activity.photoDialog;
            if (dialog != null) {
                dialog.show();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            KYCActivity.requestPhotoPermission(this.activity);
        }
    }
}
