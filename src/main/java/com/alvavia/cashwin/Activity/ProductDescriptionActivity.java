/*
 * Shows one product's details together with a cart summary bar. On each onResume it shows a
 * loading dialog, requests the product whose id onCreate read from the launch intent, and passes
 * the result to ProductDescriptionCallback. It then rebuilds the cart bar from the cart JSON
 * stored in preferences. updateCart, also reachable through the static refreshCart, counts and
 * totals the stored items and animates the bar's constraints, either docking it under the product
 * list or moving it below the layout. Views are found through a lazily built map from id to view.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.callbacks.ProductDescriptionCallback;
import app.cart2.CartListType;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.CartStorage.CartInfo;
import com.alvavia.cashwin.Models.ProductResponse;
import com.alvavia.cashwin.Models.Products;
import com.alvavia.cashwin.Models.getProducts;
import com.alvavia.cashwin.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import common.util.Extensions;

public final class ProductDescriptionActivity extends AppCompatActivity {
    /**
     * Replaced by a new dialog on each onResume, so it refers only to the latest one.
     */
    public LoadingDialog loadingDialog;
    /**
     * onCreate sets this from the "Product_Id" extra before onResume runs, so the request always
     * sees it. It is null when the extra is absent.
     */
    public String productId;
    /**
     * Raw map from view id to view. findCachedViewById creates it on first lookup.
     */
    public HashMap viewCache;

    @Override
    public void onResume() {
        super.onResume();
        LoadingDialog loadingDialog = new LoadingDialog(this);
        this.loadingDialog = loadingDialog;
        try {
            // A failure to show the dialog is swallowed, so the product request still goes out.
            loadingDialog.dialog.show();
        }catch (Exception e){}
        ProductResponse productResponse = new ProductResponse();
        productResponse.setApikey("YOUR_API_KEY");
        productResponse.setProduct_id(productId);
        // The callback holds this activity. The cart refresh on the next line runs at once and
        // does not wait for the response.
        new getProducts.getSingle().getSingleProducts(productResponse, new ProductDescriptionCallback(this));
        updateCart();
    }

    /**
     * Static entry point for code that holds only the activity and needs to re-run updateCart.
     */
    public static final void refreshCart(ProductDescriptionActivity activity){
        activity.updateCart();
    }

    /**
     * Compared with the vendor id of the first cart item. It starts at 1, and nothing in this
     * class changes it.
     */
    public int vendorId = 1;
    public ArrayList<Products> cartItems = new ArrayList<>();

    public final void updateCart() {
        Gson gson = new Gson();
        String cartData = Extensions.readPref(this.getApplicationContext(), "cart_added_items");
        // A missing or empty preference string gives null, and so does a null result from Gson.
        // The next line turns both into an empty list.
        ArrayList<Products> cartItems = !TextUtils.isEmpty(cartData)? (ArrayList<Products>) gson.fromJson(cartData, new CartListType().getType()): null;
        if (cartItems == null) cartItems = new ArrayList<>();

        if (cartItems.size() > 0) {
            TextView txt_count = (TextView) findCachedViewById(ViewIds.txt_count);
            txt_count.setVisibility(View.VISIBLE);
            txt_count.setText(String.valueOf(cartItems.size()));
            int cartValue = 0;
            for (Products products: cartItems){
                // Each item adds discount price times qty when the discount price parses above
                // zero, otherwise MRP times qty. With discount "0", MRP "120" and qty 2 it adds
                // 240. With discount "90" and qty 2 it adds 180. A price that is not an integer
                // throws NumberFormatException.
                cartValue += (Integer.parseInt(products.getDiscount_price())>0)?
                        (Integer.parseInt(products.getDiscount_price()) * products.getQty()):
                        (Integer.parseInt(products.getMrp_price()) * products.getQty());
            }
            CartInfo cartInfo = (CartInfo) findCachedViewById(ViewIds.cart_lay_des);
            cartInfo.setPriceAndSize(cartItems.size(), ""+cartValue);
        } else {
            TextView txt_count = (TextView) findCachedViewById(ViewIds.txt_count);
            txt_count.setVisibility(View.GONE);
        }

        Transition changeBounds = new ChangeBounds();
        changeBounds.setDuration(800L);
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator(1.0F));
        // The transition has to begin before applyTo below, so the constraint change animates over
        // 800 ms with a slight overshoot.
        TransitionManager.beginDelayedTransition(
                (ConstraintLayout) findCachedViewById(ViewIds.main_lay_des),changeBounds);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) findCachedViewById(ViewIds.main_lay_des));
        int cartLayoutId = ((CartInfo)findCachedViewById(ViewIds.cart_lay_des)).getId();
        // All four edges are cleared so that only the connections made below remain.
        constraintSet.clear(cartLayoutId, ConstraintSet.BOTTOM);
        constraintSet.clear(cartLayoutId, ConstraintSet.TOP);
        constraintSet.clear(cartLayoutId, ConstraintSet.LEFT);
        constraintSet.clear(cartLayoutId, ConstraintSet.RIGHT);
        constraintSet.connect(cartLayoutId, ConstraintSet.LEFT,
                (((ConstraintLayout)findCachedViewById(ViewIds.main_lay_des)).getId()), ConstraintSet.LEFT, 0);
        constraintSet.connect(cartLayoutId, ConstraintSet.RIGHT,
                (((ConstraintLayout)findCachedViewById(ViewIds.main_lay_des)).getId()), ConstraintSet.RIGHT, 0);

        // Cart items from the shown vendor dock the cart bar below the list; otherwise it is hidden below the layout
        if (cartItems.size()!=0) {
            // Only the first cart item's vendor id is checked, against the shown product's vendorId
            // as a string.
            if (Extensions.textEquals(cartItems.get(0).getVendor_id(), String.valueOf(this.vendorId), false, 2)) {
                constraintSet.connect(cartLayoutId, ConstraintSet.TOP,
                        ((RecyclerView) findCachedViewById(ViewIds.rcv_product_description)).getId(), ConstraintSet.BOTTOM, 0);
                constraintSet.connect(
                        ((CartInfo)findCachedViewById(ViewIds.cart_lay_des)).getId(), ConstraintSet.BOTTOM,
                        ((ConstraintLayout)findCachedViewById(ViewIds.main_lay_des)).getId(), ConstraintSet.BOTTOM, 0);
            } else {
                constraintSet.connect(
                        ((CartInfo)findCachedViewById(ViewIds.cart_lay_des)).getId(), ConstraintSet.TOP,
                        ((ConstraintLayout)findCachedViewById(ViewIds.main_lay_des)).getId(), ConstraintSet.BOTTOM, 0);
            }
        } else {
            constraintSet.connect(
                    ((CartInfo)findCachedViewById(ViewIds.cart_lay_des)).getId(), ConstraintSet.TOP,
                    ((ConstraintLayout)findCachedViewById(ViewIds.main_lay_des)).getId(), ConstraintSet.BOTTOM, 0);
        }

        // Applying the set is the change that the delayed transition started above animates.
        constraintSet.applyTo((ConstraintLayout) findCachedViewById(ViewIds.main_lay_des));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any lookup. Without it findViewById returns null and the
        // casts and calls below fail.
        this.setContentView(R.layout.activity_product_description);
        ((Toolbar)this.findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(
                new ProductDescriptionClickListener(0, this));
        // Action 1 of ProductDescriptionClickListener opens CartActivity from the cart bar, and
        // action 0 above handles the toolbar back arrow.
        CartInfo cartInfo = (CartInfo)this.findCachedViewById(ViewIds.cart_lay_des);
        cartInfo.setViewCartClickListener(
                new ProductDescriptionClickListener(1, this));
        this.productId = this.getIntent().getStringExtra("Product_Id");
    }

    // Looks up a view by id once and caches it
    public View findCachedViewById(int id) {
        // A view that findViewById cannot find is stored as null. get then returns null, so the
        // next call searches again instead of reusing the miss.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
