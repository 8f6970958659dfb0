/*
 * Shows the user's reward balance on CartFragment once the user reply comes back with a true
 * status. The loading dialog closes on both outcomes, and a failure also shows a toast.
 */
package app.cart

import android.widget.TextView
import android.widget.Toast
import app.network.api.ApiCallback
import com.alvavia.cashwin.Models.UserResponse
import com.alvavia.cashwin.R

class PointsCallback(private val fragment: CartFragment) : ApiCallback{
    override fun onSuccess(code: Int, body: Any?) {
        CartFragment.dismissLoading(fragment)
        val userData: UserResponse  = body as UserResponse;
        if(userData.status!!){
            // Skipped when the cart view has already been destroyed.
            if(fragment.view?.findViewById<TextView>(R.id.tv_acw_point)!=null){
                fragment.requireView().findViewById<TextView>(R.id.tv_acw_point).text = userData.response!!.reward_balance
            }
        }
    }

    override fun onError(code: Int, body: Any?) {
        CartFragment.dismissLoading(fragment)
        Toast.makeText(fragment.context, "Failed", Toast.LENGTH_SHORT).show()
    }
}
