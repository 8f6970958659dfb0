/*
 * Shows tickets as rows with title, date, issue type and a status label mapped from the ticket's
 * status code. It takes no listener and sets no click handlers, so the rows only display data.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import common.util.Extensions;

import com.alvavia.cashwin.Models.GetAllTicketModel;
import com.alvavia.cashwin.R;

import java.util.ArrayList;
import java.util.Objects;

public final class TicketAdapter extends RecyclerView.Adapter{

    public ArrayList<GetAllTicketModel> tickets;

    public TicketAdapter(Context context,ArrayList<GetAllTicketModel> tickets){
        super();
        this.tickets=tickets;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from the adapter_get_all_ticket layout.
        return new TicketViewHolder(Extensions.inflate(parent, R.layout.adapter_get_all_ticket,false, 2));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TicketViewHolder holder = (TicketViewHolder) viewHolder;
        GetAllTicketModel ticket = tickets.get(position);
        View itemView = holder.itemView;
        TextView title = (TextView) itemView.findViewById(ViewIds.tittle);
        title.setText(ticket.getTitle());
        TextView dateView = (TextView) itemView.findViewById(ViewIds.date);
        // Date, title and issue type are set as the model returns them, with no formatting.
        dateView.setText(ticket.getDate());
        TextView issueTypeView = (TextView) itemView.findViewById(ViewIds.issuse_type);
        // Status example: "2" fails the first test and shows "COMPLETED"; "3" matches none and
        // shows an empty label.
        issueTypeView.setText(ticket.getIssue_type());
        // Objects.equals allows a null status. Only "1", "2" and "5" get a label; any other status
        // clears the label a recycled row may still show.
        if (Objects.equals(ticket.getStatus(), "1")) {
            TextView pending = (TextView) itemView.findViewById(ViewIds.status);
            pending.setText("PENDING");
        } else if (Objects.equals(ticket.getStatus(), "2")) {
            TextView complete = (TextView) itemView.findViewById(ViewIds.status);
            complete.setText("COMPLETED");
        } else if (Objects.equals(ticket.getStatus(), "5")) {
            TextView cancelled = (TextView) itemView.findViewById(ViewIds.status);
            cancelled.setText("CANCELLED");
        } else {
            ((TextView) holder.itemView.findViewById(ViewIds.status)).setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null ticket list makes this throw; an empty one shows no rows.
        return this.tickets.size();
    }

    /**
     * Holds only the row view; each bind looks up its text views by id again.
     */
    public final class TicketViewHolder extends RecyclerView.ViewHolder{
        public TicketViewHolder(View itemView) {
            super(itemView);
        }
    }
}
