/*
 * Shows the user's reward balance in tv_point_balance when the balance request answers with a true
 * status. A false status changes nothing and shows no message, a failed request shows a "failed"
 * toast, and no progress dialog is touched.
 */
package app.callbacks

import android.widget.TextView
import android.widget.Toast
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.PointsHistoryActivity
import com.alvavia.cashwin.Models.UserResponse

class PointsBalanceCallback(val activity: PointsHistoryActivity) : ApiCallback {

    override fun onSuccess(
        statusCode: Int,
        `object`: Any?
    ) {
        val response = `object` as UserResponse
        val status = response.status!!
        if (status) {
          (activity.findViewById<TextView>(ViewIds.tv_point_balance)).setText(response.response!!.reward_balance)
        }
    }
    override fun onError(statusCode: Int, `object`: Any?) {
        Toast.makeText(activity.applicationContext, "failed", Toast.LENGTH_SHORT).show()
    }

}
