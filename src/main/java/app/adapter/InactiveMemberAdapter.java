/*
 * Shows inactive members as rows with account code, name and mobile number, and wires two click
 * areas per row to MemberActionListener instances. The adapter keeps the member list and an
 * InactiveMemberListener. The holder exposes the adapter, so code that receives only the holder
 * can get back to that listener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import common.util.Extensions;
import unnamed.MemberActionListener;

import com.alvavia.cashwin.Models.InactiveMemberModel;
import com.alvavia.cashwin.R;

import java.util.ArrayList;

public final class InactiveMemberAdapter extends RecyclerView.Adapter{

    public ArrayList<InactiveMemberModel> members;
    public InactiveMemberListener listener;

    public InactiveMemberAdapter(Context context, ArrayList<InactiveMemberModel> members, InactiveMemberListener listener){
        super();
        this.members=members;
        this.listener=listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InactiveMemberViewHolder(Extensions.inflate(parent, R.layout.adapter_inactivate_members,false, 2));
    }

    /**
     * The whole row and the mobile area get separate MemberActionListener instances that differ
     * only in their first argument, 0 for the row and 1 for the mobile area. Both carry this
     * holder and the bound member.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        InactiveMemberViewHolder holder = (InactiveMemberViewHolder) viewHolder;
        InactiveMemberModel member = members.get(position);
        View itemView = holder.itemView;
        TextView memberAccountCode = (TextView) itemView.findViewById(ViewIds.tv_inactive_member_account_code);
        memberAccountCode.setText(member.getAccount_code());
        TextView memberName = (TextView) itemView.findViewById(ViewIds.tv_inactive_member_name);
        memberName.setText(member.getName());
        TextView memberMobile = (TextView) itemView.findViewById(ViewIds.tv_inactive_member_mobile);
        memberMobile.setText(member.getMobile());
        ((ConstraintLayout) itemView.findViewById(ViewIds.lay_inactive_members)).setOnClickListener(new MemberActionListener(0, holder, member));
        ((LinearLayout) itemView.findViewById(ViewIds.lay_mobile)).setOnClickListener(new MemberActionListener(1, holder, member));
    }


    public int getItemCount() {
        // A null member list makes this throw; an empty one shows no rows.
        return this.members.size();
    }

    public final class InactiveMemberViewHolder extends RecyclerView.ViewHolder{
        /**
         * Set to the creating adapter when the holder is made, so it stays fixed for the holder's
         * life.
         */
        public final InactiveMemberAdapter adapter = InactiveMemberAdapter.this;

        public InactiveMemberViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both callbacks receive the member model of one row.
     */
    public interface InactiveMemberListener{
        void onMemberClick(InactiveMemberModel member);
        void onMemberMobileClick(InactiveMemberModel member);
    }



}
