/*
 * Binds a list of MatrixModel rows into a RecyclerView, writing each row's level, member count and
 * commission into three TextViews and coloring all three by those numbers. onCreateViewHolder
 * inflates the row layout into a LevelCommissionViewHolder, whose adapter field gives
 * onBindViewHolder the Context for color lookups. The coloring runs three checks in order, each
 * parsing the commission and member-count strings again, so a later check overrides an earlier
 * one. Colors are set only on API 23 and above.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import com.alvavia.cashwin.Models.MatrixModel;
import com.alvavia.cashwin.R;
import common.util.Extensions;

import java.util.ArrayList;

public final class LevelCommissionAdapter extends RecyclerView.Adapter
{

     public Context context;

/**
 * Held by reference, not copied, so getItemCount and onBindViewHolder see edits the caller makes
 * to this list once it calls a notify method.
 */
public ArrayList<MatrixModel> matrixModels;
   public LevelCommissionAdapter(Context context,ArrayList<MatrixModel> matrixModels)
    {
        this.context = context;
        this.matrixModels = matrixModels;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        LevelCommissionViewHolder viewHolder = (LevelCommissionViewHolder) holder;
        MatrixModel matrixModel = this.matrixModels.get(position);

        View view1 = viewHolder.itemView;
        TextView tvLevel = (TextView) view1.findViewById(ViewIds.tv_level);
        tvLevel.setText(matrixModel.getLevel());
        View view2 = viewHolder.itemView;
        TextView tvNoOfMembers = (TextView) view2.findViewById(ViewIds.tv_no_of_members);
        tvNoOfMembers.setText(matrixModel.getNos());
        View view3 = viewHolder.itemView;
        TextView pointsRec = (TextView) view3.findViewById(ViewIds.points_rec);
        pointsRec.setText(matrixModel.getCommission());

// Commission and member count are strings: each Integer.parseInt below throws
// NumberFormatException on non-numeric text, and a null value throws the explicit
// NullPointerException instead.
String commission = matrixModel.getCommission();
        if (commission==null) {
            throw new NullPointerException();
        }
        // Yellow unless both commission and member count are zero or below
        boolean highlighted = true;
        if (Integer.parseInt(commission) <=0) {
            String s =matrixModel.getNos();
            if (s==null) {
                throw new NullPointerException();
            }
            if (Integer.parseInt(s)<=0) {
                highlighted = false;
            }
        }
        // Context.getColor exists only from API 23, so on older versions the text keeps the color
        // from the layout.
        if (highlighted && Build.VERSION.SDK_INT >= 23) {
            View view10 = viewHolder.itemView;
            ((TextView) view10.findViewById(ViewIds.tv_level)).setTextColor(viewHolder.adapter.context.getColor(R.color.yellow_matrix));
            View view11 = viewHolder.itemView;
            ((TextView) view11.findViewById(ViewIds.tv_no_of_members)).setTextColor(viewHolder.adapter.context.getColor(R.color.yellow_matrix));
            View view12 = viewHolder.itemView;
            ((TextView) view12.findViewById(ViewIds.points_rec)).setTextColor(viewHolder.adapter.context.getColor(R.color.yellow_matrix));
        }

        // Green overrides the yellow above when both values are positive: commission "5" with
        // members "3" ends green, while commission "5" with members "0" stays yellow.
        String commission2 = matrixModel.getCommission();
        if (commission2==null) {
            throw new NullPointerException();
        }
        if (Integer.parseInt(commission2)>0) {
            String nos = matrixModel.getNos();
            if (nos==null) {
                throw new NullPointerException();
            }
            if (Integer.parseInt(nos)>0 && Build.VERSION.SDK_INT >= 23) {
                View view13 = viewHolder.itemView;
                ((TextView) view13.findViewById(ViewIds.tv_level)).setTextColor(viewHolder.adapter.context.getColor(R.color.green_matrix));
                View view14 = viewHolder.itemView;
                ((TextView) view14.findViewById(ViewIds.tv_no_of_members)).setTextColor(viewHolder.adapter.context.getColor(R.color.green_matrix));
                View view15 = viewHolder.itemView;
                ((TextView) view15.findViewById(ViewIds.points_rec)).setTextColor(viewHolder.adapter.context.getColor(R.color.green_matrix));
            }
        }
// Red is set only when both values are exactly 0, as with commission "0" and members "0";
// commission "0" with members "4" keeps the yellow from the first check.
String commission3 = matrixModel.getCommission();
        if (commission3==null) {
            throw new NullPointerException();
        }
        // Comparing the boxed value with equals(0) matches the same case as an int comparison with
        // 0.
        if (Integer.valueOf(Integer.parseInt(commission3)).equals(0)) {
            String s = matrixModel.getNos();
            if (s==null) {
                throw new NullPointerException();
            }
            if (Integer.valueOf(Integer.parseInt(s)).equals(0) && Build.VERSION.SDK_INT >= 23) {
                View view16 = viewHolder.itemView;
                ((TextView) view16.findViewById(ViewIds.tv_level)).setTextColor(viewHolder.adapter.context.getColor(R.color.red_matrix));
                View view17 = viewHolder.itemView;
                ((TextView) view17.findViewById(ViewIds.tv_no_of_members)).setTextColor(viewHolder.adapter.context.getColor(R.color.red_matrix));
                View view18 = viewHolder.itemView;
                ((TextView) view18.findViewById(ViewIds.points_rec)).setTextColor(viewHolder.adapter.context.getColor(R.color.red_matrix));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every row uses the same layout, so viewType is not read.
        return new LevelCommissionViewHolder(Extensions.inflate(parent, R.layout.adapter_level_commission, false, 2));
    }

    @Override
    public int getItemCount()
    {
        return matrixModels.size();
    }

    /**
     * A non-static inner class, so each holder reaches the enclosing adapter's context through its
     * adapter field.
     */
    public final class LevelCommissionViewHolder extends RecyclerView.ViewHolder{
        // Adapter that created this holder
        final LevelCommissionAdapter adapter = LevelCommissionAdapter.this;

        public LevelCommissionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
