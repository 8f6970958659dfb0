/*
 * Shows the search screen and starts loading products for it. onCreate puts up a loading dialog,
 * then hands an empty product list and the activity to a SearchProductsCallback, which receives
 * the result of getAllProducts. findCachedViewById keeps view lookups in a lazily created map.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.SearchProductAdapter;
import app.callbacks.SearchProductsCallback;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.ProductResponse;
import com.alvavia.cashwin.Models.getProducts;
import com.alvavia.cashwin.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Ref;

public final class SearchActivity extends AppCompatActivity {
    public LoadingDialog progressDialog;
    /**
     * Declared here but never assigned in this class, so any code that needs it must set it.
     */
    public SearchProductAdapter productAdapter;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The dialog is kept in progressDialog as well as in a local, so code holding the activity
        // can reach the same dialog instance later.
        LoadingDialog loadingDialog = progressDialog = new LoadingDialog(this);
        try {
            loadingDialog.dialog.show();
        } catch (Exception e) {
            // showing the progress dialog is best effort
        }

        // Starts as an empty ArrayList, so the callback receives a non-null list even before any
        // product arrives.
        Ref.ObjectRef productsRef = new Ref.ObjectRef<>();
        productsRef.element = new ArrayList<>();

        ProductResponse request = new ProductResponse();
        request.setApikey("YOUR_API_KEY");

        new getProducts.getallproducts().getAllProducts(request, new SearchProductsCallback(this, productsRef));
    }

    /**
     * Returns a cached view when one is stored. A null result from findViewById is stored too, but
     * because get then returns null again, the lookup repeats on each call.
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
