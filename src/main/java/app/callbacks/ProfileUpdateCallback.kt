/*
 * Completes a profile update. The loading dialog closes first. On a true status the edited name
 * and email are copied from the screen's fields into the caller's profile object, which is then
 * saved as the current user. A message toast follows and the screen finishes. A false status or a
 * failed call only shows a toast.
 */
package app.callbacks

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.ProfileActivity
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.UserCrediential
import com.alvavia.cashwin.Models.UserResponse
import kotlin.jvm.internal.Ref

class ProfileUpdateCallback(private val activity: ProfileActivity,
                            private val profileRef: Ref.ObjectRef<UserCrediential?>):ApiCallback{

    override fun onSuccess(i: Int, `object`: Any?) {
        activity.loadingDialog?.dismiss()
        val response = `object` as UserResponse
        if (response.status!!){
            // The new values are read back from the input fields, not from the response, so the
            // fields must still hold what was sent; a null profile skips both assignments and null
            // is passed to save.
            profileRef.element?.name=activity.findViewById<EditText>(ViewIds.edt_username).text.toString()
            profileRef.element?.email=activity.findViewById<EditText>(ViewIds.edt_email).text.toString()
            with(CurrentUser.Companion) { save(profileRef.element,activity.applicationContext) }
            Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
            // The layout is switched back to the logout button just before finish closes the
            // screen.
            activity.findViewById<LinearLayout>(ViewIds.lay_update_profile).visibility= View.GONE
            activity.findViewById<LinearLayout>(ViewIds.lay_logout_btn).visibility= View.VISIBLE


            activity.finish()
        }
        else{
            Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(i: Int, `object`: Any?) {
        activity.loadingDialog?.dismiss()
        Toast.makeText(activity,"Failed", Toast.LENGTH_SHORT).show()

    }

    }
