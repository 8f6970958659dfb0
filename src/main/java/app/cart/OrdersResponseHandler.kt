/*
 * Shows the order list when the orders request returns and turns the same screen into an
 * order-tracking view. The progress dialog is dismissed on success and on error. A true status
 * lists the orders vertically, a false status shows a toast and the empty-state animation, and an
 * error shows a failure toast. Tapping an order stores its track link on the fragment and loads
 * the link into the tracking WebView when the link is non-empty and a current user exists. In
 * every case the tap then hides the list and shows the WebView and the close icon, which brings
 * the list back.
 */
package app.cart

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OrdersAdapter
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.OrderDescriptionActivity
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.GetAllOrderModel
import com.alvavia.cashwin.Models.GetAllOrdersResponse
import pl.droidsonroids.gif.GifImageView
import android.webkit.WebView

class OrdersResponseHandler(
    private val fragment: OrdersFragment
) : ApiCallback {

    override fun onSuccess(code: Int, body: Any?) {

        // This runs before the cast and the status check, so the dialog is closed even if either
        // of them throws.
        fragment.progressDialog?.dismiss()
        val allOrdersResponse = body as GetAllOrdersResponse

        // status!! throws when the reply has no status.
        if (allOrdersResponse.status!!) {

            // models is not checked here; models!! in the adapter call throws when a true status
            // comes with no list.
            var models: ArrayList<GetAllOrderModel>? = allOrdersResponse.response

            // When the fragment's view is gone, the whole branch is skipped and no list or
            // listener is set.
            if (fragment.findCachedViewById(ViewIds.rcv_orders) != null) {
                (fragment.findCachedViewById(ViewIds.rcv_orders) as RecyclerView)
                    .setLayoutManager(LinearLayoutManager(fragment.context))

                // fragment.context!! throws if the fragment is detached while the view lookup
                // still succeeds.
                val ordersAdapter = OrdersAdapter(fragment.context!!, models!!,
                    object : OrdersAdapter.OrderListener {
                        override fun onOrderClick(orders: GetAllOrderModel) {
                            // The link is stored on the fragment before the check. A null or empty
                            // link takes the else branch, which shows tv_text_tracking instead of
                            // loading a page.
                            fragment.trackLink = orders.track_link
                            if (!fragment.trackLink.isNullOrEmpty()) {
                                // With no current user nothing is loaded or configured. The steps
                                // after this block still hide the list and show the WebView.
                                if (with(CurrentUser.Companion) { getCurrentUser(fragment.context) } != null) {
                                    (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                        .loadUrl(fragment.trackLink)
                                    (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                        .getSettings().setJavaScriptEnabled(true)
                                    (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                        .getSettings().setDomStorageEnabled(true)
                                    (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                        .getSettings().setLoadWithOverviewMode(true)
                                    (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                        .getSettings().setUseWideViewPort(true)
                                    (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                        .getSettings().setBuiltInZoomControls(true)
                                    (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                        .getSettings().setDisplayZoomControls(false)
                                    (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                        .setWebViewClient(TrackingWebViewClient())
                                    (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                        .canGoBack()

                                    (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                        .setOnKeyListener(BackKeyListener(fragment))
                                }
                                (fragment.findCachedViewById(ViewIds.tv_text_tracking) as TextView)
                                    .setVisibility(View.GONE)
                            } else {
                                (fragment.findCachedViewById(ViewIds.tv_text_tracking) as TextView)
                                    .setVisibility(View.VISIBLE)
                            }
                            (fragment.findCachedViewById(ViewIds.rcv_orders) as RecyclerView)
                                .setVisibility(View.GONE)
                            (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                .setVisibility(View.VISIBLE)
                            (fragment.findCachedViewById(ViewIds.img_close) as ImageView)
                                .setVisibility(View.VISIBLE)
                            (fragment.findCachedViewById(ViewIds.img_close) as ImageView)
                                .setOnClickListener(object : View.OnClickListener {
                                    // Goes back to the list and hides the WebView, the close icon
                                    // and the tracking text. The loaded page is not cleared, so it
                                    // is still in the WebView on the next tap.
                                    public override fun onClick(view: View?) {
                                        (fragment.findCachedViewById(ViewIds.rcv_orders) as RecyclerView)
                                            .setVisibility(View.VISIBLE)
                                        (fragment.findCachedViewById(ViewIds.webview_track) as WebView)
                                            .setVisibility(View.GONE)
                                        (fragment.findCachedViewById(ViewIds.img_close) as ImageView)
                                            .setVisibility(View.GONE)
                                        (fragment.findCachedViewById(ViewIds.tv_text_tracking) as TextView)
                                            .setVisibility(View.GONE)
                                    }
                                })
                        }

                        // This is separate from a row tap: it opens the order description screen
                        // with the order id as a String extra under order_id.
                        override fun onTrackOrder(orders: GetAllOrderModel) {
                            val intent = Intent(fragment.context, OrderDescriptionActivity::class.java)
                            intent.putExtra("order_id", orders.order_id.toString() + "")
                            fragment.startActivity(intent)
                        }
                    })

                (fragment.findCachedViewById(ViewIds.rcv_orders) as RecyclerView)
                    .setAdapter(ordersAdapter)
            }
        } else {
            // Shown for a false status, together with the empty-state animation, unless the
            // screen was left before the reply.
            fragment.context?.let { Toast.makeText(it, "There in no orders", Toast.LENGTH_SHORT).show() }
            (fragment.findCachedViewById(ViewIds.gif_red) as GifImageView?)
                ?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The safe context call means that when the reply arrives after the fragment has detached,
     * only the dialog is dismissed and no toast is shown.
     */
    override fun onError(code: Int, body: Any?) {
        fragment.progressDialog?.dismiss()
        fragment.context?.let { Toast.makeText(it, "Failed", Toast.LENGTH_SHORT).show() }

    }

}
