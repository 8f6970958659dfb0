/*
 * Reacts to the result of submitting KYC details. The loading dialog is dismissed on every
 * outcome. A true status swaps the form's scroll view for the pending and status labels. A false
 * status shows the server's message, and a transport error shows a fixed toast.
 */
package app.callbacks

import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.KYCActivity
import com.alvavia.cashwin.Models.UpdateKYCResponse

class KycSubmitCallback(private val kycActivity: KYCActivity) : ApiCallback {
    override fun onSuccess(position: Int, item: Any?) {
        kycActivity.loadingDialog?.dismiss()

        val updateKYCResponse = item as UpdateKYCResponse

        // status!! requires the reply to carry the flag; a missing one throws here.
        if(updateKYCResponse.status!!) {
            kycActivity.findViewById<NestedScrollView>(ViewIds.nested_scroll).visibility = View.GONE
            kycActivity.findViewById<TextView>(ViewIds.tv_pending).visibility = View.VISIBLE
            // The text is set before the label is made visible, so it is never shown with earlier
            // content.
            kycActivity.findViewById<TextView>(ViewIds.tv_kyc_status).text = "KYC Submitted"
            kycActivity.findViewById<TextView>(ViewIds.tv_kyc_status).visibility = View.VISIBLE
        } else {
            Toast.makeText(kycActivity.applicationContext, "" + updateKYCResponse.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(position: Int, item: Any?) {
        kycActivity.loadingDialog?.dismiss()
        Toast.makeText(kycActivity.applicationContext, "Failed", Toast.LENGTH_SHORT).show()
    }
}
