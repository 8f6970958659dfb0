/*
 * Handles a tap on a product row's add control by passing the product to the ProductListAdapter's
 * cart listener and then having the adapter refresh that row's cart controls.
 */
package app.adapter;

import android.view.View;

import com.alvavia.cashwin.Models.Products;

 public final class ProductAddClickListener implements View.OnClickListener {
   public final Products product;
   public final ProductListAdapter.ProductViewHolder holder;

   public ProductAddClickListener(ProductListAdapter.ProductViewHolder holder, Products product) {
     this.holder = holder;
     this.product = product;
   }

   @Override
   public final void onClick(View view) {
     this.holder.adapter.getCartListener().onProductClick(this.product);
     // The refresh runs second, after the listener has handled the product.
     this.holder.adapter.updateCartControls(this.product, this.holder.itemView);
   }
 }
