/*
 * Fills the order description screen once the order-details request answers. onSuccess first
 * dismisses the activity's progress dialog. On a true status it writes the order id, booking date,
 * paid amount, address and status label into TextViews, and hands the response list to an
 * OrderDetailsAdapter shown in rcv_ordered_products. A false status or an error only shows a
 * toast. Every view is looked up by its ViewIds id on the activity each time it is used.
 */
package app.callbacks

import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OrderDetailsAdapter
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.OrderDescriptionActivity
import com.alvavia.cashwin.Models.GetOrderDetailsResponse

/**
 * Fills the order details screen from a GetOrderDetailsResponse. onSuccess handles a
 * delivered response and onError a failed request.
 */
class OrderDetailsCallback(val activity: OrderDescriptionActivity) : ApiCallback {
    override fun onSuccess(
        statusCode: Int,
        `object`: Any?
    ) {
        activity.progressDialog?.dismiss()
        // Anything but a GetOrderDetailsResponse throws ClassCastException. status must be
        // non-null or !! throws; response is read only when status is true.
        val getOrderDetailsResponse = `object` as GetOrderDetailsResponse
        val status = getOrderDetailsResponse.status!!
        if (status) {
            // Read before any view is touched, so a null response list throws and leaves the
            // screen unchanged apart from the dismissed dialog.
            val response = getOrderDetailsResponse.response!!
            (activity.findViewById<TextView>(ViewIds.tv_order_id1)).setText(activity.orderId)
            (activity.findViewById<TextView>(ViewIds.tv_booking_date)).setText(
                getOrderDetailsResponse.booking_date
            )
            (activity.findViewById<TextView>(ViewIds.tv_title_price)).setText(
                "\u20B9 " + getOrderDetailsResponse.paid_amount
            )
            (activity.findViewById<TextView>(ViewIds.tv_address)).setText(getOrderDetailsResponse.delivery_address_id)
            // order_status codes map to labels: "1" Pending, "2" Shipped, "3" Completed, "4"
            // Cancel. Any other value, or null, leaves tv_order_status as it was.
            if (getOrderDetailsResponse.order_status == "1") {
                (activity.findViewById<TextView>(ViewIds.tv_order_status)).setText("Pending")
            } else if (getOrderDetailsResponse.order_status == "2") {
                (activity.findViewById<TextView>(ViewIds.tv_order_status)).setText("Shipped")
            } else if (getOrderDetailsResponse.order_status == "3") {
                (activity.findViewById<TextView>(ViewIds.tv_order_status)).setText("Completed")
            } else if (getOrderDetailsResponse.order_status == "4") {
                (activity.findViewById<TextView>(ViewIds.tv_order_status)).setText("Cancel")
            }
            (activity.findViewById<RecyclerView>(ViewIds.rcv_ordered_products)).setLayoutManager(
                LinearLayoutManager(activity)
            )
            // Each successful reply builds a new adapter over the full response list with a fresh
            // OrderItemListener, replacing the adapter and layout manager set on the RecyclerView
            // before.
            val orderDetailsAdapter = OrderDetailsAdapter(
                activity,
                response,
                OrderItemListener()
            )
            (activity.findViewById<RecyclerView>(ViewIds.rcv_ordered_products)).setAdapter(
                orderDetailsAdapter
            )
        } else {
            // The toast shows the literal text "false", and no views are changed on this path.
            activity.progressDialog?.dismiss()
            Toast.makeText(activity, "false", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(statusCode: Int, `object`: Any?) {
        activity.progressDialog?.dismiss()
        Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show()
    }

    /**
     * The empty body compiles only because OrderDetailsAdapter.OrderDetailsCallback leaves no member to
     * implement.
     */
    class OrderItemListener : OrderDetailsAdapter.OrderDetailsCallback {}
}
