/*
 * Shows offers as image-only rows loaded by Glide and reports a tapped offer to the
 * OfferClickListener. Binding loads the offer image into the row and attaches a new
 * OfferClickHandler with the holder and that offer. The handler reaches the listener through the
 * holder's adapter field.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import common.util.Extensions;

import com.alvavia.cashwin.Models.OffersModel;
import com.alvavia.cashwin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class OfferAdapter extends RecyclerView.Adapter{

    public Context context;
    public ArrayList<OffersModel> offers;
    public OfferClickListener listener;

    public OfferAdapter(Context context, ArrayList<OffersModel> offers, OfferClickListener listener){
        super();
        this.context=context;
        this.offers=offers;
        this.listener=listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OfferViewHolder(Extensions.inflate(parent, R.layout.adapter_offers, false,2));
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        OfferViewHolder holder = (OfferViewHolder) viewHolder;
        OffersModel offer = this.offers.get(position);
        // holder.adapter is this same adapter, since every holder is made by onCreateViewHolder
        // here; its context drives Glide.
        OfferAdapter adapter = holder.adapter;
        RequestManager requestManager = Glide.with(adapter.context);
        // The placeholder drawable stays in the image view until the offer image finishes loading.
        requestManager.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_launcher_foreground));
        RequestBuilder<Drawable> request = requestManager.load(offer.getImage());
        View itemView = holder.itemView;
        request.into((ImageView) itemView.findViewById(ViewIds.img_offers));
        ConstraintLayout offerLayout = (ConstraintLayout) itemView.findViewById(ViewIds.const_lay);
        // A new handler is set on each bind, so a recycled row reports the offer it now shows
        // rather than an earlier one.
        offerLayout.setOnClickListener(new OfferClickHandler(holder, offer));
    }

    public int getItemCount() {
        // A null offers list makes this throw; an empty one shows no rows.
        return this.offers.size();
    }

    public final class OfferViewHolder extends RecyclerView.ViewHolder {
        // the adapter that created this holder, used by the click handler
        final OfferAdapter adapter = OfferAdapter.this;

        public OfferViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OfferClickListener{
        /**
         * Called with the offer bound to the tapped row.
         */
        void onOfferClick(OffersModel offer);
    }
}
