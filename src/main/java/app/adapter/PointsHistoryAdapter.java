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
 * Binds one PointsHistoryMod per row of adapter_points_history. Date, debit, credit, notes and
 * balance are shown exactly as the model returns them, with no formatting.
 */
public final class PointsHistoryAdapter extends RecyclerView.Adapter

 {
    public ArrayList<PointsHistoryMod> points;

    /**
     * The context is accepted but not stored. The list is held by reference, so a null list fails
     * at the first getItemCount call.
     */
    public PointsHistoryAdapter(Context context, ArrayList<PointsHistoryMod> pointModel) {
        this.points=pointModel;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns PointsHistoryViewHolder.
        PointsHistoryViewHolder viewHolder = (PointsHistoryViewHolder) holder;
        PointsHistoryMod pointHModel = this.points.get(position);

        View view1 = viewHolder.itemView;
        TextView tvDate = (TextView) view1.findViewById(ViewIds.tv_date);
        tvDate.setText(pointHModel.getDate());
        View view2 = viewHolder.itemView;
        TextView tvDebit = (TextView) view2.findViewById(ViewIds.tv_debit);
        tvDebit.setText(pointHModel.getDebit());
        View view3 = viewHolder.itemView;
        TextView tvCredit = (TextView) view3.findViewById(ViewIds.tv_credit);
        tvCredit.setText(pointHModel.getCredit());
        View view4 = viewHolder.itemView;
        TextView tvNotes = (TextView) view4.findViewById(ViewIds.tv_notes);
        tvNotes.setText(pointHModel.getNotes());
        View view5 = viewHolder.itemView;
        TextView tvBalance = (TextView) view5.findViewById(ViewIds.tv_balance);
        tvBalance.setText(pointHModel.getBalance());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointsHistoryViewHolder(Extensions.inflate(parent, R.layout.adapter_points_history, false, 2));
    }

    @Override
    public int getItemCount() {
        return this.points.size();
    }

    public final class PointsHistoryViewHolder extends RecyclerView.ViewHolder {
        public PointsHistoryViewHolder(View itemView) {
            super(itemView);
        }
    }

}
