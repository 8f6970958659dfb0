/*
 * Fills AccountFragment's reward balance, total commission and wallet balance from one user reply,
 * and closes the loading dialog on both outcomes.
 */
package app.cart

import android.widget.TextView
import android.widget.Toast
import app.network.api.ApiCallback
import com.alvavia.cashwin.Models.UserResponse
import com.alvavia.cashwin.R

/**
 * Handles the account balance lookup. onSuccess receives a UserResponse; onError means
 * the request failed.
 */
class WalletCallback(private val fragment: AccountFragment) : ApiCallback{
    override fun onSuccess(code: Int, body: Any?) {
        // The dialog is closed before the status check, so a false status leaves the dialog closed
        // and the three fields unchanged.
        fragment.loadingDialog?.dismiss()
        val userData: UserResponse  = body as UserResponse;

        if(userData.status!!){
            // Each field is checked on its own, so a layout that lacks one of these views still
            // gets the others. All three are skipped once the view is destroyed.
            if(fragment.view?.findViewById<TextView>(R.id.tv_acw_discount_points)!=null){
                fragment.requireView().findViewById<TextView>(R.id.tv_acw_discount_points).text = userData.response!!.reward_balance
            }
            if(fragment.view?.findViewById<TextView>(R.id.tv_total_commission)!=null){
                fragment.requireView().findViewById<TextView>(R.id.tv_total_commission).text = userData.response!!.total_commission
            }
            if(fragment.view?.findViewById<TextView>(R.id.tv_wallet_balance)!=null){
                fragment.requireView().findViewById<TextView>(R.id.tv_wallet_balance).text = userData.response!!.wallet_balance
            }
        }
    }

    override fun onError(code: Int, body: Any?) {
        fragment.loadingDialog?.dismiss()
        fragment.context?.let { Toast.makeText(it, "failed", Toast.LENGTH_SHORT).show() }
    }
}
