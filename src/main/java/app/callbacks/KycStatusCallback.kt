package app.callbacks

import android.view.View
import app.network.api.ItemListener
import com.alvavia.cashwin.Activity.KYCActivity
import com.alvavia.cashwin.Models.CheckKYCResponse
import kotlinx.android.synthetic.main.activity_kyc.*

class KycStatusCallback(private val activity: KYCActivity):ItemListener {
    // kyc_status is read with toInt(). A status of 0 shows the form, 1 shows "KYC Submitted" and 2
    // shows "KYC Verified". Any other value, or a false status, changes nothing.
    override fun onItemInserted(i: Int, `object`: Any?) {
        val response = `object` as CheckKYCResponse
        if (response.status!!){
            if (response.kyc_status!!.toInt()==0){
                activity. nested_scroll.visibility= View.VISIBLE
            }
            else if (response.kyc_status!!.toInt()==1){

                activity. tv_pending.visibility= View.VISIBLE
                activity. tv_kyc_status.text="KYC Submitted"
                activity. tv_kyc_status.visibility= View.VISIBLE
            }
            else if (response.kyc_status!!.toInt()==2){

                activity. tv_kyc_status.text="KYC Verified"
                activity. tv_kyc_status.visibility= View.VISIBLE
                activity. img_check.visibility= View.VISIBLE
            }
        }
    }

    // Failures are ignored, so no KYC view is made visible.
    override fun onItemRemoved(i: Int, `object`: Any?) {

    }

}
