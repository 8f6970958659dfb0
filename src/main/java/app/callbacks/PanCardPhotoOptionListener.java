/*
 * Carries out one photo-dialog choice. Option 0 starts the camera with request code 0, option 1
 * starts the external-images picker with request code 1, and option 2 only closes the dialog. Each
 * handled option then cancels the activity's photoDialog, reached through the stored dialog
 * listener. Any other option throws a NullPointerException.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PanCardPhotoOptionListener implements View.OnClickListener {

    /**
     * Chosen at construction; only 0, 1 and 2 lead to a handled branch.
     */
    public final int option;
    /**
     * Must be a PanCardPhotoDialogListener, or the casts below throw ClassCastException.
     */
    public final Object dialogListener;

    public PanCardPhotoOptionListener(int i, Object obj) {
        this.option = i;
        this.dialogListener = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.option;
        if (i != 0) {
            if (i == 1) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((PanCardPhotoDialogListener) this.dialogListener).activity.startActivityForResult(intent, 1);
                Dialog dialog = ((PanCardPhotoDialogListener) this.dialogListener).activity.photoDialog;
                if (dialog != null) {
                    dialog.cancel();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else if (i == 2) {
                // A null photoDialog throws a NullPointerException instead of being skipped.
                Dialog dialog = ((PanCardPhotoDialogListener) this.dialogListener).activity.photoDialog;
                if (dialog != null) {
                    dialog.cancel();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // throw null raises a NullPointerException for option values outside 0 to 2.
                throw null;
            }
        } else {
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            ((PanCardPhotoDialogListener) this.dialogListener).activity.startActivityForResult(intent2, 0);
            Dialog dialog = ((PanCardPhotoDialogListener) this.dialogListener).activity.photoDialog;
            if (dialog != null) {
                dialog.cancel();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
