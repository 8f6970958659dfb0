/*
 * Handles the reply to a forgot-password request. Progress is dismissed on every outcome. A true
 * status opens ForgotPasswordActivity with the typed username. A false status or a failed call
 * shows a toast.
 */
package app.callbacks

import android.content.Intent
import android.widget.Toast

import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.ForgotPasswordActivity
import com.alvavia.cashwin.Activity.LoginActivity
import com.alvavia.cashwin.Models.UserResponse
import com.google.android.material.textfield.TextInputEditText

class ForgotPasswordRequestCallback(private val loginActivity: LoginActivity) : ApiCallback {
    override fun onSuccess(position: Int, item: Any?) {
        LoginActivity.dismissProgress(loginActivity)
        // The reply must be a UserResponse with a non-null status; the cast and the !! throw
        // otherwise.
        val userResponse = item as UserResponse
        if (userResponse.status!!) {
            val intent = Intent(loginActivity, ForgotPasswordActivity::class.java)
            // The username field is read when the reply arrives, not when the request was sent, so
            // edits made while waiting are what goes out as account_code.
            intent.putExtra("account_code", "" + loginActivity.findViewById<TextInputEditText>(ViewIds.edt_username).text.toString())
            loginActivity.startActivity(intent)
        } else {
            Toast.makeText(loginActivity, "" + userResponse.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(position: Int, item: Any?) {
        LoginActivity.dismissProgress(loginActivity)
        Toast.makeText(loginActivity, "failed", Toast.LENGTH_SHORT).show()
    }
}
