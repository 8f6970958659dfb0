package app.cart

import android.content.Intent
import android.widget.Toast
import app.network.api.ApiCallback
import common.util.Extensions
import com.alvavia.cashwin.Activity.HomeActivity
import com.alvavia.cashwin.Models.PlaceOrder

/**
 * Here `fragment` is the CartFragment itself, so `fragment.context` is its Android Context.
 */
class PlaceOrderCallback(private val fragment: CartFragment) : ApiCallback {
    override fun onSuccess(code: Int, body: Any?) {
        CartFragment.dismissLoading(fragment)
        val orderProductsResponse: PlaceOrder.OrderProductsResponse = body as PlaceOrder.OrderProductsResponse
        if(orderProductsResponse.status!!){
            Toast.makeText(fragment.context, orderProductsResponse.message.toString(), Toast.LENGTH_SHORT).show()
            // A successful order empties the saved cart entries before the app returns to
            // HomeActivity.
            Extensions.savePref(fragment.context, "cart_added_items", "")
            val intent = Intent(fragment.context, HomeActivity::class.java)
            fragment.startActivity(intent)
        }else{
            Toast.makeText(fragment.context, orderProductsResponse.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Failed calls and non-2xx replies reach this path. Server-side rejections are handled above and show
     * the server's message.
     */
    override fun onError(code: Int, body: Any?) {
        CartFragment.dismissLoading(fragment)
        Toast.makeText(fragment.context, "Network Failed", Toast.LENGTH_SHORT).show()
    }
}
