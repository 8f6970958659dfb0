/*
 * Records the district picked in a registration spinner by writing its id into the register
 * activity's selectedDistrict field. The list must line up with the spinner's entries by position,
 * because the selected position indexes it directly. For example, position 2 stores the id of the
 * list's third element.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.alvavia.cashwin.Activity.RegisterActivity;
import com.alvavia.cashwin.Models.District;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DistrictSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final RegisterActivity activity;
    public final ArrayList districts;

    public DistrictSpinnerListener(RegisterActivity registerActivity, ArrayList arrayList) {
        this.activity = registerActivity;
        this.districts = arrayList;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    // Position 0 is the placeholder entry and is not stored.
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // A selection reported with a null row view throws, so nothing is recorded for it.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (position != 0) {
            this.activity.selectedDistrict = ((District) this.districts.get(position)).getDistict_id();
        }
    }
}
