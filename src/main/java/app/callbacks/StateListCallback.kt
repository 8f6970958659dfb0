/*
 * Builds the two address spinners on AddressActivity from a state-and-district reply. onSuccess
 * puts a hint at the top of the state list and shows it in state_spinner1 through an adapter that
 * greys and disables row 0. Choosing a real state stores its name in activity.stateId and fills
 * dist_spinner1 with that state's districts behind the same kind of hint. It also attaches a
 * DistrictSelectedListener and makes lay_dist_spinner1 visible. The listener captures the states
 * list, so every later selection indexes into it.
 */
package app.callbacks

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.AddressActivity
import com.alvavia.cashwin.Models.District
import com.alvavia.cashwin.Models.StateDistrictModel
import com.alvavia.cashwin.Models.StateDistrictResponse

class StateListCallback(val activity: AddressActivity) : ApiCallback {
    override fun onSuccess(statusCode: Int, `object`: Any?) {
        val response = `object` as StateDistrictResponse
        val states = response.response!!
        val hint = StateDistrictModel(null, "Select Your State", null, null)
        // The hint goes in at index 0 so spinner positions equal states indexes. The response
        // list itself is changed.
        states.add(0, hint)
        // stateNames is sized after the insert, so 3 states give 4 entries with the hint at index
        // 0.
        val stateNames = arrayOfNulls<String>(states.size)
        for (i in states.indices) {
            stateNames[i] = states[i].state_name
        }
        val dataAdapter: ArrayAdapter<String?> = object : ArrayAdapter<String?>(
            activity.applicationContext,
            android.R.layout.simple_list_item_1,
            stateNames
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup,
            ): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                //set the color of first item in the drop down list to gray
                if (position == 0) {
                    view.setTextColor(Color.GRAY)
                } else {
                    // all other items are shown in black
                    view.setTextColor(Color.BLACK)
                }
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                var convertView = convertView
                if (convertView == null) {
                    var v = super.getView(position, convertView, parent)
                    convertView = v
                    val tv = v.findViewById<View>(android.R.id.text1) as TextView
                    tv.setTextColor(Color.BLACK)
                }
                return convertView!!
            }

            override fun isEnabled(position: Int): Boolean {
                // the first item is only a hint and cannot be selected
                return position != 0
            }
        }
        // Drop-down rows use the same simple list layout as the closed spinner.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
        activity.findViewById<Spinner>(ViewIds.state_spinner1).adapter = dataAdapter
        activity.findViewById<Spinner>(ViewIds.state_spinner1)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long,
            ) {
                // Position 0 is the disabled hint, so only real states build a district list. For
                // position 2 the chosen entry is states[2], the second state from the reply.
                if (position != 0) {
                    activity.stateId = states[position].state_name
                    // The districts are copied into a new ArrayList, so inserting the hint leaves
                    // the state's own distict_all list unchanged. A null distict_all throws.
                    val districts = ArrayList(states[position].distict_all!!)
                    // The hint at index 0 keeps district spinner positions equal to districts
                    // indexes for DistrictSelectedListener.
                    districts.add(0, District(null, "Select Your District"))
                    val districtNames = arrayOfNulls<String>(districts.size)
                    for (i in districtNames.indices) {
                        districtNames[i] = districts[i].distict_name
                    }
                    // districtNames fills both the ss parameter and objects. HintArrayAdapter
                    // shows the objects array with row 0 greyed and disabled.
                    val districtArrayAdapter: ArrayAdapter<String?> = HintArrayAdapter(
                        activity, districtNames, activity.applicationContext,
                        android.R.layout.simple_list_item_1, districtNames)

                    districtArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
                    (activity.findViewById<Spinner>(ViewIds.dist_spinner1)).adapter = districtArrayAdapter
                    (activity.findViewById<Spinner>(ViewIds.dist_spinner1)).onItemSelectedListener =
                        DistrictSelectedListener(activity, districts)
                    // The district row appears only after a real state is chosen. It stays visible
                    // on later choices, since nothing here hides it.
                    activity.findViewById<LinearLayout>(ViewIds.lay_dist_spinner1).setVisibility(View.VISIBLE)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * A failed state request leaves both spinners untouched and shows nothing.
     */
    override fun onError(statusCode: Int,`object`: Any?) {

    }

}
