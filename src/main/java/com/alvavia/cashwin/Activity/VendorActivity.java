/*
 * Lists the vendors for the category passed in the "Category_Id" intent extra. onCreate wires the
 * toolbar back button and shows a loading dialog. It then sends a VendorRequest through
 * Vendors.getVendors, with a VendorListCallback that receives the activity. findCachedViewById
 * keeps view lookups in a lazily created map.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.callbacks.VendorListCallback;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.Vendors;
import com.alvavia.cashwin.R;

import java.util.HashMap;

public final class VendorActivity extends AppCompatActivity {

    public LoadingDialog progressDialog;

    /**
     * Read once from the intent in onCreate and used as the category in the vendor request.
     */
    public String categoryId;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor);

        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VendorActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });

        this.categoryId = getIntent().getStringExtra("Category_Id");

        LoadingDialog loadingDialog = progressDialog = new LoadingDialog(this);
        try {
            loadingDialog.dialog.show();
        } catch (Exception e) {
            // showing the progress dialog is best effort
        }

        // Without the extra, onCreate throws NullPointerException here, after the dialog is shown
        // and before any request is sent.
        String categoryId = this.categoryId;
        if (categoryId == null) {
            throw new NullPointerException();
        }

        Vendors.VendorRequest vendorRequest = new Vendors.VendorRequest("YOUR_API_KEY", categoryId, "", "");

        new Vendors().getVendors(vendorRequest, new VendorListCallback(this));
    }

    /**
     * Caches each view by ID after the first lookup. A missing view is stored as null and looked
     * up again on the next call.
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
