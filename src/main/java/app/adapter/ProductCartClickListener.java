/*
 * Handles the add button in a ProductCartAdapter row by handing the product to the adapter's
 * ProductCartListener.onAddToCart and then recomputing whether that row shows the add button or
 * the Stepper.
 */
package app.adapter;

import android.view.View;

import com.alvavia.cashwin.Models.Products;

public final class ProductCartClickListener implements View.OnClickListener {
    public final Products product;
    public final ProductCartAdapter.ProductCartViewHolder holder;

    public ProductCartClickListener(ProductCartAdapter.ProductCartViewHolder holder, Products product) {
        this.holder = holder;
        this.product = product;
    }
    @Override
    public final void onClick(View view) {
        this.holder.adapter.listener.onAddToCart(this.product);
        View itemView = holder.itemView;
        // Runs after onAddToCart, so the visibility check reads the stored cart as it stands after
        // that call.
        ProductCartAdapter.updateAddButtonState(this.holder.adapter, this.product, itemView);
    }
}
