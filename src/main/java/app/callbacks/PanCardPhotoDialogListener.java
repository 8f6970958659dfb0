/*
 * Responds to a tap by showing the camera, gallery or cancel dialog once
 * KYCActivity.checkPhotoPermission passes, or by calling requestPhotoPermission otherwise. The
 * dialog is kept in the activity's photoDialog field, where the PanCardPhotoOptionListener
 * instances attached to its three choices find and cancel it.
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

/**
 * Same photo dialog again, wired to PanCardPhotoOptionListener with request codes 0 and 1.
 */
public final class PanCardPhotoDialogListener implements View.OnClickListener {

    public final KYCActivity activity;

    public PanCardPhotoDialogListener(KYCActivity kycActivity) {
        this.activity = kycActivity;
    }

    @Override
    public final void onClick(View view) {
        // Without permission this tap only requests it; no dialog is built.
        if (KYCActivity.checkPhotoPermission(this.activity)) {
            CurrentUser.Companion.getCurrentUser(this.activity.getApplicationContext());
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            // The layout is inflated without a parent and handed to the builder through setView.
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.alert_photo, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.alert_photo, null)");
            TextView textView = (TextView) inflate.findViewById(R.id.tv_take_photo);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_gallery);
            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_cancel);
            builder.setView(inflate);
            // This must be assigned before any choice is clicked, since the option listeners read
            // the field only then. A repeat tap replaces it with the new dialog.
            this.activity.photoDialog = builder.create();
            // Options 0, 1 and 2 are camera, gallery and cancel, and must match
            // PanCardPhotoOptionListener.
            PanCardPhotoOptionListener cameraListener = new PanCardPhotoOptionListener(0, this);
            PanCardPhotoOptionListener galleryListener = new PanCardPhotoOptionListener(1, this);
            PanCardPhotoOptionListener cancelListener = new PanCardPhotoOptionListener(2, this);
            textView.setOnClickListener(cameraListener);
            textView2.setOnClickListener(galleryListener);
            textView3.setOnClickListener(cancelListener);
            // The dialog shown is the one in the field, so a choice cancels the instance on
            // screen.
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
