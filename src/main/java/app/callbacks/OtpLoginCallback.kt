/*
 * Finishes OTP login for OTPVerificationActivity. A true status saves the returned user through
 * CurrentUser and opens HomeActivity, a false status shows the server message, and an error shows
 * a generic toast. The progress indicator is dismissed first in every case.
 */
package app.callbacks

import android.content.Intent
import android.widget.Toast
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.HomeActivity
import com.alvavia.cashwin.Activity.OTPVerificationActivity
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.UserResponse

class OtpLoginCallback(val activity: OTPVerificationActivity) : ApiCallback {
    override fun onSuccess(position: Int, obj: Any?) {
        val loginStatus = obj as UserResponse
        activity.dismissProgress()
        if (loginStatus.status!!) {
            // Saved before HomeActivity starts, so the user is stored before the next screen
            // opens.
            with(CurrentUser.Companion) { save(loginStatus.response, activity.applicationContext) }
            var intent = Intent(activity.applicationContext, HomeActivity::class.java)
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity.applicationContext, loginStatus.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(position: Int, obj: Any?) {
        activity.dismissProgress()
        Toast.makeText(activity.applicationContext, "failed", Toast.LENGTH_SHORT).show()
    }
}
