/*
 * Loads a vendor's products into the products screen and wires up searching. A true status with a
 * non-empty list fills the caller's reference and shows the products in a vertical list whose rows
 * add items to the cart under the activity's vendor id. It also sets up the search box, whose
 * query and close events filter that same adapter. Every other outcome ends at the "coming soon"
 * toast, and a false status also shows the empty-state view and hides the search box. The two
 * nested listener classes reach the adapter through a reference that is filled before they are
 * attached.
 */
package app.callbacks

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductListAdapter
import app.cart2.CartUtils
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.ProductActivity
import com.alvavia.cashwin.Models.ProductResponse
import com.alvavia.cashwin.Models.Products
import kotlin.jvm.internal.Ref

class ProductListCallback(private val activity: ProductActivity,
                           private val productsRef: Ref.ObjectRef<ArrayList<Products>>) : ApiCallback{

    override fun onSuccess(i: Int, `object`: Any?) {
        activity.progressDialog?.dismiss()
        val response = `object` as ProductResponse
        if (response.status!!){
            // A true status with a null or empty list skips this block and goes straight to the
            // toast below, without showing the empty-state view.
            if (response.response!=null &&response.response!!.size>0){
                productsRef.element = response.response!!

                activity.findViewById<RecyclerView>(ViewIds.rcv_products).layoutManager= LinearLayoutManager(activity)
                // Holding the adapter in a reference gives both search listeners one shared handle
                // to it.
                val adapterRef= Ref.ObjectRef<ProductListAdapter?>()
                adapterRef.element=ProductListAdapter(activity, productsRef.element, object: ProductListAdapter.CartListener{
                    override fun onProductClick(products: Products) {
                        // The vendor id is written onto the product before the cart stores it,
                        // e.g. vendorId 7 becomes "7".
                        products!!.vendor_id = activity.vendorId.toString()
                        CartUtils.addToCart(activity.applicationContext, products, activity.vendorId.toString())
                        // updateCartView runs after the item is stored, so the cart view includes
                        // it.
                        activity.updateCartView()
                    }

                    override fun onCartUpdated() {
                        ProductActivity.refreshCart(activity)
                    }
                })
                activity.findViewById<RecyclerView>(ViewIds.rcv_products).adapter=adapterRef.element
                // Setting isIconified to false expands the search box, and the clearFocus call
                // after it drops the focus that expanding requests.
                activity.findViewById<SearchView>(ViewIds.product_search).isIconified = false
                activity.findViewById<SearchView>(ViewIds.product_search).clearFocus()
                activity.findViewById<SearchView>(ViewIds.product_search).queryHint="Search Products"
                activity.findViewById<SearchView>(ViewIds.product_search).setOnQueryTextListener(ProductSearchListener(adapterRef))
                activity.findViewById<SearchView>(ViewIds.product_search).setOnCloseListener(ProductSearchCloseListener(adapterRef))
                // This return is the only way the success path avoids the "coming soon" toast.
                return
            }

        } else {
            activity.findViewById<View>(ViewIds.gif_empty).visibility= View.VISIBLE
            activity.findViewById<SearchView>(ViewIds.product_search).visibility= View.GONE
        }

        // Reached when the status is false or the list is null or empty.
        Toast.makeText(activity.applicationContext, "Products are coming soon", Toast.LENGTH_LONG).show()

    }

    override fun onError(i: Int, `object`: Any?) {
        activity.progressDialog?.dismiss()
        // The toast shows only the integer code passed to onError.
        Toast.makeText(activity.applicationContext,i.toString(), Toast.LENGTH_LONG).show()
    }

    /**
     * Filters the product list as the query text changes; returning false from submit lets
     * SearchView carry out its default submit handling.
     */
    class  ProductSearchListener(private val adapterRef: Ref.ObjectRef<ProductListAdapter?>) : SearchView.OnQueryTextListener{
        override fun onQueryTextSubmit(s: String): Boolean = false

        override fun onQueryTextChange(s: String): Boolean {
            adapterRef.element!!.filter.filter(s)
            return true
        }
    }

    /**
     * Closing the search box runs the filter with an empty query; returning true tells SearchView
     * the close was handled, so it skips its own clear-and-collapse.
     */
    class  ProductSearchCloseListener(private val adapterRef: Ref.ObjectRef<ProductListAdapter?>) : SearchView.OnCloseListener {

        override fun onClose(): Boolean {
            adapterRef.element!!.filter.filter("")
            return true
        }
    }
}
