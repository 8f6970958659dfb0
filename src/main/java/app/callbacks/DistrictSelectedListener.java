/*
 * Reacts to an item selection in AddressActivity by passing the chosen District's
 * getDistict_name() value to setDistrictId.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.alvavia.cashwin.Activity.AddressActivity;
import com.alvavia.cashwin.Models.District;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DistrictSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AddressActivity activity;
    /**
     * Indexed directly by adapter position, so its order and length must match the adapter's
     * items.
     */
    public final ArrayList districts;

    public DistrictSelectedListener(AddressActivity addressActivity, ArrayList arrayList) {
        this.activity = addressActivity;
        this.districts = arrayList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // A selection reported with a null view fails the parameter check and throws.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (position != 0) {
            this.activity.setDistrictId(((District) this.districts.get(position)).getDistict_name());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
