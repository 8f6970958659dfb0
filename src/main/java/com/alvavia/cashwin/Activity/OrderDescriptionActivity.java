/*
 * Loads the details of one order. It reads the order id from the intent, shows a loading dialog,
 * and sends an order-details request whose result goes to an OrderDetailsCallback holding this
 * activity.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvavia.cashwin.Models.GetOrderDetailsResponse;
import com.alvavia.cashwin.Models.getDetails;
import com.alvavia.cashwin.R;
import app.callbacks.OrderDetailsCallback;
import app.ui.progress.LoadingDialog;

import java.util.HashMap;

public final class OrderDescriptionActivity extends AppCompatActivity {
    public String orderId;
    public LoadingDialog progressDialog;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_description);
        // This is null when the extra is missing, and it is passed to the request unchanged.
        this.orderId = this.getIntent().getStringExtra("order_id");

        this.progressDialog = new LoadingDialog(this);
        try {
            // Exceptions from showing the dialog are ignored, so the request is always sent.
            this.progressDialog.dialog.show();
        } catch (Exception e) {
        }
        GetOrderDetailsResponse orderRequest = new GetOrderDetailsResponse();
        orderRequest.setApikey("YOUR_API_KEY");
        orderRequest.setOrder_id(orderId);

        // The response is handled by OrderDetailsCallback, which receives this activity.
        new getDetails().getOrderDetails(orderRequest, new OrderDetailsCallback(this));
    }

    /**
     * Caches findViewById results by id. A null result is looked up again each time.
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
