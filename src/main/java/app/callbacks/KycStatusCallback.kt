/*
 * Reflects the user's KYC state on the KYC screen from the status code in the reply. Code 0 shows
 * the scrollable form, 1 shows the pending note with "KYC Submitted", and 2 shows "KYC Verified"
 * with the check image. Views are only made visible, never hidden, so the layout's initial
 * visibility decides everything else. Any other code, a false status or a failed call changes
 * nothing.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.KYCActivity
import com.alvavia.cashwin.Models.CheckKYCResponse

class KycStatusCallback(private val activity: KYCActivity):ApiCallback {
    override fun onSuccess(i: Int, `object`: Any?) {
        val response = `object` as CheckKYCResponse
        if (response.status!!){
            // kyc_status is converted with toInt separately in each branch, and the branches are
            // tried in order 0, 1, 2.
            if (response.kyc_status!!.toInt()==0){
                activity.findViewById<NestedScrollView>(ViewIds.nested_scroll).visibility= View.VISIBLE
            }
            else if (response.kyc_status!!.toInt()==1){

                activity.findViewById<TextView>(ViewIds.tv_pending).visibility= View.VISIBLE
                activity.findViewById<TextView>(ViewIds.tv_kyc_status).text="KYC Submitted"
                activity.findViewById<TextView>(ViewIds.tv_kyc_status).visibility= View.VISIBLE
            }
            else if (response.kyc_status!!.toInt()==2){

                activity.findViewById<TextView>(ViewIds.tv_kyc_status).text="KYC Verified"
                activity.findViewById<TextView>(ViewIds.tv_kyc_status).visibility= View.VISIBLE
                activity.findViewById<ImageView>(ViewIds.img_check).visibility= View.VISIBLE
            }
        }
    }

    /**
     * A failed check leaves every view as the layout set it.
     */
    override fun onError(i: Int, `object`: Any?) {

    }

}
