/*
 * Fills the product description screen once the product request returns. After the loading dialog
 * closes, a true status stores the products in the activity and takes the vendor from the first
 * one. It then updates the cart bar, gives the images to a pager when the layout has one, and
 * lists the products with cart controls. Adding an item goes through CartUtils under the
 * activity's vendor id and is followed by another cart bar update, while other cart changes call
 * the activity's static refresh. The activity's cartItems and vendorId are the state shared by
 * this callback, both adapters and the cart.
 */
package app.callbacks

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.ProductCartAdapter
import app.adapter.ProductImagePagerAdapter
import app.cart2.CartUtils
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.ProductDescriptionActivity
import com.alvavia.cashwin.Models.ProductResponse
import com.alvavia.cashwin.Models.Products

class ProductDescriptionCallback(private val activity: ProductDescriptionActivity):ApiCallback{

    override fun onSuccess(i: Int, `object`: Any?) {
        activity.loadingDialog?.dismiss()
        val response = `object` as ProductResponse
        if (response.status!!){

            // The returned list replaces the activity's items and is the same list both adapters
            // below receive; an empty list makes the index 0 lookup on the next line throw, as
            // does a null vendor_id.
            activity.cartItems=response.response!!
            // The product is filed under its own vendor, for the cart and the cart bar.
            activity.vendorId = activity.cartItems[0].vendor_id!!.toInt()
            // The cart bar is updated only after vendorId is set, before any list is built.
            activity.updateCart()
            val pagerAdapter= ProductImagePagerAdapter(activity, activity.cartItems)
            // findViewById is null when the inflated layout has no such view, so the
            // pager adapter is attached only when the view exists.
            if (activity.findViewById<ViewPager>(ViewIds.viewpager) != null) {
                activity.findViewById<ViewPager>(ViewIds.viewpager).adapter=pagerAdapter
            }
            if (response.status!!){
                activity.findViewById<RecyclerView>(ViewIds.rcv_product_description).layoutManager=LinearLayoutManager(activity)
                val cartAdapter = ProductCartAdapter(activity, activity.cartItems,
                    object : ProductCartAdapter.ProductCartListener {
                        override fun onCartChanged() {
                            ProductDescriptionActivity.refreshCart(activity)
                        }

                        override fun onAddToCart(products: Products?) {
                            // Each added product is stamped with the screen's vendor id as text so
                            // the cart files it under that vendor, e.g. vendorId 12 gives "12"; a
                            // null product throws here.
                            products!!.vendor_id = activity.vendorId.toString()

                            CartUtils.addToCart(activity.applicationContext,products, activity.vendorId.toString())
                            // The cart bar is refreshed after CartUtils has stored the item, so
                            // the bar includes it.
                            activity.updateCart()
                        }
                    })
                 activity.findViewById<RecyclerView>(ViewIds.rcv_product_description).adapter=cartAdapter
            }
        } else {
            Toast.makeText(activity, "empty", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(i: Int, `object`: Any?) {
        // On failure only the dialog closes; the screen keeps its earlier content.
        activity.loadingDialog?.dismiss()

    }

}
