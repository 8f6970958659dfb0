/*
 * Binds GetOrderDetailsModel entries into order-item rows, showing the product name, paid amount,
 * MRP, unit and quantity as text, plus the product image. onCreateViewHolder inflates the row
 * layout into an OrderDetailsViewHolder. onBindViewHolder uses that holder's adapter field to
 * reach the Context that Glide needs.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import com.alvavia.cashwin.Models.GetOrderDetailsModel;
import com.alvavia.cashwin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import common.util.Extensions;

import java.util.ArrayList;

public final class OrderDetailsAdapter extends RecyclerView.Adapter
{
    public ArrayList<GetOrderDetailsModel> orderDetails;
    public Context context;

    /**
     * Keeps the list by reference, so getItemCount reflects later edits the caller makes to it.
     */
    public OrderDetailsAdapter(Context context, ArrayList<GetOrderDetailsModel> orderdetails, OrderDetailsCallback callback)
    {
        this.context = context;
        this.orderDetails=orderdetails;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        OrderDetailsViewHolder viewHolder = (OrderDetailsViewHolder) holder;
        GetOrderDetailsModel orderdetailModel = orderDetails.get(position);

        View view1 = viewHolder.itemView;
        TextView tvOrderProductName = (TextView) view1.findViewById(ViewIds.tv_order_product_name);
        tvOrderProductName.setText(orderdetailModel.getName());
        View view2 = viewHolder.itemView;
        TextView tvActualPrice = (TextView) view2.findViewById(ViewIds.tv_actual_price);
        // Prefixes the rupee sign; the paid amount gets a space after the sign and the MRP on the
        // next line does not.
        tvActualPrice.setText("\u20b9 " + orderdetailModel.getPaid_amount());
        View view3 = viewHolder.itemView;
        TextView tvMrpPrice = (TextView) view3.findViewById(ViewIds.tv_mrp_price);
        tvMrpPrice.setText("\u20b9" + orderdetailModel.getMrp_price());
        View view4 = viewHolder.itemView;
        TextView tvUnit = (TextView) view4.findViewById(ViewIds.tv_unit);
        tvUnit.setText("Unit " + orderdetailModel.getUnit());
        View view5 = viewHolder.itemView;
        TextView tvQty = (TextView) view5.findViewById(ViewIds.tv_qty);
        tvQty.setText("Quantity " + orderdetailModel.getQty());
        // Glide loads the image asynchronously into the row's ImageView, and loading into a
        // recycled ImageView replaces the request it held for an earlier row.
        RequestManager requestManager = Glide.with(viewHolder.adapter.context);
        // The placeholder is set as a default on this RequestManager, so it shows until the image
        // arrives and also applies to other loads made through the same manager.
        requestManager.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_launcher_foreground));
        RequestBuilder<Drawable> request = requestManager.load(orderdetailModel.getImage());
        View view6 = viewHolder.itemView;
        request.into((ImageView) view6.findViewById(ViewIds.img_order_product));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new OrderDetailsViewHolder(Extensions.inflate(parent, R.layout.adapter_orderdetails, false, 2));
    }

    @Override
    public int getItemCount()
    {
        return orderDetails.size();
    }

    /**
     * Non-static, so the adapter field points at the enclosing adapter instance.
     */
    public final class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        final OrderDetailsAdapter adapter = OrderDetailsAdapter.this;

        public OrderDetailsViewHolder(View itemView) {
            super(itemView);
        }
    }

public interface OrderDetailsCallback {

}
}
