/*
 * Handles every click on the activation screen, branching on the action code the activity supplied
 * and changing the activity's views and fields directly. Code 3 starts the status lookup by
 * account code. Code 4 puts the screen back into the state where a user id can be typed and
 * checked again.
 */
package com.alvavia.cashwin.Activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.callbacks.ActivationStatusCallback
import com.alvavia.cashwin.Models.UserStatusResponse
import com.alvavia.cashwin.Models.UserStatusResponseKt

/**
 * One instance per view: action picks the branch, and activity is the screen whose views and
 * fields change.
 */
class ActivationClickListener(val action: Int, val activity: ActivationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackPressed()
            1 -> {
                // Copies whatever pendingAccountCode holds at click time, null included, so the
                // next activation targets that account.
                activity.accountCode = activity.pendingAccountCode
                activity.findViewById<TextView>(ViewIds.tv_title_activation).visibility = View.VISIBLE
                activity.findViewById<RecyclerView>(ViewIds.rcv_activation).visibility = View.VISIBLE
            }
            // Opens HomeActivity without finishing this activity.
            2 -> {
                val intent = Intent(activity, HomeActivity::class.java)
                activity.startActivity(intent)

            }
            3 -> {
                var userIdField =   activity.findViewById<EditText>(ViewIds.edt_user_id)
                // An empty user id shows a field error and sends no request.
                if (TextUtils.isEmpty(userIdField.text.toString())) {
                    userIdField.error = "Please Enter Your User Id"
                    userIdField.requestFocus()
                } else {
                    activity.findViewById<TextView>(ViewIds.tv_title_activation).visibility = View.GONE
                    activity.findViewById<RecyclerView>(ViewIds.rcv_activation).visibility = View.GONE
                    // Show progress dialog
                    activity.showProgressDialog()
                    // The lookup is keyed on the typed text, and ActivationStatusCallback receives
                    // the activity. The list stays hidden meanwhile.
                    var userStatus = UserStatusResponse().apply {
                        apikey = "YOUR_API_KEY"
                        account_code = activity.findViewById<EditText>(ViewIds.edt_user_id).text.toString()
                    }
                    UserStatusResponseKt.getActiveMemberStatusfromaccountcode(userStatus, ActivationStatusCallback(activity))
                }
            }
            4 -> {
                // Undoes a finished check: the field becomes editable, check replaces edit, the
                // name and status are cleared, and activation stays hidden until another check.
                activity.findViewById<EditText>(ViewIds.edt_user_id).isEnabled = true
                activity.findViewById<Button>(ViewIds.btn_edit).visibility = View.GONE
                activity.findViewById<Button>(ViewIds.btn_check).visibility = View.VISIBLE
                activity.findViewById<TextView>(ViewIds.tv_username).text = ""
                activity.findViewById<TextView>(ViewIds.tv_status).text = ""
                activity.findViewById<Button>(ViewIds.btn_activate).visibility = View.GONE
                activity.findViewById<TextView>(ViewIds.tv_title_activation).visibility = View.GONE
                activity.findViewById<RecyclerView>(ViewIds.rcv_activation).visibility = View.GONE
                // Edit Button
            }
        }
    }

}
