package app.cart

import android.content.Intent
import android.widget.Toast
import app.network.api.ItemListener
import common.util.Extensions
import com.alvavia.cashwin.Activity.HomeActivity
import com.alvavia.cashwin.Models.PlaceOrder

/**
 * Here `context` is the CartFragment itself, so `context.context` is its Android Context.
 */
class PlaceOrderCallback(private val context: CartFragment) : ItemListener {
    override fun onItemInserted(position: Int, item: Any?) {
        CartFragment.dismissLoading(context)
        val orderProductsResponse: PlaceOrder.OrderProductsResponse = item as PlaceOrder.OrderProductsResponse
        if(orderProductsResponse.status!!){
            Toast.makeText(context.context, orderProductsResponse.message.toString(), Toast.LENGTH_SHORT).show()
            // A successful order empties the saved cart entries before the app returns to
            // HomeActivity.
            Extensions.savePref(context.context, "cart_added_items", "")
            val intent = Intent(context.context, HomeActivity::class.java)
            context.startActivity(intent)
        }else{
            Toast.makeText(context.context, orderProductsResponse.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Failed calls and non-2xx replies reach this path. Server-side rejections are handled above and show
     * the server's message.
     */
    override fun onItemRemoved(position: Int, item: Any?) {
        CartFragment.dismissLoading(context)
        Toast.makeText(context.context, "Network Failed", Toast.LENGTH_SHORT).show()
    }
}
