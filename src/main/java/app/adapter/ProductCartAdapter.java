/*
 * Shows products in rows with name, prices, unit, description, an add button and a Stepper, and
 * keeps a cart stored as JSON under the "cart_added_items" preference in step with them. Binding
 * wires the add button to ProductCartClickListener and gives each Stepper this adapter and its row
 * position. A Stepper change comes back through onQuantityChanged, which rewrites the stored cart
 * and tells the ProductCartListener. updateAddButtonState uses the stored cart, read through
 * CartUtils.findProduct, and the product's stock to decide whether the add button or the Stepper
 * shows.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart2.CartListType;
import app.cart2.CartUtils;
import app.resources.ViewIds;
import app.ui.callback.OnQuantityChangeListener;
import com.alvavia.cashwin.CartStorage.Stepper;
import com.alvavia.cashwin.Models.Products;
import com.alvavia.cashwin.R;
import com.google.gson.Gson;
import common.util.Extensions;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProductCartAdapter extends RecyclerView.Adapter implements OnQuantityChangeListener
{
     public Context context;
     public ArrayList<Products> products;
    public ProductCartListener listener;


    public ProductCartAdapter(Context context, ArrayList<Products> products, ProductCartListener listener)
    {
        this.context = context;
        this.products = products;
        this.listener= listener;

    }

    /**
     * position is the one the Stepper got at bind time, and it selects the product in
     * this.products whose id is looked up in the stored cart.
     */
    @Override
    public void onQuantityChanged(int position, int qty) {


        Gson gson = new Gson();
        String cartData = Extensions.readPref(context, "cart_added_items");
        ArrayList<Products> cartProducts = null;
        // An empty or missing preference leaves cartProducts null, which skips the update; Gson
        // then saves it back as the JSON literal "null".
        if (!TextUtils.isEmpty(cartData)) {
            cartProducts = gson.fromJson(cartData, new CartListType().getType());
        }
        if (cartProducts != null) {
            if (cartProducts.size() > 0) {
                Iterator<Products> it = cartProducts.iterator();
                while (it.hasNext()) {
                    Products storedProduct = it.next();

                    String product_id = this.products.get(position).getProduct_id();
                    if (storedProduct == null) {
                        throw new NullPointerException();
                    }
                    // Only the first stored product with a matching id changes. The loop breaks
                    // right after, which also keeps it.next() from running after
                    // cartProducts.remove and throwing ConcurrentModificationException.
                    if (Extensions.textEquals(product_id, storedProduct.getProduct_id(), false, 2)) {
                        storedProduct.setQty(qty);
                        // A quantity of 0 takes the product out of the cart instead of keeping a
                        // zero entry.
                        if (qty == 0) {
                            cartProducts.remove(storedProduct);
                        }
                        break;
                    }
                }
            }
        }
        Extensions.savePref(this.context, "cart_added_items", new Gson().toJson(cartProducts));
        // Rebinding the row at quantity 0 runs updateAddButtonState, which finds the product gone
        // and swaps the Stepper for the add button.
        if (qty==0) {
            notifyItemChanged(position);

        }
        this.listener.onCartChanged();
    }

    /**
     * The Stepper shows only when the product is in the stored cart and Extensions.textEquals does not
     * match its stock against "0". Otherwise the add button shows and the Stepper is INVISIBLE,
     * which keeps its space in the row.
     */
    public static final void updateAddButtonState(ProductCartAdapter pa, Products product, View view) {
        String stock_qty;
        int cartQty;
        Products cartProduct = CartUtils.findProduct(pa.context, product.getProduct_id());
        // Both branches below leave the add button VISIBLE and the Stepper INVISIBLE; they differ
        // only in the order the two views are set.
        if (cartProduct == null || Extensions.textEquals(product.getStock(), "0", false, 2)) {
            if (cartProduct == null && !Extensions.textEquals(product.getStock(), "0", false, 2)) {
                View addButton = view.findViewById(ViewIds.pro_btn_add1);
                addButton.setVisibility(View.VISIBLE);
                Stepper stepper2 = (Stepper) view.findViewById(ViewIds.stepper_des);
                stepper2.setVisibility(View.INVISIBLE);
                return;
            }
            Stepper stepper3 = (Stepper) view.findViewById(ViewIds.stepper_des);
            stepper3.setVisibility(View.INVISIBLE);
            View addButton = view.findViewById(ViewIds.pro_btn_add1);
            addButton.setVisibility(View.VISIBLE);
            return;
        }
        Stepper stepper5 = (Stepper) view.findViewById(ViewIds.stepper_des);
        Integer qty = cartProduct.getQty();
        if (qty != null) {
            cartQty = qty;
        } else {
            throw new NullPointerException();
        }
        String stock = product.getStock();
        if (stock != null) {
            stock_qty = stock;
        } else {
            throw new NullPointerException();
        }
        // Stock is parsed as an int, so a non-numeric stock string throws NumberFormatException
        // here; a null cart quantity or a null stock has already thrown NullPointerException
        // above.
        stepper5.setQuantity(cartQty, Integer.parseInt(stock_qty));
        View addButton = view.findViewById(ViewIds.pro_btn_add1);
        addButton.setVisibility(View.INVISIBLE);
        Stepper stepper4 = (Stepper) view.findViewById(ViewIds.stepper_des);
        stepper4.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ProductCartViewHolder viewHolder = (ProductCartViewHolder) holder;
        Products product = products.get(position);

        View view1 = viewHolder.itemView;
        TextView tvProductName1 = (TextView) view1.findViewById(ViewIds.tv_product_name1);
        tvProductName1.setText(product.getName());
        View view2 = viewHolder.itemView;
        TextView tvOriginalPrice = (TextView) view2.findViewById(ViewIds.tv_original_price1);
        tvOriginalPrice.setText("\u20b9 " + product.getMrp_price());
        View view3 = viewHolder.itemView;
        TextView tvOfferPrice = (TextView) view3.findViewById(ViewIds.tv_offer_price1);
        tvOfferPrice.setText("\u20b9 " + product.getDiscount_price());
        View view4 = viewHolder.itemView;
        TextView tvUnit = (TextView) view4.findViewById(ViewIds.tv_unit);
        tvUnit.setText(product.getUnit());
        View view5 = viewHolder.itemView;
        TextView tvDescription1 = (TextView) view5.findViewById(ViewIds.tv_description1);
        tvDescription1.setText(product.getDescription());
        View view6 = viewHolder.itemView;
        ((Button) view6.findViewById(ViewIds.pro_btn_add1)).setOnClickListener(new ProductCartClickListener(viewHolder, product));
        View view7 = viewHolder.itemView;
        // The state is recomputed on every bind because a recycled row may still show another
        // product's cart state.
        updateAddButtonState(viewHolder.adapter,product,view7);
        View view8 = holder.itemView;
        ((Stepper) view8.findViewById(ViewIds.stepper_des)).setStepperInterFace(this);
        View view9= holder.itemView;
        ((Stepper) view9.findViewById(ViewIds.stepper_des)).setPosition(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ProductCartViewHolder(Extensions.inflate(parent, R.layout.adapter_product_description, false, 2));
    }

    @Override
    public int getItemCount()
    {
        return products.size();
    }

    public final class ProductCartViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        final ProductCartAdapter adapter = ProductCartAdapter.this;

        public ProductCartViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * onAddToCart receives the product from the add button, and onCartChanged runs after each
     * stored-cart rewrite in onQuantityChanged.
     */
    public interface ProductCartListener{
        public void onAddToCart(Products product);

        public  void onCartChanged();

    }

}
