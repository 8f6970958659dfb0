/*
 * Hands a click on an OrdersAdapter row to the adapter's listener with that row's
 * GetAllOrderModel, so the screen that owns the adapter decides what opening or tracking an order
 * does.
 */
package unnamed;

import android.view.View;

import app.adapter.OrdersAdapter;

import com.alvavia.cashwin.Models.GetAllOrderModel;

/**
 * Row clicks of OrdersAdapter: kind 0 is the order card, kind 1 the track button.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * An OrdersAdapter.OrderViewHolder; its adapter's listener is looked up on each click.
     */
    public final Object holder;
    public final Object order;

    public OrderClickListener(int kind, Object holder, Object order) {
        this.kind = kind;
        this.holder = holder;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        if (0 != this.kind) {
            if (1 != this.kind) {
                // Kinds other than 0 and 1 raise a NullPointerException.
                throw null;
            }
            ((OrdersAdapter.OrderViewHolder) this.holder).adapter.listener.onTrackOrder((GetAllOrderModel) this.order);
        } else {
            ((OrdersAdapter.OrderViewHolder) this.holder).adapter.listener.onOrderClick((GetAllOrderModel) this.order);
        }
    }
}
