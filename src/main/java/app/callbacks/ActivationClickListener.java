/*
 * Opens the activation screen from the matrix screen on click and passes the current user's id
 * under the "account_code" extra. The user is read from the shared reference at click time, so the
 * id sent is whatever the reference holds then.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.alvavia.cashwin.Activity.ActivationActivity;
import com.alvavia.cashwin.Activity.MatrixActivity;
import com.alvavia.cashwin.Models.UserCrediential;

import kotlin.jvm.internal.Ref;

public final class ActivationClickListener implements View.OnClickListener {
    public final MatrixActivity activity;
    public final Ref.ObjectRef userRef;

    public ActivationClickListener(MatrixActivity matrixActivity, Ref.ObjectRef userRef) {
        this.activity = matrixActivity;
        this.userRef = userRef;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ActivationActivity.class);
        UserCrediential userCrediential = (UserCrediential) this.userRef.element;
        // If the reference is still empty, the extra is put with a null value instead of being
        // left out.
        intent.putExtra("account_code", userCrediential != null ? userCrediential.getUser_id() : null);
        this.activity.startActivity(intent);
    }
}
