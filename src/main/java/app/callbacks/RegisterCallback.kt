/*
 * Handles the registration reply through the activity held by RegisterTokenCallback. Both success
 * and failure close the progress dialog and enable the register button again. A true status saves
 * the returned user and opens the home screen. A false status toasts the server's message, and a
 * failed call toasts a fixed message.
 */
package app.callbacks

import android.content.Intent
import android.widget.Button
import android.widget.Toast
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.HomeActivity
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.UserResponse

class RegisterCallback(private val host: RegisterTokenCallback) :ApiCallback {
    override fun onSuccess(i: Int, `object`: Any?) {
        val response = `object` as UserResponse
        host.activity.progressDialog?.dismiss()
        // The button is enabled again in every outcome so the user can retry.
        host.activity.findViewById<Button>(ViewIds.btn_register).isEnabled = true
        if (response.status!!) {
            with(CurrentUser.Companion) { save(response.response,host.activity.applicationContext) }
            // The intent is built from the application context but started from the activity.
            val intent = Intent(host.activity.applicationContext, HomeActivity::class.java)
            host.activity. startActivity(intent)
        } else {
            // toString turns a null message into the text "null" rather than throwing.
            Toast.makeText(host.activity.applicationContext, response.message.toString(), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onError(i: Int, `object`: Any?) {
        host.activity.progressDialog?.dismiss()
        host.activity.findViewById<Button>(ViewIds.btn_register).isEnabled = true
        Toast.makeText(host.activity.applicationContext, "Registration Failed", Toast.LENGTH_SHORT)
            .show()
    }
}
