/*
 * Reads the user's wallet balance from a user request and stores it, converted to an Int, in
 * activity.retryCount. ActivationCallback compares that value with the product price plus GST. A
 * false status leaves the old value in place.
 */
package app.callbacks

import android.widget.Toast
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.ActivationActivity
import com.alvavia.cashwin.Models.UserResponse

class ActivationWalletCallback(val activity: ActivationActivity) : ApiCallback {
    override fun onSuccess(position: Int, obj: Any?) {
        activity.dismissProgressDialog()
        val userResponse = obj as UserResponse
        if (userResponse.status!!) {
            activity.retryCount = userResponse.response!!.wallet_balance!!.toInt()
        }
    }

    override fun onError(position: Int, obj: Any?) {
        activity.dismissProgressDialog()
        Toast.makeText(activity.applicationContext, "Failed", Toast.LENGTH_SHORT).show()
    }
}
