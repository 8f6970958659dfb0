/*
 * Handles the reply to a category list request on the categories screen. It closes the progress
 * dialog, stores the returned list in the caller's reference and fills a two-column grid. Tapping
 * a category in the grid opens the vendor screen with that category's id.
 */
package app.callbacks

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.CategoriesActivity
import com.alvavia.cashwin.Activity.VendorActivity
import com.alvavia.cashwin.Models.CategoryModel
import com.alvavia.cashwin.Models.CategoryResponse
import kotlin.jvm.internal.Ref

class CategoryListCallback(private val activity: CategoriesActivity,
                           private val categoriesRef: Ref.ObjectRef<ArrayList<CategoryModel>>):ApiCallback{


    override fun onSuccess(i: Int, `object`: Any?) {
        activity.progressDialog?.dismiss()
        val response = `object` as CategoryResponse
        // The list is written into the reference passed in, not a local, so the code that created
        // this callback sees the loaded list; a null list throws here.
        categoriesRef.element= response.response!!

        activity.findViewById<RecyclerView>(ViewIds.rcv_categories).layoutManager= GridLayoutManager(activity, 2)
        val adapter=CategoryAdapter(activity, categoriesRef.element, object :CategoryAdapter.CategoryClickListener{
            override fun onCategoryClick(categoryModel: CategoryModel) {
                val intent= Intent(activity, VendorActivity::class.java)
                // String concatenation makes the extra a string whatever the type of category_id
                // is.
                intent.putExtra("Category_Id", "" + categoryModel.category_id)
                activity.startActivity(intent)
            }
        })
        activity.findViewById<RecyclerView>(ViewIds.rcv_categories).adapter=adapter
    }

    override fun onError(i: Int, `object`: Any?) {
        // Only the dialog is closed on failure, so the grid keeps whatever it showed before.
        activity.progressDialog?.dismiss()

    }

}
