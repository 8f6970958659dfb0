/*
 * Shows the cart as a list of rows with product name, price totals and a quantity stepper, and
 * applies stepper changes to the cart. Each bound Stepper gets this adapter and its row position,
 * so changes come back through onQuantityChanged. That method edits the list, saves it to
 * preferences as JSON, redraws the row, rebinds all rows and then tells the CartUpdateListener. A
 * quantity change needs the adapter to be attached first, because the row lookup uses the
 * RecyclerView stored on attach.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.ui.callback.OnQuantityChangeListener;
import common.util.Extensions;

import com.alvavia.cashwin.CartStorage.Stepper;
import com.alvavia.cashwin.Models.Products;
import com.alvavia.cashwin.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class CartAdapter extends RecyclerView.Adapter implements OnQuantityChangeListener {

    /**
     * Both fields start as the same list object, so a removal from cartItems also shrinks
     * displayItems.
     */
    public ArrayList<Products> cartItems, displayItems;
    public final Context context;
    public RecyclerView recyclerView;
    public CartUpdateListener listener;


    public CartAdapter(Context context, ArrayList<Products> cartItems, CartUpdateListener listener){
        super();
        this.context = context;
        this.cartItems = cartItems;
        this.displayItems = cartItems;
        this.listener = listener;
    }

    public interface CartUpdateListener {
        void onCartUpdated();
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CartViewHolder(Extensions.inflate(parent, R.layout.cart_adapter,false, 2));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final CartViewHolder holder = (CartViewHolder) viewHolder;
        Products products = null;
        if(cartItems!=null) {
            products = cartItems.get(position);
        }
        TextView productName = holder.itemView.findViewById(ViewIds.tv_product_name);
        productName.setText(products.getName());
        updateItemView(holder, position);
           // Rewiring the stepper on every bind keeps its position right when a recycled row shows
           // another item.
           Stepper stepper = holder.itemView.findViewById(ViewIds.stepper);
           stepper.setStepperInterFace(this);
           stepper.setPosition(position);
    }

    public final class CartViewHolder extends RecyclerView.ViewHolder{
        public CartViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        if (cartItems != null) {
            return cartItems.size();
        }
        return 0;
    }

    public final void updateItemView(CartViewHolder holder, int position){
        // the row may no longer exist after an item was removed
        if (displayItems.size() <= position) return;
        Products products = displayItems.get(position);
        assert products != null;
        // Prices must be whole-number strings, or parseInt throws NumberFormatException. For
        // example, "120" at quantity 3 shows as "₹ 360". An empty discount price shows the MRP.
        String discountPrice = products.getDiscount_price();
        int displayTotal = Integer.parseInt(discountPrice != null && discountPrice.length() != 0 ? discountPrice : products.getMrp_price())*products.getQty();
        // The MRP total ignores the discount: MRP "150" at quantity 3 shows "₹ 450".
        int mrpTotal = Integer.parseInt(products.getMrp_price())*products.getQty();
        TextView priceText = holder.itemView.findViewById(ViewIds.tv_price);
        priceText.setText("₹ "+displayTotal);
        Stepper stepper = holder.itemView.findViewById(ViewIds.stepper);
        // The stock string must be a whole number too.
        stepper.setQuantity(products.getQty(),Integer.parseInt(products.getStock()));
        TextView mrpPriceView = holder.itemView.findViewById(ViewIds.tv_mrp_price);
        mrpPriceView.setText("₹ "+mrpTotal);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onQuantityChanged(final int position, final int quantity) {
        // Quantity 0 removes the item and the later rows move up: with [A, B, C], setting B to 0
        // leaves [A, C], and position 1 now holds C.
        if (quantity == 0) {
            cartItems.remove(cartItems.get(position));
        } else {
            cartItems.get(position).setQty(quantity);
        }
        Extensions.savePref(context, "cart_added_items", (new Gson()).toJson(cartItems));
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // If the row is not laid out, this throws before the list is redrawn or the listener is
        // called.
        if (holder == null) {throw new NullPointerException();}
        updateItemView((CartViewHolder) holder,position);
        // Rebinding all rows also refreshes the rows shifted by a removal.
        notifyDataSetChanged();
        listener.onCartUpdated();
        }
}
