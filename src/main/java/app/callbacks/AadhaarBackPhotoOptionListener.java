/*
 * Carries out one choice from the photo dialog. Option 0 starts the camera with request code 4.
 * Option 1 starts the image picker over external images with request code 5. Option 2 only closes
 * the dialog. After launching, the camera and gallery branches cancel the activity's photoDialog,
 * which they reach through the stored dialog listener. Any other option value throws a
 * NullPointerException.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AadhaarBackPhotoOptionListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; only 0, 1 and 2 are handled.
     */
    public final int option;
    /**
     * Must be an AadhaarBackPhotoDialogListener, or every cast below fails with ClassCastException.
     */
    public final Object dialogListener;

    public AadhaarBackPhotoOptionListener(int i, Object obj) {
        this.option = i;
        this.dialogListener = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.option;
        if (i != 0) {
            if (i == 1) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((AadhaarBackPhotoDialogListener) this.dialogListener).activity.startActivityForResult(intent, 5);
                Dialog dialog = ((AadhaarBackPhotoDialogListener) this.dialogListener).activity.photoDialog;
                if (dialog != null) {
                    dialog.cancel();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else if (i == 2) {
                // Cancel reads the same shared field; a null photoDialog throws instead of being
                // ignored.
                Dialog dialog = ((AadhaarBackPhotoDialogListener) this.dialogListener).activity.photoDialog;
                if (dialog != null) {
                    dialog.cancel();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // throw null raises a NullPointerException for any option outside 0 to 2.
                throw null;
            }
        } else {
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            ((AadhaarBackPhotoDialogListener) this.dialogListener).activity.startActivityForResult(intent2, 4);
            Dialog dialog = ((AadhaarBackPhotoDialogListener) this.dialogListener).activity.photoDialog;
            if (dialog != null) {
                dialog.cancel();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
