/*
 * Shows product search results. On a true status, the returned list is written into the
 * productsRef holder, which is shared with the code that built this callback, so that code sees
 * the new list afterwards. A SearchProductAdapter is built over that list, kept on the activity
 * and attached to the results view. Tapping a product opens ProductDescriptionActivity with its
 * id.
 */
package app.callbacks

import android.content.Intent
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.SearchProductAdapter
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.ProductDescriptionActivity
import com.alvavia.cashwin.Activity.SearchActivity
import com.alvavia.cashwin.Models.ProductResponse
import com.alvavia.cashwin.Models.Products
import kotlin.jvm.internal.Ref

class SearchProductsCallback(
    private val searchActivity: SearchActivity,
    private val productsRef: Ref.ObjectRef<ArrayList<Products>>
) : ApiCallback {
    override fun onSuccess(position: Int, item: Any?) {
        searchActivity.progressDialog?.dismiss()

        val productResponse = item as ProductResponse

        if(productResponse.status!!) {
            // The holder's element is replaced, not its contents, so readers must go through
            // productsRef to see these results.
            productsRef.element = productResponse.response!!
            searchActivity.findViewById<RecyclerView>(ViewIds.rcv_all_products).layoutManager = LinearLayoutManager(searchActivity)
            searchActivity.productAdapter =
                SearchProductAdapter(searchActivity, productsRef.element, object:
                    app.adapter.SearchProductAdapter.SearchProductListener{
                    override fun onProductSelected(products: Products) {
                        val intent = Intent(searchActivity, ProductDescriptionActivity::class.java)
                        // Through the string concatenation, a null product_id is sent as the text
                        // "null".
                        intent.putExtra("Product_Id", "" + products.product_id)
                        searchActivity.startActivity(intent)
                    }
                })
            searchActivity.findViewById<RecyclerView>(ViewIds.rcv_all_products).adapter = searchActivity.productAdapter
        } else {
            Toast.makeText(searchActivity, "false", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Errors only dismiss the dialog; no message is shown and the results view is left as it was.
     */
    override fun onError(position: Int, item: Any?) {
        searchActivity.progressDialog?.dismiss()
    }
}
