/*
 * Lists search results, binding each Products entry's name and image into a row and making the
 * whole row clickable. onCreateViewHolder inflates the row into a SearchProductViewHolder.
 * onBindViewHolder attaches a SearchProductClickListener to the row's ConstraintLayout, and that
 * listener passes the tapped product to the SearchProductListener given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import com.alvavia.cashwin.Models.Products;
import com.alvavia.cashwin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import common.util.Extensions;

import java.util.ArrayList;

public final class SearchProductAdapter extends RecyclerView.Adapter
{
     public Context context;
     public ArrayList<Products> products;

    public SearchProductListener listener;


    public SearchProductAdapter(Context context,ArrayList<Products> products,  SearchProductListener listener)
    {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        SearchProductViewHolder viewHolder = (SearchProductViewHolder) holder;
        Products product = this.products.get(position);

        View view1 = viewHolder.itemView;
        TextView tvProductName = (TextView) view1.findViewById(ViewIds.tv_product_name);
        tvProductName.setText(product.getName());
        // Glide loads the image asynchronously and shows the launcher foreground drawable as a
        // placeholder until it arrives; loading into a recycled ImageView replaces its earlier
        // request.
        RequestManager requestManager = Glide.with(viewHolder.adapter.context);
        requestManager.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_launcher_foreground));
        RequestBuilder<Drawable> request = requestManager.load(product.getImage());
        View view2 = viewHolder.itemView;
        request.into((ImageView) view2.findViewById(ViewIds.img_product));
        // A new listener is made on every bind, so a recycled row reports the product now bound to
        // it and not the one it showed before.
        View view3 = viewHolder.itemView;
        ((ConstraintLayout) view3.findViewById(ViewIds.const_search_lay)).setOnClickListener(new SearchProductClickListener(viewHolder, product));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // One layout serves every row, so viewType is not read.
        return new SearchProductViewHolder(Extensions.inflate(parent, R.layout.adapter_search_product, false, 2));
    }

    @Override
    public int getItemCount()
    {
        return this.products.size();
    }

    public final class SearchProductViewHolder extends RecyclerView.ViewHolder{
        // Adapter that created this holder
        final SearchProductAdapter adapter = SearchProductAdapter.this;

        public SearchProductViewHolder(View itemView) {
            super(itemView);
        }
    }
   /**
    * Receives the product of the tapped row, once per tap.
    */
   public interface SearchProductListener{
       public void onProductSelected(Products product);
    }
}
