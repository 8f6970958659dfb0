/*
 * Shows the points-history list once its request answers. The progress dialog is dismissed on
 * every path. A true status puts res.response into a PointsHistoryAdapter on rcv_points_history,
 * and a false status or an error shows a toast.
 */
package app.callbacks

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PointsHistoryAdapter
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.PointsHistoryActivity
import com.alvavia.cashwin.Models.PointsHistoryRes

/**
 * Shows points history in rcv_points_history using PointsHistoryAdapter.
 */
class PointsHistoryCallback(val activity: PointsHistoryActivity) : ApiCallback {

    override fun onSuccess(statusCode: Int, `object`: Any?) {
        activity.progressDialog?.dismiss()
        val res = `object` as PointsHistoryRes
        val status = res.status!!
        if (status) {
            val history = res.response!!
            // If the activity's layout has no rcv_points_history view, the list is skipped with no
            // message. The view is looked up again for each of the next two steps.
            if ((activity.findViewById<RecyclerView>(ViewIds.rcv_points_history)) != null){
                activity.findViewById<RecyclerView>(ViewIds.rcv_points_history).layoutManager = LinearLayoutManager(activity)
                val adapter= PointsHistoryAdapter(activity, history)
                activity.findViewById<RecyclerView>(ViewIds.rcv_points_history).adapter = adapter
            }
        } else {
            Toast.makeText(activity, "empty", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(statusCode: Int, `object`: Any?) {
        activity.progressDialog?.dismiss()
        Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show()
    }

}
