package app.callbacks

import android.widget.Toast
import app.network.api.ApiCallback
import com.alvavia.cashwin.Models.UserResponse

/**
 * On success this only dismisses progress; all UI goes through owner.activity.
 */
class OtpResendLoginCallback(val owner: OtpLoginSuccessListener) : ApiCallback {

    override fun onSuccess(position: Int, obj: Any?) {
        val loginStatus = obj as UserResponse
        owner.activity.dismissProgress()
        // Only a missing status is an error; the response is not used further
        loginStatus.status!!
    }

    override fun onError(position: Int, obj: Any?) {
        owner.activity.dismissProgress()
        Toast.makeText(owner.activity.applicationContext, "Registration Failed", Toast.LENGTH_SHORT).show()
    }
}
