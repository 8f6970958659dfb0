/*
 * Shows the wallet balance on PaymentOptionsActivity after the balance request answers. The
 * progress dialog is dismissed on both paths. A true status writes the currency symbol and balance
 * into wallet_price and stores the balance in activity.selectedOption.
 */
package app.callbacks

import android.widget.TextView
import android.widget.Toast
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.PaymentOptionsActivity
import com.alvavia.cashwin.Models.UserResponse

class WalletBalanceCallback(val activity: PaymentOptionsActivity) : ApiCallback {

    override fun onSuccess(statusCode: Int, `object`: Any?) {
        activity.progressDialog?.dismiss()
        val response = `object` as UserResponse
        val status = response.status!!
        if (status) {
            // A null or non-numeric wallet_balance makes the conversion on the next line throw,
            // after this text has already been shown.
            activity.findViewById<TextView>(ViewIds.wallet_price).text = activity.currencySymbol + " "+ response.response!!.wallet_balance
            // A balance with paise, such as "12.50", is kept in whole rupees (12).
            activity.selectedOption = response.response!!.wallet_balance!!.toDouble().toInt()

        }
    }

    override fun onError(statusCode: Int, `object`: Any?) {
        activity.progressDialog?.dismiss()
       Toast.makeText(activity.applicationContext, "Failed", Toast.LENGTH_SHORT).show()
    }

}
