/*
 * Handles the reply to creating a support ticket in SupportActivity. On success it clears the
 * description, restores the attachment placeholder image, empties activity.imagebase64, registers
 * the activity's click listeners again and reloads the ticket list. On failure it only shows the
 * server message.
 */
package app.callbacks

import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.SupportActivity
import com.alvavia.cashwin.Models.CreatTicketResponse
import com.alvavia.cashwin.R

class SupportCallback(val activity: SupportActivity) : ApiCallback {
    override fun onSuccess(position: Int, obj: Any?) {
        activity.dismissProgress()
        val creatTicketResponse = obj as CreatTicketResponse
        if (creatTicketResponse.status!!) {
            Toast.makeText(activity.applicationContext, "" + creatTicketResponse.message, Toast.LENGTH_SHORT).show()
            activity.findViewById<EditText>(ViewIds.edt_description).setText("")
            activity.findViewById<ImageView>(ViewIds.image_bg).setImageDrawable(activity.resources.getDrawable(R.drawable.attached))
            // Emptied so the next ticket starts without the previous attachment.
            activity.imagebase64 = ""
            activity.setClickListeners()
            // Reloaded last, after the form is reset.
            activity.loadTickets()
        } else {
            Toast.makeText(activity.applicationContext, "" + creatTicketResponse.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(position: Int, obj: Any?) {
        activity.dismissProgress()
        Toast.makeText(activity.applicationContext, "failed", Toast.LENGTH_SHORT).show()
    }
}
