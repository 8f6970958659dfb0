/*
 * Routes clicks from AddressActivity's views by an action code: 0 hides the address list and shows
 * the add form, 1 sends a back press, and 2 runs saveAddress.
 */
package com.alvavia.cashwin.Activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvavia.cashwin.R

class AddressClickListener(
    private val action: Int,
    private val activity: AddressActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The code is fixed when the listener is built, and any other code throws only when the
        // view is clicked.
        when (action) {
            0 -> {
                activity.findViewById<RecyclerView>(R.id.rcv_all_address).visibility =
                    View.GONE
                activity.findViewById<ConstraintLayout>(R.id.lay_add_address).visibility =
                    View.VISIBLE
            }

            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                AddressActivity.saveAddress(activity)
            }

            else ->
                throw NullPointerException()
        }
    }
}
