/*
 * Binds a list of sojourn SKU beans to rows showing the spec and a price inserted into the
 * price_format string. Tapping a row's action view sends that row's bean and index to the
 * listener, if one is set. setItems replaces the list and redraws every row; before it is called
 * the adapter reports zero rows.
 */
package com.selvaren.ts.widget.paramselectview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.R;
import com.selvaren.ts.bean.TravelSojournSKUBean;

import java.util.List;

public class SojournParamAdapter extends RecyclerView.Adapter<SojournParamAdapter.SojournViewHolder> {
    public interface SojournItemClickListener {
        /**
         * The middle argument is always 0 here; itemPosition is the row index.
         */
        void onItemClick(TravelSojournSKUBean item, int pos, int itemPosition);
    }

    static class SojournViewHolder extends RecyclerView.ViewHolder {

        private TextView specText, priceText, actionView;

        public SojournViewHolder(View itemView) {
            super(itemView);
            specText = itemView.findViewById(R.id.header_left_tv);
            priceText = itemView.findViewById(R.id.content_tv);
            actionView = itemView.findViewById(R.id.footer_tv);
        }
    }

    private SojournItemClickListener clickListener;

    private List<TravelSojournSKUBean> sojournItems;

    private void onItemClicked(int pos, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(sojournItems.get(pos), 0, pos);
        }
    }

    @Override
    public void onBindViewHolder(SojournViewHolder holder, int pos) {
        // A null spec or price clears the text, so a recycled holder shows nothing from
        // another row.
        if (sojournItems.get(pos).getSojournSpec() != null) {
            holder.specText.setText(sojournItems.get(pos).getSojournSpec());
        } else {
            holder.specText.setText("");
        }

        if (sojournItems.get(pos).getPrice() != null) {
            // The price becomes text by concatenation before String.format, so its own string form
            // is shown.
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(R.string.price_format), sojournItems.get(pos).getPrice() + ""));
        } else {
            holder.priceText.setText("");
        }
        // The lambda captures pos at bind time, and setItems rebinds every row, so a swapped list
        // gets fresh indices.
        holder.actionView.setOnClickListener(v -> onItemClicked(pos, v));
    }

    @Override
    public SojournViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Rows come from layout_sojourn_list_item, inflated without attaching so RecyclerView can
        // add them.
        return new SojournViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sojourn_list_item, parent, false));
    }

    public void setItems(List<TravelSojournSKUBean> list) {
        sojournItems = list;
        notifyDataSetChanged();
    }

    public SojournParamAdapter setOnItemClickListener(SojournItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached before setItems.
        return sojournItems == null || sojournItems.size() == 0 ? 0 : sojournItems.size();
    }
}
