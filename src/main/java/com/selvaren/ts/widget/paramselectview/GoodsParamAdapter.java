/*
 * Binds a list of goods SKU beans to rows showing the spec, the current price and a struck-through
 * old price, each price inserted as text into the price_format string. Tapping a row's action view
 * passes that row's bean and index to the registered listener, and with no listener the tap does
 * nothing. setItems swaps in a new list and redraws every row, and until it is called the adapter
 * reports zero rows.
 */
package com.selvaren.ts.widget.paramselectview;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsSKUBean;

import java.util.List;

public class GoodsParamAdapter extends RecyclerView.Adapter<GoodsParamAdapter.GoodsViewHolder> {
    public interface GoodsItemClickListener {
        /**
         * In this adapter the middle argument is always 0 and itemPosition is the row index.
         */
        void onItemClick(GoodsSKUBean item, int pos, int itemPosition);
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        private TextView specText, priceText, oldPriceText, actionView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            specText = itemView.findViewById(R.id.header_left_tv);
            priceText = itemView.findViewById(R.id.content_tv);
            oldPriceText = itemView.findViewById(R.id.old_price_text);
            // Strike-through is added to the paint's existing flags, so other flags on that
            // paint are kept.
            oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            actionView = itemView.findViewById(R.id.footer_tv);
        }
    }

    private GoodsItemClickListener clickListener;

    private List<GoodsSKUBean> goodsItems;

    private void onItemClicked(int pos, View v) {
        if (clickListener != null) {
            // The index used here is the one captured when the row was last bound.
            clickListener.onItemClick(goodsItems.get(pos), 0, pos);
        }
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int pos) {
        // A null field clears the view's text, which on a recycled holder would belong to
        // another row.
        if (goodsItems.get(pos).getGoodsSpec() != null) {
            holder.specText.setText(goodsItems.get(pos).getGoodsSpec());
        } else {
            holder.specText.setText("");
        }

        if (goodsItems.get(pos).getNowPrice() != null) {
            // The price is turned into text by concatenation before formatting, so its own string
            // form is what appears.
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(R.string.price_format), goodsItems.get(pos).getNowPrice() + ""));
        } else {
            holder.priceText.setText("");
        }

        if (goodsItems.get(pos).getOldPrice() != null) {
            holder.oldPriceText.setText(String.format(holder.priceText.getResources().getString(R.string.price_format), goodsItems.get(pos).getOldPrice() + ""));
        } else {
            holder.oldPriceText.setText("");
        }

        holder.actionView.setOnClickListener(v -> onItemClicked(pos, v));
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated against the parent without attaching, since RecyclerView adds the row itself.
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_goods_list_item, parent, false));
    }

    public void setItems(List<GoodsSKUBean> list) {
        goodsItems = list;
        notifyDataSetChanged();
    }

    public GoodsParamAdapter setOnItemClickListener(GoodsItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so binding never reads the list before setItems.
        return goodsItems == null || goodsItems.size() == 0 ? 0 : goodsItems.size();
    }
}
