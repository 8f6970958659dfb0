package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import com.alvavia.cashwin.Models.GetAllOrderModel;
import com.alvavia.cashwin.R;
import common.util.Extensions;
import unnamed.OrderClickListener;

import java.util.ArrayList;

/**
 * Binds orders into adapter_get_all_orders rows. The status text and the track button's visibility
 * are derived from the order's status code.
 */
public final class OrdersAdapter extends RecyclerView.Adapter {
    public  ArrayList<GetAllOrderModel> items;
    public   OrderListener listener;

    public interface OrderListener {
        void onOrderClick(GetAllOrderModel getAllOrderModel);

        void onTrackOrder(GetAllOrderModel getAllOrderModel);
    }

    public OrdersAdapter(Context context, ArrayList<GetAllOrderModel> items, OrderListener orderListener) {
        this.items = items;
        this.listener = orderListener;
    }

    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates OrderViewHolder.
        OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
        GetAllOrderModel getAllOrderModel = this.items.get(i);
        View view = orderViewHolder.itemView;
        TextView orderIdView = (TextView) view.findViewById(ViewIds.tv_order_id1);
        orderIdView.setText(getAllOrderModel.getOrder_id());
        View view2 = orderViewHolder.itemView;
        TextView bookingDateView = (TextView) view2.findViewById(ViewIds.tv_booking_date);
        bookingDateView.setText(getAllOrderModel.getBooking_date());
        View view3 = orderViewHolder.itemView;
        TextView priceView = (TextView) view3.findViewById(ViewIds.tv_price);
        // The paid amount is shown after the rupee sign as given, for example "250" gives "₹ 250".
        StringBuilder priceText = new StringBuilder("₹ ");
        priceText.append(getAllOrderModel.getPaid_amount());
        priceView.setText(priceText.toString());
        View view4 = orderViewHolder.itemView;
        TextView addressView = (TextView) view4.findViewById(ViewIds.tv_address);
        addressView.setText(getAllOrderModel.getDelivery_address_id());
        // Status codes: 1 preparing, 2 shipped (trackable), 3 delivered, 4 canceled
        if (Extensions.textEquals(getAllOrderModel.getStatus(), "1", false, 2)) {
            View view5 = orderViewHolder.itemView;
            TextView statusView = (TextView) view5.findViewById(ViewIds.tv_order_status);
            statusView.setText("Preparing");
            View view6 = orderViewHolder.itemView;
            Button trackButton = (Button) view6.findViewById(ViewIds.btn_track_order);
            // 8 is View.GONE, so the button takes no layout space. Only status "2" sets 0,
            // View.VISIBLE.
            trackButton.setVisibility(View.GONE);
        } else if (Extensions.textEquals(getAllOrderModel.getStatus(), "2", false, 2)) {
            View view7 = orderViewHolder.itemView;
            TextView statusView = (TextView) view7.findViewById(ViewIds.tv_order_status);
            statusView.setText("Shipped");
            View view8 = orderViewHolder.itemView;
            Button trackButton = (Button) view8.findViewById(ViewIds.btn_track_order);
            // A shipped order is the only case whose track button can be tapped.
            trackButton.setVisibility(View.VISIBLE);
        } else if (Extensions.textEquals(getAllOrderModel.getStatus(), "3", false, 2)) {
            View view9 = orderViewHolder.itemView;
            TextView statusView = (TextView) view9.findViewById(ViewIds.tv_order_status);
            statusView.setText("Delivered");
            View view10 = orderViewHolder.itemView;
            Button trackButton = (Button) view10.findViewById(ViewIds.btn_track_order);
            trackButton.setVisibility(View.GONE);
        } else if (Extensions.textEquals(getAllOrderModel.getStatus(), "4", false, 2)) {
            View view11 = orderViewHolder.itemView;
            TextView statusView = (TextView) view11.findViewById(ViewIds.tv_order_status);
            statusView.setText("Canceled");
            View view12 = orderViewHolder.itemView;
            Button trackButton = (Button) view12.findViewById(ViewIds.btn_track_order);
            trackButton.setVisibility(View.GONE);
        }
        View view13 = orderViewHolder.itemView;
        ((CardView) view13.findViewById(ViewIds.lay_order_products)).setOnClickListener(new OrderClickListener(0, orderViewHolder, getAllOrderModel));
        View view14 = orderViewHolder.itemView;
        ((Button) view14.findViewById(ViewIds.btn_track_order)).setOnClickListener(new OrderClickListener(1, orderViewHolder, getAllOrderModel));
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OrderViewHolder(Extensions.inflate(viewGroup, R.layout.adapter_get_all_orders, false, 2));
    }

    @Override
    public  int getItemCount() {
        return this.items.size();
    }

    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final OrdersAdapter adapter = OrdersAdapter.this;

        public OrderViewHolder(View view) {
            super(view);
        }
    }
}
