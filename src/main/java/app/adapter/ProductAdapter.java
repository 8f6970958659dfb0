/*
 * Shows products as cards with name, unit, MRP, discount price and a Glide-loaded image, and
 * reports a tapped product to the ProductClickListener. Each bind attaches a new
 * ProductClickHandler with the holder and that product. The handler reaches the listener through
 * the holder's adapter field.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import common.util.Extensions;

import com.alvavia.cashwin.Models.Products;
import com.alvavia.cashwin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class ProductAdapter extends RecyclerView.Adapter{

    public Context context;
    public ArrayList<Products> products;
    public ProductClickListener listener;

    public ProductAdapter(Context context, ArrayList<Products> products, ProductClickListener listener){
        super();
        this.context=context;
        this.products=products;
        this.listener=listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each card is inflated from the adapter_home_products layout.
        return new ProductViewHolder(Extensions.inflate(parent, R.layout.adapter_home_products,false, 2));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        // Rows read products by position, so the list must not change size without the adapter
        // being notified.
        Products product = this.products.get(position);
        View itemView = holder.itemView;
        TextView productName = (TextView) itemView.findViewById(ViewIds.tv_product_name);
        productName.setText(product.getName());
        TextView unitView = (TextView) itemView.findViewById(ViewIds.tv_available_unit);
        unitView.setText(product.getUnit());
        TextView mrpPriceView = (TextView) itemView.findViewById(ViewIds.tv_original_price);
        // Both prices are shown as the raw strings from the model, with no currency sign and no
        // quantity total, unlike the cart rows.
        mrpPriceView.setText(product.getMrp_price());
        TextView discountPriceView = (TextView) itemView.findViewById(ViewIds.tv_offer_price);
        discountPriceView.setText(product.getDiscount_price());
        RequestManager requestManager = Glide.with(holder.adapter.context);
        // The placeholder drawable shows until Glide finishes loading the product image.
        requestManager.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_launcher_foreground));
        RequestBuilder<Drawable> request = requestManager.load(product.getImage());
        request.into((ImageView) itemView.findViewById(ViewIds.img_home_products));
        CardView cardView = (CardView) itemView.findViewById(ViewIds.cv_home_product);
        // The card, not the whole item view, takes the click; a recycled card gets a fresh handler
        // for the product it now shows.
        cardView.setOnClickListener(new ProductClickHandler(holder, product));

    }
    public int getItemCount() {
        // A null product list makes this throw; an empty one shows no rows.
        return this.products.size();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        // the adapter that created this holder, used by the click handler
        final ProductAdapter adapter = ProductAdapter.this;

        public ProductViewHolder( View itemView) {
            super(itemView);
        }
    }

    /**
     * Called with the product bound to the tapped card.
     */
    public interface ProductClickListener{
        void onProductClick(Products products);
    }
}
