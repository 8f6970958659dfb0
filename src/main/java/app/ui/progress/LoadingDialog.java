/*
 * Prepares a non-cancellable progress dialog on a transparent, undimmed window; dismiss() closes
 * it.
 */
package app.ui.progress;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import c.e.a.a.a.g.b;
import c.e.a.a.a.g.d;

import com.alvavia.cashwin.R;

public class LoadingDialog {

  public Dialog dialog;
  public ProgressBar progressBar;

  public LoadingDialog(Activity activity) {
    dialog = new Dialog(activity);
    dialog.setContentView(R.layout.progress_dialog);
    progressBar = (ProgressBar) dialog.findViewById(R.id.spin_kit);
    d firstDrawable = new d();
    progressBar.setIndeterminateDrawable(firstDrawable);
    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    dialog.getWindow().setDimAmount(0.0f);

    b secondDrawable = new b();
    // Replaces the indeterminate drawable set above, so this one is what the bar shows.
    progressBar.setIndeterminateDrawable(secondDrawable);
    // Back presses and outside taps cannot close it; only dismiss() can.
    dialog.setCancelable(false);
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
