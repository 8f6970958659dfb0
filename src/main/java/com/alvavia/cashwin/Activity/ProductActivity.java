/*
 * Lists a vendor's products in one category and keeps a cart bar in sync with the cart stored in
 * preferences. onCreate reads the category and vendor ids and wires navigation to CartActivity.
 * Each onResume shows a loading dialog, requests the product list through ProductListCallback with
 * a shared list holder, and calls updateCartView. updateCartView recounts the stored cart, totals
 * its price, and animates the cart bar into view only when the cart belongs to this vendor.
 * refreshCart is a static entry point to the same update.
 */
package com.alvavia.cashwin.Activity;

import android.content.Intent;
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

import app.callbacks.ProductListCallback;

import com.alvavia.cashwin.CartStorage.CartInfo;
import com.alvavia.cashwin.Models.ProductResponse;
import com.alvavia.cashwin.Models.Products;
import com.alvavia.cashwin.Models.getProducts;
import com.alvavia.cashwin.R;
import app.ui.progress.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import common.util.Extensions;

import kotlin.jvm.internal.Ref;

public final class ProductActivity extends AppCompatActivity {

    public LoadingDialog progressDialog;
    public String categoryId;
    /**
     * Kept as an int and turned back into a string both for the request and for the vendor
     * comparison.
     */
    public int vendorId;
    public HashMap viewCache;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        categoryId = getIntent().getStringExtra("Category_Id");
        // Integer.parseInt throws NumberFormatException when the extra is missing or not an
        // integer, so this screen needs a numeric Vendor_Id.
        vendorId = Integer.parseInt(getIntent().getStringExtra("Vendor_Id"));

        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        ((CartInfo) findCachedViewById(R.id.cart_lay)).setViewCartClickListener(v -> {
            Intent intent = new Intent(this, CartActivity.class);
            startActivity(intent);
        });
    }


    /**
     * A static wrapper so code holding only this activity can trigger updateCartView.
     */
    public static final void refreshCart(ProductActivity activity) {
        activity.updateCartView();
    }


    public final void updateCartView() {
        ArrayList<Products> addedItems = null;
        Gson gson = new Gson();

        // The cart is stored as JSON under "cart_added_items" and decoded below into a list of
        // Products.
        String json = Extensions.readPref(getApplicationContext(), "cart_added_items");

        if (!TextUtils.isEmpty(json)) {
            addedItems = gson.fromJson(json, new TypeToken<ArrayList<Products>>() {
            }.getType());
        }

        // An empty or missing preference, or JSON that decodes to null, is treated as an empty
        // cart.
        if (addedItems == null) {
            addedItems = new ArrayList<>();
        }
        if (addedItems.size() > 0) {
            ((TextView) findCachedViewById(R.id.txt_count)).setVisibility(View.VISIBLE);
            ((TextView) findCachedViewById(R.id.txt_count)).setText(String.valueOf(addedItems.size()));

            int totalValue = 0;
            for (Products item : addedItems) {
                // Each item uses its discount price when that is above zero, otherwise its MRP,
                // multiplied by qty. For example, discount "0", MRP "150" and qty 2 give 300,
                // while discount "120" and qty 2 give 240. Either price string must parse as an
                // integer or this throws.
                int value = Integer.parseInt(item.getDiscount_price()) > 0
                        ? Integer.parseInt(item.getDiscount_price()) * item.getQty()
                        : Integer.parseInt(item.getMrp_price()) * item.getQty();
                totalValue += value;
            }
            ((CartInfo) findCachedViewById(R.id.cart_lay)).setPriceAndSize(addedItems.size(), "" + String.valueOf(totalValue));
        } else {
            ((TextView) findCachedViewById(R.id.txt_count)).setVisibility(View.GONE);
        }

        ConstraintLayout mainLay = (ConstraintLayout) findCachedViewById(R.id.main_lay);
        CartInfo cartLay = (CartInfo) findCachedViewById(R.id.cart_lay);
        // An 800 ms bounds change with an anticipate-overshoot curve makes the bar slide in or out
        // with a slight bounce.
        Transition changeBound = new ChangeBounds();
        changeBound.setDuration(800L);
        changeBound.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        // The transition must begin before applyTo so that the constraint change below is animated
        // rather than applied instantly.
        TransitionManager.beginDelayedTransition(mainLay, changeBound);
        ConstraintSet cSet = new ConstraintSet();
        cSet.clone(mainLay);
        // All four edges are cleared first so that old vertical anchors cannot conflict with the
        // ones connected next.
        cSet.clear(cartLay.getId(), ConstraintSet.BOTTOM);
        cSet.clear(cartLay.getId(), ConstraintSet.TOP);
        cSet.clear(cartLay.getId(), ConstraintSet.LEFT);
        cSet.clear(cartLay.getId(), ConstraintSet.RIGHT);
        cSet.connect(cartLay.getId(), ConstraintSet.LEFT, mainLay.getId(), ConstraintSet.LEFT, 0);
        cSet.connect(cartLay.getId(), ConstraintSet.RIGHT, mainLay.getId(), ConstraintSet.RIGHT, 0);
        // Only the first cart item's vendor is compared. For example, with vendorId 7 and a first
        // item of vendor "7", the bar is docked between the list's bottom and the parent's bottom;
        // in any other case, including an empty cart, its top is pinned to the parent's bottom.
        if (addedItems.size() != 0 && Extensions.textEquals(addedItems.get(0).getVendor_id(), String.valueOf(vendorId), false, 2)) {
            cSet.connect(
                    cartLay.getId(),
                    ConstraintSet.TOP,
                    ((RecyclerView) findCachedViewById(R.id.rcv_products)).getId(),
                    ConstraintSet.BOTTOM,
                    0
            );
            cSet.connect(
                    cartLay.getId(),
                    ConstraintSet.BOTTOM,
                    mainLay.getId(),
                    ConstraintSet.BOTTOM,
                    0
            );
        } else
            // move the cart bar below the screen
            cSet.connect(
                    cartLay.getId(),
                    ConstraintSet.TOP,
                    mainLay.getId(),
                    ConstraintSet.BOTTOM,
                    0
            );
        cSet.applyTo(mainLay);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new loading dialog is created on every resume.
        this.progressDialog = new LoadingDialog(this);
        try {
            this.progressDialog.dialog.show();
        } catch (Exception e) {
        }

        // A holder with an empty list that ProductListCallback receives along with this activity.
        Ref.ObjectRef listRef = new Ref.ObjectRef<>();
        listRef.element = new ArrayList<Products>();
        ProductResponse responseDetails = new ProductResponse();
        responseDetails.setApikey("YOUR_API_KEY");
        responseDetails.setCategory_id(categoryId);
        responseDetails.setVendor_id(String.valueOf(vendorId));


        new getProducts.getallproducts().getAllProducts(responseDetails, new ProductListCallback(this, listRef));
        // Running this from onResume refreshes the cart bar every time the screen returns, for
        // example after CartActivity.
        updateCartView();
    }

    /**
     * Returns cached views by id and calls findViewById on a miss or a stored null.
     */
    public View findCachedViewById(int id) {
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
