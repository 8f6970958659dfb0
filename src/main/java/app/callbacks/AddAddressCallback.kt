/*
 * Handles the reply to an add-address request on AddressActivity. Both paths first dismiss the
 * progress indicator. A toast then shows the server message or a fixed "error" text, and a true
 * status also reloads the address list through activity.loadAddresses().
 */
package app.callbacks

import android.widget.Toast
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.AddressActivity
import com.alvavia.cashwin.Models.AddAddressResponse

class AddAddressCallback(val activity: AddressActivity) :
    ApiCallback {
    override fun onSuccess(
        statusCode: Int,
        `object`: Any?
    ) {
        AddressActivity.dismissProgress(activity)
        val res = `object` as AddAddressResponse
        // A null status throws here, before any toast is shown.
        val status = res.status!!
        if (status) {
            Toast.makeText(activity, "" + res.message, Toast.LENGTH_SHORT).show()
            activity.loadAddresses()
        } else {
            Toast.makeText(activity, "" + res.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(statusCode: Int, `object`: Any?) {
        AddressActivity.dismissProgress(activity)
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show()
    }

}
