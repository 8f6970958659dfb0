/*
 * Carries out one choice from the photo dialog. Option 0 starts the camera with request code 2,
 * option 1 starts the external-images picker with request code 3, and option 2 just closes the
 * dialog. Each branch then cancels the activity's photoDialog, found through the stored dialog
 * listener. An option outside 0 to 2 throws a NullPointerException.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AadhaarFrontPhotoOptionListener implements View.OnClickListener {

    /**
     * Fixed at construction; selects the branch taken on every click.
     */
    public final int option;
    /**
     * Must be an AadhaarFrontPhotoDialogListener, or the casts below throw ClassCastException.
     */
    public final Object dialogListener;

    public AadhaarFrontPhotoOptionListener(int i, Object obj) {
        this.option = i;
        this.dialogListener = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.option;
        if (i != 0) {
            if (i == 1) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((AadhaarFrontPhotoDialogListener) this.dialogListener).activity.startActivityForResult(intent, 3);
                Dialog dialog = ((AadhaarFrontPhotoDialogListener) this.dialogListener).activity.photoDialog;
                if (dialog != null) {
                    dialog.cancel();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else if (i == 2) {
                // Cancel only closes the shared dialog; a null photoDialog throws a
                // NullPointerException.
                Dialog dialog = ((AadhaarFrontPhotoDialogListener) this.dialogListener).activity.photoDialog;
                if (dialog != null) {
                    dialog.cancel();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // throw null raises a NullPointerException for unknown options.
                throw null;
            }
        } else {
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            ((AadhaarFrontPhotoDialogListener) this.dialogListener).activity.startActivityForResult(intent2, 2);
            Dialog dialog = ((AadhaarFrontPhotoDialogListener) this.dialogListener).activity.photoDialog;
            if (dialog != null) {
                dialog.cancel();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
