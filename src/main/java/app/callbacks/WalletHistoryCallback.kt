/*
 * Shows the wallet history on WalletActivity, using the same PointsHistoryRes reply type as the
 * points screen. A true status puts res.response into a WalletHistoryAdapter on
 * rcv_wallet_history. A false status toasts "No History", an error toasts "failed", and no
 * progress dialog is touched.
 */
package app.callbacks

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.WalletHistoryAdapter
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.WalletActivity
import com.alvavia.cashwin.Models.PointsHistoryRes

class WalletHistoryCallback(val activity: WalletActivity) : ApiCallback {
    override fun onSuccess(
        statusCode: Int,
        `object`: Any?
    ) {
        val res = `object` as PointsHistoryRes
        val status = res.status!!
        if (status) {

            // Without rcv_wallet_history in the layout the reply is dropped with no message.
            // res.response is read only when the view exists, so only then does a null list throw.
            if (activity.findViewById<RecyclerView>(ViewIds.rcv_wallet_history) != null) {
                val history = res.response!!
                activity.findViewById<RecyclerView>(ViewIds.rcv_wallet_history)!!
                    .setLayoutManager(LinearLayoutManager(activity))
                val adapter = WalletHistoryAdapter(activity, history)
                activity.findViewById<RecyclerView>(ViewIds.rcv_wallet_history)!!
                    .setAdapter(adapter)
            }
        } else {
            Toast.makeText(activity, "No History", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(statusCode: Int, `object`: Any?) {
        Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show()
    }

}
