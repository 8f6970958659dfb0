package app.cart

import android.widget.TextView
import android.widget.Toast
import app.network.api.ItemListener
import com.alvavia.cashwin.Models.UserResponse
import com.alvavia.cashwin.R

/**
 * Shows the reward balance on the cart screen. Loading is dismissed first in both outcomes, so it
 * never stays visible.
 */
class PointsCallback(private val fragment: CartFragment) : ItemListener{
    override fun onItemInserted(position: Int, item: Any?) {
        CartFragment.dismissLoading(fragment)
        val userData: UserResponse  = item as UserResponse;
        if(userData.status!!){
            // Skipped once the fragment's view is gone.
            if(fragment.view?.findViewById<TextView>(R.id.tv_acw_point)!=null){
                fragment.requireView().findViewById<TextView>(R.id.tv_acw_point).text = userData.response!!.reward_balance
            }
        }
    }

    override fun onItemRemoved(position: Int, item: Any?) {
        CartFragment.dismissLoading(fragment)
        Toast.makeText(fragment.context, "Failed", Toast.LENGTH_SHORT).show()
    }
}
