/*
 * Handles the reply to an address-list request with the same steps as the add-address callback:
 * dismiss progress, toast the server message, and on a true status call activity.loadAddresses().
 * A failed request shows only "failed".
 */
package app.callbacks

import android.widget.Toast
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.AddressActivity
import com.alvavia.cashwin.Models.AllAddressResponse

class AllAddressCallback(val activity: AddressActivity) : ApiCallback {
    override fun onSuccess(
        statusCode: Int,
        `object`: Any?
    ) {
        AddressActivity.dismissProgress(activity)
        // Any object other than an AllAddressResponse throws ClassCastException.
        val res = `object` as AllAddressResponse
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
        Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show()
    }
}
