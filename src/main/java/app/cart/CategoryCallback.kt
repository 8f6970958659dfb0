/*
 * Handles the category reply for HomeFragment. The loading dialog closes on both outcomes. On a
 * true status the list is stored in the shared holder and bound to the shop-by-category grid, and
 * tapping a category opens VendorActivity with that category's id.
 */
package app.cart

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.VendorActivity
import com.alvavia.cashwin.Models.CategoryModel
import com.alvavia.cashwin.Models.CategoryResponse
import com.alvavia.cashwin.R
import kotlin.jvm.internal.Ref

/**
 * The holder is shared with the caller, so assigning element here hands the caller the fetched
 * list.
 */
class CategoryCallback(private val fragment: HomeFragment, val categoryHolder:Ref.ObjectRef<ArrayList<CategoryModel>> ) : ApiCallback{
    override fun onSuccess(code: Int, body: Any?) {
        val categoryResponse: CategoryResponse = body as CategoryResponse
        fragment.loadingDialog?.dismiss()
        if(categoryResponse.status!!){
            categoryHolder.element = categoryResponse.response!!
            // If the view was destroyed before the reply arrived, the list is still stored but
            // nothing is bound.
            if(fragment.view?.findViewById<RecyclerView>(R.id.rcv_shop_by_category)!=null){
                // Three columns, so seven categories form rows of 3, 3 and 1.
                fragment.requireView().findViewById<RecyclerView>(R.id.rcv_shop_by_category).layoutManager = GridLayoutManager(fragment.context!!, 3)
                val categoryAdapter = CategoryAdapter(fragment.context!!, categoryHolder.element, object : CategoryAdapter.CategoryClickListener{
                    override fun onCategoryClick(model: CategoryModel) {
                        val intent = Intent(fragment.context,VendorActivity::class.java)
                        intent.putExtra("Category_Id","${model.category_id}")
                        fragment.startActivity(intent)
                    }

                })
                fragment.requireView().findViewById<RecyclerView>(R.id.rcv_shop_by_category).adapter = categoryAdapter
            }
        }

    }

    override fun onError(code: Int, body: Any?) {
        fragment.loadingDialog?.dismiss()
    }
}
