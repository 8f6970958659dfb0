/*
 * Fills the home screen's offers grid from an offers reply. On a true status the offer list is
 * stored in the shared holder and, if the list view still exists, shown in two columns. Tapping an
 * offer opens the product description screen for that offer's product. A false status or a failed
 * request leaves the grid untouched.
 */
package app.cart

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OfferAdapter
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.ProductDescriptionActivity
import com.alvavia.cashwin.Models.OffersModel
import com.alvavia.cashwin.Models.OffersResponse
import kotlin.jvm.internal.Ref

class OffersResponseHandler(
    private val fragment: HomeFragment,
    private val holder: Ref.ObjectRef<ArrayList<OffersModel>>
) : ApiCallback {

    override fun onSuccess(code: Int, body: Any?) {
        val response = body as OffersResponse
        // status!! throws when the reply has no status, and response!! throws when a true status
        // comes with no list.
        if (response.status!!) {
            // The holder is written before the view check, so it gets the new list even after the
            // fragment's view is gone.
            holder.element = response.response!!

            // The view is gone once the fragment's view has been destroyed
            if (fragment.findCachedViewById(ViewIds.rcv_offers) != null) {
                (fragment.findCachedViewById(ViewIds.rcv_offers) as RecyclerView)
                    .setLayoutManager(GridLayoutManager(fragment.context!!, 2))

                // The adapter gets the list the holder now points at.
                val offerAdapter = OfferAdapter(fragment.context!!, holder.element, object :
                    OfferAdapter.OfferClickListener {
                    override fun onOfferClick(advertisementModel: OffersModel) {
                        val intent = Intent(fragment.context, ProductDescriptionActivity::class.java)
                        // The product id is sent as a String extra under the Product_Id key.
                        intent.putExtra("Product_Id", advertisementModel.product_id.toString() + "")
                        fragment.startActivity(intent)
                    }
                })

                (fragment.findCachedViewById(ViewIds.rcv_offers) as RecyclerView)
                    .setAdapter(offerAdapter)
            }
        }
    }

    /**
     * A failed request is ignored.
     */
    override fun onError(code: Int, body: Any?) {}

}
