/*
 * Populates the registration screen's state spinner from a StateDistrictResponse and links it to a
 * district spinner. A hint row goes to index 0 of the state list, and the names are copied into an
 * array for an adapter that disables and greys that row. Choosing a real state records its id on
 * the activity and builds a district list with its own hint row. It then installs a
 * HintSpinnerAdapter and a DistrictSpinnerListener on the district spinner and reveals its card.
 * Spinner positions equal list indices because each hint is inserted at 0 in both.
 */
package app.callbacks

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.RegisterActivity
import com.alvavia.cashwin.Models.District
import com.alvavia.cashwin.Models.StateDistrictModel
import com.alvavia.cashwin.Models.StateDistrictResponse

class StateLoadCallback(private val activity: RegisterActivity) :
    ApiCallback {

    override fun onSuccess(position: Int, item: Any?) {
        val stateDistrictResponse = item as StateDistrictResponse
        // The response list is changed in place, so the hint model is added to the response object
        // itself; with no states the spinner holds only the hint.
        val states = stateDistrictResponse.response!!
        states.add(
            0,
            StateDistrictModel(
                null,
                "Select Your State",
                null,
                null
            )
        )

        // Example: states A and B give stateArr [Select Your State, A, B], so spinner position 1
        // maps to states[1], which is A.
        var i = 0
        val stateArr = arrayOfNulls<String>(states.size)

        while (i < states.size) {
            stateArr[i] = states[i].state_name
            i++
        }
        val arrayAdapter: ArrayAdapter<String?> =
            object : ArrayAdapter<String?>(
                activity.applicationContext,
                android.R.layout.simple_list_item_1,
                stateArr
            ) {
                // Disabling position 0 keeps the hint from being chosen in the drop-down.
                override fun isEnabled(position: Int): Boolean {
                    return position != 0
                }

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val view = super.getDropDownView(position, convertView, parent)
                    val tv = view as TextView
                    tv.setTextColor(if (position == 0) Color.GRAY else Color.BLACK)
                    return view
                }

                // Same as HintSpinnerAdapter: only newly inflated views get black text, and a
                // non-null convertView is returned unchanged.
                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    var v = convertView
                    if (v == null) {
                        v = super.getView(position, convertView, parent)
                        val textView = v.findViewById<View>(android.R.id.text1) as TextView
                        textView.setTextColor(Color.BLACK)
                    }
                    return v!!
                }
            }
        // Drop-down rows use the same plain list layout as the closed spinner.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
        activity.findViewById<Spinner>(ViewIds.state_spinner).adapter = arrayAdapter
        activity.findViewById<Spinner>(ViewIds.state_spinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View,
                i: Int,
                id: Long
            ) {
                // A spinner reports its initial position 0 when first shown; skipping it keeps the
                // hint from being recorded as the selected state.
                if (i != 0) {
                    // states is the captured list that includes the hint, so i indexes it
                    // directly.
                    activity.selectedState = states[i].state_id
                    // Copy the districts so the hint entry is not added to the model again on every selection
                    val districts =
                        ArrayList<District>()
                    var index = 0
                    // distict_all!! requires the picked state to carry a district list; a missing
                    // one throws on selection.
                    while (index < states[i].distict_all!!.size) {
                        districts.add(states[i].distict_all!![index])
                        index++
                    }
                    districts.add(
                        0,
                        District(
                            null,
                            "Select Your District"
                        )
                    )
                    // Example: districts X and Y give [Select Your District, X, Y], matching the
                    // list handed to the listener below.
                    index = 0
                    val districtArr = arrayOfNulls<String>(districts.size)
                    while (index < districts.size) {
                        districtArr[index] = districts[index].distict_name
                        index++
                    }

                    val districtAdapter =
                        HintSpinnerAdapter(
                            activity,
                            districtArr,
                            activity.applicationContext,
                            android.R.layout.simple_list_item_1,
                            districtArr
                        )
                    districtAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
                    activity.findViewById<Spinner>(ViewIds.dist_spinner).adapter =
                        districtAdapter
                    // The listener receives the list that includes the hint row, so spinner
                    // positions index it without an offset.
                    activity.findViewById<Spinner>(ViewIds.dist_spinner).onItemSelectedListener =
                        DistrictSpinnerListener(
                            activity,
                            districts
                        )
                    // The district card is shown only after its spinner has an adapter and a
                    // listener.
                    activity.findViewById<CardView>(ViewIds.cv_dist).visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * A failed load is ignored and leaves both spinners unchanged.
     */
    override fun onError(position: Int, item: Any?) {}


}
