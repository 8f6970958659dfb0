package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import com.alvavia.cashwin.Models.PointsHistoryMod;
import com.alvavia.cashwin.R;
import common.util.Extensions;

import java.util.ArrayList;

/**
 * Binds points history entries into rows of adapter_wallet_history, one row per list element.
 */
public final class WalletHistoryAdapter extends RecyclerView.Adapter {
    public   ArrayList<PointsHistoryMod> items;

    public WalletHistoryAdapter(Context context, ArrayList<PointsHistoryMod> items) {
        // The list is kept by reference. Later changes to it appear only after the matching notify
        // call, and the item count always reads this same list.
        this.items = items;
    }

    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates WalletHistoryViewHolder.
        WalletHistoryViewHolder walletHistoryViewHolder = (WalletHistoryViewHolder) viewHolder;
        PointsHistoryMod pointsHistoryMod = this.items.get(i);
        View view = walletHistoryViewHolder.itemView;
        // Each field is looked up on every bind, since holders are reused across positions.
        TextView textView = (TextView) view.findViewById(ViewIds.tv_date);
        textView.setText(pointsHistoryMod.getDate());
        View view2 = walletHistoryViewHolder.itemView;
        TextView textView2 = (TextView) view2.findViewById(ViewIds.tv_debit);
        textView2.setText(pointsHistoryMod.getDebit());
        View view3 = walletHistoryViewHolder.itemView;
        TextView textView3 = (TextView) view3.findViewById(ViewIds.tv_credit);
        textView3.setText(pointsHistoryMod.getCredit());
        View view4 = walletHistoryViewHolder.itemView;
        TextView textView4 = (TextView) view4.findViewById(ViewIds.tv_notes);
        textView4.setText(pointsHistoryMod.getNotes());
        View view5 = walletHistoryViewHolder.itemView;
        TextView textView5 = (TextView) view5.findViewById(ViewIds.tv_balance);
        textView5.setText(pointsHistoryMod.getBalance());
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WalletHistoryViewHolder(Extensions.inflate(viewGroup, R.layout.adapter_wallet_history, false, 2));
    }

    @Override
    public  int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds no view references, so binding finds every field through itemView.
     */
    public static final class WalletHistoryViewHolder extends RecyclerView.ViewHolder {
        public WalletHistoryViewHolder(View view) {
            super(view);
        }
    }
}
