/*
 * Finishes a login request for the activity held by a LoginTokenCallback. Progress is dismissed
 * first. A true status, or a false status whose message is one of two verification notices, saves
 * the returned user through CurrentUser and opens HomeActivity. Any other false status shows the
 * server's message and stays on the login screen. Transport errors show a fixed toast.
 */
package app.callbacks

import android.content.Intent
import android.widget.Toast

import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.HomeActivity
import com.alvavia.cashwin.Activity.LoginActivity
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.UserResponse

class UserLoginCallback(private val loginHost: LoginTokenCallback) : ApiCallback {
    override fun onSuccess(position: Int, item: Any?) {
        val loginResponse = item as UserResponse
        LoginActivity.dismissProgress(loginHost.activity)
        val intent: Intent
        // status!! and, on the false path, message!! require the reply to carry these fields; a
        // missing one throws.
        if (loginResponse.status!!) {
            // The user is stored before HomeActivity is started, so the data is saved by the time
            // that screen launches.
            with(CurrentUser.Companion) { save(loginResponse.response, loginHost.activity.applicationContext) }
            intent = Intent(loginHost.activity.applicationContext, HomeActivity::class.java)
        } else {
            // Matching ignores case, so "must verify your account" also qualifies; any other
            // wording falls through to the toast.
            if (loginResponse.message!!.equals(
                    "Must Verify Your Account",
                    ignoreCase = true
                )
            ) {
                with(CurrentUser.Companion) { save(loginResponse.response, loginHost.activity.applicationContext) }
                intent = Intent(loginHost.activity.applicationContext, HomeActivity::class.java)
            } else if (loginResponse.message!!.equals(
                    "Must Verify OTP Verification",
                    ignoreCase = true
                )
            ) {
                with(CurrentUser.Companion) { save(loginResponse.response, loginHost.activity.applicationContext) }
                intent = Intent(loginHost.activity.applicationContext, HomeActivity::class.java)
            } else {
                Toast.makeText(
                    loginHost.activity.applicationContext,
                    "" + loginResponse.message,
                    Toast.LENGTH_SHORT
                ).show()
                // Returning here skips the startActivity below; every other branch assigns intent,
                // which Kotlin's definite assignment requires.
                return
            }
        }
        loginHost.activity.startActivity(intent)
    }

    override fun onError(position: Int, item: Any?) {
        LoginActivity.dismissProgress(loginHost.activity)
        Toast.makeText(
            loginHost.activity.applicationContext,
            "Registration Failed",
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
