/*
 * Handles the server's answer to a forgot-password request. The progress dialog is closed first in
 * every outcome. A true status saves the returned user as the current user, toasts the message and
 * opens the home screen. A false status or a failed call only shows a toast.
 */
package app.callbacks

import android.content.Intent
import android.widget.Toast
import com.alvavia.cashwin.Activity.ForgotPasswordActivity
import com.alvavia.cashwin.Activity.HomeActivity
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.UserResponse
import app.network.api.ApiCallback

class ForgotPasswordCallback(private val activity: ForgotPasswordActivity): ApiCallback{

    override fun onSuccess(i: Int, `object`: Any?) {
        activity.progressDialog?.dismiss()
        val response = `object` as UserResponse
        // A null status throws here rather than falling into the else branch.
        if (response.status!!){

            // The saved user comes from the response, not from anything entered on this screen.
            with(CurrentUser.Companion) { save(response.response,activity.applicationContext) }
            Toast.makeText(activity, "" + response.message, Toast.LENGTH_SHORT).show()
            val intent=Intent(activity,HomeActivity::class.java)
            activity.startActivity(intent)

        }else{
            Toast.makeText(activity, "" + response.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(i: Int, `object`: Any?) {
        activity.progressDialog?.dismiss()

        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show()
    }

    }
