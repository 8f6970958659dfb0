/*
 * Runs a two-step payout from WalletActivity. The first reply, a RazorPayoutResponse, is filled
 * with the user's id, mobile and the withdrawn amount, then sent on through
 * RazorPayoutModel.ACWWalletWithdraw. When that second call reports success,
 * RazorPayWebViewActivity opens with the payout's short_url. userRef is read only inside
 * onSuccess, so by then its element needs non-null user_id and mobile, or !! throws.
 */
package app.callbacks

import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.RazorPayWebViewActivity
import com.alvavia.cashwin.Activity.WalletActivity
import com.alvavia.cashwin.Models.RazorPayoutModel
import com.alvavia.cashwin.Models.RazorPayoutModel.ACWwithdrawResponse
import com.alvavia.cashwin.Models.RazorPayoutModel.RazorPayoutResponse
import com.alvavia.cashwin.Models.UserCrediential
import kotlin.jvm.internal.Ref

class RazorPayoutCallback(
    val activity: WalletActivity,
    val userRef: Ref.ObjectRef<UserCrediential>,
    val amount: Int
) : ApiCallback {
    override fun onSuccess(
        statusCode: Int,
        `object`: Any?
    ) {
        // The response is held in a Ref.ObjectRef so the nested callback below reads the same
        // object after the withdraw call answers.
        val payoutRef = Ref.ObjectRef<RazorPayoutResponse>()
        payoutRef.element = `object` as RazorPayoutResponse
        if (payoutRef.element != null) {
            WalletActivity.hideProgress(activity)
            payoutRef.element.apikey = "YOUR_API_KEY"
            payoutRef.element.user_id = userRef.element.user_id!!
            payoutRef.element.user_mobile = userRef.element.mobile!!
            payoutRef.element.wallet_deduct_amount = amount.toString()
            // razor_id takes the payout's own id so the withdraw request carries it.
            payoutRef.element.razor_id = payoutRef.element.id
            var razorPayoutModel = RazorPayoutModel()
            razorPayoutModel.ACWWalletWithdraw(
                payoutRef.element,
                object : ApiCallback {
                    override fun onSuccess(
                        statusCode: Int,
                        `object`: Any?
                    ) {
                        val withdrawResponse = `object` as ACWwithdrawResponse
                        // A false withdraw status does nothing: no toast and no navigation, and
                        // the progress was already hidden above.
                        if (withdrawResponse.status) {
                            Toast.makeText(
                                activity.applicationContext,
                                withdrawResponse.message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                            val intent =
                                Intent(activity, RazorPayWebViewActivity::class.java)
                            intent.putExtra("razor_pay_url", payoutRef.element.short_url)
                            activity.startActivity(intent)
                        }
                    }

                    // Errors from the withdraw step are only logged with their status code.
                    override fun onError(statusCode: Int, `object`: Any?) {
                        Log.d("RazorResponse Code", "-------------------->" + statusCode)
                    }
                })
        }
    }


    override fun onError(statusCode: Int, `object`: Any?) {

        WalletActivity.hideProgress(activity)
    }
}
