/*
 * Applies the reply of a user status lookup to ActivationActivity's screen. A true status puts the
 * form back into lookup mode: the check button is shown, the activation title, list, activate and
 * edit buttons are hidden, and the user ID field is editable again. A false status marks the user
 * InActive, shows the activate and edit buttons, locks the user ID field and stores the returned
 * user_id in activity.pendingAccountCode. Errors only dismiss the progress dialog and show a
 * toast.
 */
package app.callbacks

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.ActivationActivity
import com.alvavia.cashwin.Models.UserStatusResponse

class ActivationStatusCallback(val activity: ActivationActivity) : ApiCallback {
    override fun onSuccess(position: Int, obj: Any?) {
        activity.dismissProgressDialog()
        val status = obj as UserStatusResponse
        if (status.status!!) {
            Toast.makeText(activity.applicationContext, status.message.toString(), Toast.LENGTH_SHORT).show()
            activity.findViewById<TextView>(app.resources.ViewIds.tv_username).setText(status.name)
            
            // The status text stays blank when the message names an invalid user ID, account code
            // or ACW ID. Any other message with a true status makes it read Active.
            if (status.message.contains("Invalid User ID") || status.message.contains("Invalid Account Code") || status.message.contains("Invalid ACW ID")) {
                activity.findViewById<TextView>(app.resources.ViewIds.tv_status).text = ""
            } else {
                activity.findViewById<TextView>(app.resources.ViewIds.tv_status).text = "Active"
            }
            
            val tvTitleActivation = activity.findViewById<TextView>(app.resources.ViewIds.tv_title_activation)
            tvTitleActivation.setVisibility(View.GONE)
            
            val rcvActivation = activity.findViewById<RecyclerView>(app.resources.ViewIds.rcv_activation)
            rcvActivation.setVisibility(View.GONE)
            
            val btnActivate = activity.findViewById<Button>(app.resources.ViewIds.btn_activate)
            btnActivate.setVisibility(View.GONE)
            
            val btnCheck = activity.findViewById<Button>(app.resources.ViewIds.btn_check)
            btnCheck.setVisibility(View.VISIBLE)
            
            val btnEdit = activity.findViewById<Button>(app.resources.ViewIds.btn_edit)
            btnEdit.setVisibility(View.GONE)
            
            val edtUserID = activity.findViewById<EditText>(app.resources.ViewIds.edt_user_id)
            // Re-enabled so another ID can be checked, undoing the lock set in the false branch.
            edtUserID.setEnabled(true)
        } else {
            activity.findViewById<TextView>(app.resources.ViewIds.tv_username).setText(status.name)
            activity.findViewById<TextView>(app.resources.ViewIds.tv_status).setText("InActive")
            
            val btnActivate = activity.findViewById<Button>(app.resources.ViewIds.btn_activate)
            btnActivate.setVisibility(View.VISIBLE)
            
            val btnCheck = activity.findViewById<Button>(app.resources.ViewIds.btn_check)
            btnCheck.setVisibility(View.GONE)
            
            val btnEdit = activity.findViewById<Button>(app.resources.ViewIds.btn_edit)
            btnEdit.setVisibility(View.VISIBLE)
            
            val edtUserID = activity.findViewById<EditText>(app.resources.ViewIds.edt_user_id)
            edtUserID.setEnabled(false)
            
            // Saved while the user ID field is locked, so the stored code matches the ID that was
            // checked.
            activity.pendingAccountCode = status.user_id
        }
    }

    override fun onError(position: Int, obj: Any?) {
        activity.dismissProgressDialog()
        Toast.makeText(activity.applicationContext, "failed", Toast.LENGTH_SHORT).show()
    }
}
