/*
 * Handles the reply to a PIN update for UpdatePinActivity. On a true status it copies the returned
 * user's fields into a new UserCrediential, saves it as the current user and closes the activity.
 * The server message is shown as a toast whether or not the update succeeded.
 */
package app.callbacks

import android.widget.Toast
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.UpdatePinActivity
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.UpdatePinResponse
import com.alvavia.cashwin.Models.UserCrediential

class UpdatePinCallback(val activity: UpdatePinActivity) : ApiCallback {

    override fun onSuccess(position: Int, obj: Any?) {
        activity.progressDialog?.dismiss()
        val updatePinResponse = obj as UpdatePinResponse
        if (updatePinResponse.status!!) {
            val newUserResponse = updatePinResponse.response!!
            // Only these nine fields are copied; any other UserCrediential field keeps its
            // default.
            val userCredentials = UserCrediential()
            
            userCredentials.user_id = newUserResponse.user_id
            userCredentials.account_code = newUserResponse.account_code
            userCredentials.name = newUserResponse.name
            userCredentials.email = newUserResponse.email
            userCredentials.country_code = newUserResponse.country_code
            userCredentials.mobile = newUserResponse.mobile
            userCredentials.refferal_code = newUserResponse.refferal_code
            userCredentials.wallet_balance = newUserResponse.wallet_balance
            userCredentials.status = newUserResponse.status
            
            with(CurrentUser.Companion) { save(userCredentials, activity.applicationContext) }
            activity.finish()
        }
        // Runs for both outcomes, and after finish when the update succeeded.
        Toast.makeText(activity, updatePinResponse.message, Toast.LENGTH_SHORT).show()
    }

    override fun onError(position: Int, obj: Any?) {
        activity.progressDialog?.dismiss()
        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show()
    }
}
