/*
 * Click handler for one product card: a tap forwards the product captured at bind time to the
 * listener of the holder's adapter.
 */
package app.adapter;

import android.view.View;

import com.alvavia.cashwin.Models.Products;

public final class ProductClickHandler implements View.OnClickListener {

    public final ProductAdapter.ProductViewHolder holder;
    public final Products product;


    public ProductClickHandler(ProductAdapter.ProductViewHolder holder, Products product){
        super();
        this.holder = holder;
        this.product = product;
    }

    public final void onClick( View it) {
        this.holder.adapter.listener.onProductClick(this.product);
    }
}
