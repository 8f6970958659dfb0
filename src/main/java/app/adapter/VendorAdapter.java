/*
 * Binds a list of vendor models to RecyclerView rows that all share one layout. Each bind loads
 * the vendor image through Glide, then fills in the name, the address and an opening-hours range.
 * It also attaches a VendorClickHandler to the image, which reaches back through the holder to
 * this adapter's listener. So a tap on the image reports the model bound to that row.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import com.alvavia.cashwin.Models.Vendors;
import com.alvavia.cashwin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import common.util.Extensions;

import java.util.ArrayList;

/**
 * Purpose: converts list of data models to UI(Adapter)
 **/
public final class VendorAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list is kept by reference, not copied, so getItemCount and onBindViewHolder read the
     * caller's list as it is now.
     */
    public ArrayList<Vendors.VendorsModel> vendors;
    public VendorClickListener listener;

    public VendorAdapter(Context context, ArrayList<Vendors.VendorsModel> vendors, VendorClickListener listener) {
        this.context = context;
        this.vendors = vendors;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row inflates the same layout.
        return new VendorViewHolder(Extensions.inflate(viewGroup, R.layout.adapter_vendor, false, 2));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VendorViewHolder vendorViewHolder = (VendorViewHolder) viewHolder;
        Vendors.VendorsModel vendorsModel = this.vendors.get(i);
        RequestManager requestManager = Glide.with(vendorViewHolder.adapter.context);
        // Sets the placeholder as a default on the request manager for this context, so it shows
        // until the image has loaded.
        requestManager.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_launcher_foreground));
        RequestBuilder<Drawable> request = requestManager.load(vendorsModel.getImage());
        View view = vendorViewHolder.itemView;
        request.into((ImageView) view.findViewById(ViewIds.img_shop));
        View view2 = vendorViewHolder.itemView;
        TextView shopNameView = (TextView) view2.findViewById(ViewIds.tv_shop_name);
        shopNameView.setText(vendorsModel.getName());
        View view3 = vendorViewHolder.itemView;
        TextView addressView = (TextView) view3.findViewById(ViewIds.tv_address);
        addressView.setText(vendorsModel.getC_address());
        View view4 = vendorViewHolder.itemView;
        TextView timeView = (TextView) view4.findViewById(ViewIds.tv_time);
        // Joins the start and end values with a dash, so "09:00" and "18:00" give "09:00 - 18:00".
        timeView.setText(vendorsModel.getStart_time() + " - " + vendorsModel.getEnd_time());
        // Only the image gets a click handler. A new handler on each bind captures this row's
        // model, so a recycled view reports the vendor it now shows.
        View view5 = vendorViewHolder.itemView;
        ((ImageView) view5.findViewById(ViewIds.img_shop)).setOnClickListener(new VendorClickHandler(vendorViewHolder, vendorsModel));
    }

    @Override
    public int getItemCount() {
        return this.vendors.size();
    }

    public interface VendorClickListener {
        void onVendorClick(Vendors.VendorsModel vendorsModel);
    }

    public final class VendorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Outer adapter, read by VendorClickHandler to reach the listener.
         */
        final VendorAdapter adapter;

        public VendorViewHolder(View view) {
            super(view);
            this.adapter = VendorAdapter.this;
        }
    }
}
