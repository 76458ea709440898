/*
 * Binds a list of ticket SKU beans to rows showing the spec and a price inserted into the
 * price_format string. A tap on a row's action view gives that row's bean and index to the
 * listener, and without a listener nothing happens. setItems replaces the list and refreshes all
 * rows; until then the adapter has zero rows.
 */
package com.selvaren.ts.widget.paramselectview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.R;
import com.selvaren.ts.bean.TicketSkuBean;

import java.util.List;

public class TicketParamAdapter extends RecyclerView.Adapter<TicketParamAdapter.TicketViewHolder> {
    public interface TicketItemClickListener {
        /**
         * The middle argument is always 0 in this adapter; itemPosition carries the row index.
         */
        void onItemClick(TicketSkuBean item, int pos, int itemPosition);
    }

    static class TicketViewHolder extends RecyclerView.ViewHolder {

        private TextView specText, priceText, actionView;

        public TicketViewHolder(View itemView) {
            super(itemView);
            specText = itemView.findViewById(R.id.header_left_tv);
            priceText = itemView.findViewById(R.id.content_tv);
            actionView = itemView.findViewById(R.id.footer_tv);
        }
    }

    private TicketItemClickListener clickListener;

    private List<TicketSkuBean> ticketItems;

    private void onItemClicked(int pos, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(ticketItems.get(pos), 0, pos);
        }
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int pos) {
        // A null spec or price clears the text, so a recycled holder shows nothing of another
        // row's.
        if (ticketItems.get(pos).getTicketSpec() != null) {
            holder.specText.setText(ticketItems.get(pos).getTicketSpec());
        } else {
            holder.specText.setText("");
        }

        if (ticketItems.get(pos).getPrice() != null) {
            // Concatenation turns the price into text first, so the format receives its string
            // form.
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(R.string.price_format), ticketItems.get(pos).getPrice() + ""));
        } else {
            holder.priceText.setText("");
        }
        // pos is fixed when the row is bound; setItems rebinds all rows, so indices follow a new
        // list.
        holder.actionView.setOnClickListener(v -> onItemClicked(pos, v));
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated against the parent but not attached, because RecyclerView attaches rows itself.
        return new TicketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ticket_list_item, parent, false));
    }

    public void setItems(List<TicketSkuBean> list) {
        ticketItems = list;
        notifyDataSetChanged();
    }

    public TicketParamAdapter setOnItemClickListener(TicketItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report 0 rows, so nothing is bound before setItems.
        return ticketItems == null || ticketItems.size() == 0 ? 0 : ticketItems.size();
    }
}
