package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import com.alvavia.cashwin.Models.ActivationModel;
import com.alvavia.cashwin.R;
import com.google.android.material.card.MaterialCardView;
import common.util.Extensions;

import java.util.ArrayList;

/**
 * Binds activation products into adapter_activation rows and reports card taps to listener.
 */
public final class ActivationAdapter extends RecyclerView.Adapter {
    public  ArrayList<ActivationModel> items;
    public ActivationListener listener;

    public interface ActivationListener {
        void onActivationClick(ActivationModel activationModel);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates ActivationViewHolder.
        ActivationViewHolder activationViewHolder = (ActivationViewHolder) viewHolder;
        ActivationModel activationModel = this.items.get(i);
        View view = activationViewHolder.itemView;
        TextView nameView = (TextView) view.findViewById(ViewIds.tv_product_name);
        nameView.setText(activationModel.getName());
        View view2 = activationViewHolder.itemView;
        TextView priceView = (TextView) view2.findViewById(ViewIds.tv_product_price);
        // The price is prefixed with the rupee sign as given, for example "499" gives "₹ 499". A
        // null reference appends as "₹ null".
        StringBuilder priceText = new StringBuilder("₹ ");
        priceText.append(activationModel.getMrp_price());
        priceView.setText(priceText.toString());
        View view3 = activationViewHolder.itemView;
        TextView descriptionView = (TextView) view3.findViewById(ViewIds.tv_description);
        descriptionView.setText(activationModel.getShort_description());
        View view4 = activationViewHolder.itemView;
        ((MaterialCardView) view4.findViewById(ViewIds.product_cons)).setOnClickListener(new ActivationClickListener(activationViewHolder, activationModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ActivationViewHolder(Extensions.inflate(viewGroup, R.layout.adapter_activation, false, 2));
    }

    /**
     * The list and listener are kept by reference; getItemCount reads this same list.
     */
    public ActivationAdapter(Context context, ArrayList<ActivationModel> items, ActivationListener activationListener) {
        this.items = items;
        this.listener = activationListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class ActivationViewHolder extends RecyclerView.ViewHolder {
        // The enclosing adapter, reached by the click listener
        final ActivationAdapter adapter = ActivationAdapter.this;

        public ActivationViewHolder(View view) {
            super(view);
        }
    }
}
