/*
 * Records the reason picked in a SupportActivity spinner into the activity's title field, and
 * shows a toast asking for a reason when the selection is cleared.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alvavia.cashwin.Activity.SupportActivity;

public final class SupportReasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SupportActivity activity;
    public final String[] reasons;

    public SupportReasonSelectedListener(SupportActivity supportActivity, String[] reasons) {
        this.activity = supportActivity;
        this.reasons = reasons;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // reasons needs an entry for every adapter position, or the lookup throws
        // ArrayIndexOutOfBoundsException; position 0 is stored like any other.
        this.activity.title = this.reasons[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // The toast only prompts; title keeps its previous value.
        Toast.makeText(this.activity.getApplicationContext(), "Select Your Reason", Toast.LENGTH_SHORT).show();
    }
}
