/*
 * Shows the inactive members returned by the server in a vertical list. On a true status the list
 * is stored in the caller's reference and handed to the adapter. The adapter's rows offer two
 * actions: tapping a member opens the activation screen with a flag and the member's id, and
 * tapping the mobile number opens the dialer with that number. A false status toasts "empty" and a
 * failed call toasts "failed"; no progress dialog is touched here.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.InactiveMemberAdapter
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.ActivationActivity
import com.alvavia.cashwin.Activity.InActiveMembersActivity
import com.alvavia.cashwin.Models.InactiveMemberModel
import com.alvavia.cashwin.Models.InactiveMemberResponse
import kotlin.jvm.internal.Ref

class InactiveMembersCallback(private val activity: InActiveMembersActivity,
                              private val membersRef: Ref.ObjectRef<ArrayList<InactiveMemberModel>>):ApiCallback{
    override fun onSuccess(i: Int, `object`: Any?) {
        val response = `object` as InactiveMemberResponse
        if (response.status!!){


            // The reference is filled before the adapter is built, so the adapter and the caller
            // hold the same list object.
            membersRef.element = response.response!!
            activity.findViewById<RecyclerView>(ViewIds.rcv_activate_members).layoutManager= LinearLayoutManager(activity)
            val adapter= InactiveMemberAdapter(activity, membersRef.element, object : InactiveMemberAdapter.InactiveMemberListener {
                override fun onMemberClick(model: InactiveMemberModel) {
                    val intent= Intent(activity, ActivationActivity::class.java)
                    // Both extras are strings: the flag is the text "1" and the user id is made
                    // text by concatenation.
                    intent.putExtra("active_string","1")
                    intent.putExtra("account_code", "" + model.user_id)
                    activity.startActivity(intent)
                }

                override fun onMemberMobileClick(model: InactiveMemberModel) {
                    // ACTION_DIAL only fills the dialer with the number and leaves placing the
                    // call to the user.
                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    dialIntent.data = Uri.parse("tel:" + model.mobile)
                    activity.startActivity(dialIntent)
                }
            })
           activity.findViewById<RecyclerView>(ViewIds.rcv_activate_members).adapter=adapter
        } else {
            Toast.makeText(activity, "empty", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(i: Int, `object`: Any?) {
        Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show()
    }
}
