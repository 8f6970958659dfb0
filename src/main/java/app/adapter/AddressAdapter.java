package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import com.alvavia.cashwin.Models.AllAddressModel;
import com.alvavia.cashwin.R;
import common.util.Extensions;
import unnamed.AddressClickListener;

import java.util.ArrayList;

/**
 * Binds saved addresses into adapter_all_address rows. Delete-icon and card taps are routed
 * through AddressClickListener.
 */
public final class AddressAdapter extends RecyclerView.Adapter {
    public  ArrayList<AllAddressModel> items;
    public AddressListener listener;

    public interface AddressListener {
        void onAddressClick(AllAddressModel allAddressModel);

        void onAddressDelete(AllAddressModel allAddressModel);
    }

    public AddressAdapter(Context context, ArrayList<AllAddressModel> items, AddressListener addressListener) {
        this.items = items;
        this.listener = addressListener;
    }

    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates AddressViewHolder.
        AddressViewHolder addressViewHolder = (AddressViewHolder) viewHolder;
        AllAddressModel allAddressModel = this.items.get(i);
        View view = addressViewHolder.itemView;
        TextView addressView = (TextView) view.findViewById(ViewIds.tv_address);
        addressView.setText(allAddressModel.getAddress());
        View view2 = addressViewHolder.itemView;
        ((ImageView) view2.findViewById(ViewIds.img_delete)).setOnClickListener(new AddressClickListener(0, addressViewHolder, allAddressModel));
        View view3 = addressViewHolder.itemView;
        ((CardView) view3.findViewById(ViewIds.lay_address_adapter)).setOnClickListener(new AddressClickListener(1, addressViewHolder, allAddressModel));
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AddressViewHolder(Extensions.inflate(viewGroup, R.layout.adapter_all_address, false, 2));
    }

    @Override
    public  int getItemCount() {
        return this.items.size();
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final AddressAdapter adapter = AddressAdapter.this;

        public AddressViewHolder(View view) {
            super(view);
        }
    }
}
