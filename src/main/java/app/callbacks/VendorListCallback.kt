/*
 * Fills VendorActivity's recycle_vendor list from a vendor list reply. Each vendor row opens
 * ProductActivity with the activity's categoryId and the vendor's vendor_id as extras. A false
 * status shows a no-vendors toast instead. The progress dialog is dismissed after either branch,
 * and on error the toast also shows the position passed to onError.
 */
package app.callbacks

import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VendorAdapter
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.ProductActivity
import com.alvavia.cashwin.Activity.VendorActivity
import com.alvavia.cashwin.Models.Vendors

class VendorListCallback(val activity: VendorActivity) : ApiCallback {
    override fun onSuccess(position: Int, obj: Any?) {
        val vendorResponse = obj as Vendors.VendorResponse
        if (vendorResponse.status) {
            // The layout manager is set before the adapter is attached further down, on the same
            // RecyclerView.
            activity.findViewById<RecyclerView>(app.resources.ViewIds.recycle_vendor).setLayoutManager(LinearLayoutManager(activity))
            val vendorAdapter = VendorAdapter(activity.applicationContext, vendorResponse.response,
                object : VendorAdapter.VendorClickListener {
                    override fun onVendorClick(vendorsModel: Vendors.VendorsModel) {
                        val intent = Intent(activity.applicationContext, ProductActivity::class.java)
                        intent.putExtra("Category_Id", activity.categoryId)
                        intent.putExtra("Vendor_Id", vendorsModel.vendor_id)
                        activity.startActivity(intent)
                    }
                })
            activity.findViewById<RecyclerView>(app.resources.ViewIds.recycle_vendor).setAdapter(vendorAdapter)
        } else {
            Toast.makeText(activity.applicationContext, "No Vendors Available", Toast.LENGTH_LONG).show()
        }
        activity.progressDialog?.dismiss()
    }

    override fun onError(position: Int, obj: Any?) {
        activity.progressDialog?.dismiss()
        Toast.makeText(activity.applicationContext, "Failed - $position", Toast.LENGTH_LONG).show()
    }
}
