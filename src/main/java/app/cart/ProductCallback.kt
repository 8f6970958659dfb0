/*
 * Handles the product reply for HomeFragment. On a true status it stores the product list in the
 * shared holder and binds it to a grid. Tapping a product opens ProductDescriptionActivity with
 * that product's id as a string. Neither outcome touches the loading dialog.
 */
package app.cart

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductAdapter
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.ProductDescriptionActivity
import com.alvavia.cashwin.Models.ProductResponse
import com.alvavia.cashwin.Models.Products
import com.alvavia.cashwin.R
import kotlin.jvm.internal.Ref

class ProductCallback(private val fragment: HomeFragment, val productHolder:Ref.ObjectRef<ArrayList<Products>> ) : ApiCallback{
    override fun onSuccess(code: Int, body: Any?) {
        val productResponse: ProductResponse = body as ProductResponse
        if(productResponse.status!!){
            // The list is written through the shared reference, so the caller sees it even when
            // the grid below cannot be bound because the view is gone.
            productHolder.element = productResponse.response!!
            if(fragment.view?.findViewById<RecyclerView>(R.id.rcv_home_products)!=null){
                // Two columns, so five products fill rows of 2, 2 and 1.
                fragment.requireView().findViewById<RecyclerView>(R.id.rcv_home_products).layoutManager = GridLayoutManager(fragment.context!!, 2)
                val productAdapter = ProductAdapter(fragment.context!!, productHolder.element, object : ProductAdapter.ProductClickListener{
                    override fun onProductClick(products: Products) {
                        val intent = Intent(fragment.context, ProductDescriptionActivity::class.java)
                        intent.putExtra("Product_Id","${products.product_id}")
                        fragment.startActivity(intent)
                    }

                })
                fragment.requireView().findViewById<RecyclerView>(R.id.rcv_home_products).adapter = productAdapter
            }
        }
    }

    override fun onError(code: Int, body: Any?) {

    }
}
