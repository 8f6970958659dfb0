/*
 * Handles a tap on a search result row by passing that row's product, captured when the row was
 * bound, to the SearchProductAdapter's listener.
 */
package app.adapter;

import android.view.View;

import com.alvavia.cashwin.Models.Products;

public final class SearchProductClickListener implements View.OnClickListener {
    public final Products product;
    public final SearchProductAdapter.SearchProductViewHolder holder;

    public SearchProductClickListener(SearchProductAdapter.SearchProductViewHolder holder, Products product) {
        this.holder = holder;
        this.product = product;
    }
    @Override
    public final void onClick(View view) {
this.holder.adapter.listener.onProductSelected(this.product);
    }
}
