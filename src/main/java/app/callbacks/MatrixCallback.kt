/*
 * Fills the matrix screen from a MatrixResponse. After the progress dialog is dismissed, a true
 * status sums the member count and the commission of every level row into two totals. The rows are
 * then listed through LevelCommissionAdapter in a vertical RecyclerView. A false status shows an
 * "empty" toast instead.
 */
package app.callbacks

import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.LevelCommissionAdapter
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.MatrixActivity
import com.alvavia.cashwin.Models.MatrixResponse

class MatrixCallback(private val activity: MatrixActivity) : ApiCallback {
    override fun onSuccess(position: Int, item: Any?) {
        // Totals start at zero, so an empty response list shows 0 members and 0 points.
        var totalMembers = 0
        var totalPoints = 0

        activity.progressDialog?.dismiss()

        val matrixResponse = item as MatrixResponse

        if(matrixResponse.status!!) {
            matrixResponse.response!!.forEach {
                // Example: rows with nos 2 and 3 and commission 10 and 5 give totals of 5 members
                // and 15 points; a null field throws through the !!.
                totalMembers += it.nos!!.toInt()
                totalPoints += it.commission!!.toInt()
            }
            activity.findViewById<TextView>(ViewIds.tv_total_members).text = totalMembers.toString()
            activity.findViewById<TextView>(ViewIds.tv_total_points).text = totalPoints.toString()

            val levelCommissionAdapter =
                LevelCommissionAdapter(activity.applicationContext, matrixResponse.response!!)
            activity.findViewById<RecyclerView>(ViewIds.rcv_matrix_commission).adapter =
                levelCommissionAdapter
            // Each successful reply installs a new adapter and layout manager, replacing any
            // earlier ones.
            activity.findViewById<RecyclerView>(ViewIds.rcv_matrix_commission).layoutManager =
                LinearLayoutManager(activity)
        } else {
            Toast.makeText(activity, "empty", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onError(position: Int, item: Any?) {
        activity.progressDialog?.dismiss()
        Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show()
    }
}
