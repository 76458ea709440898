/*
 * Lists the top-level categories as single text rows and highlights the row at selectedPosition
 * with a white background and a distinct text color. setSelectedPosition and setData both rebind
 * every row, which is how the previous highlight is cleared. Clicks pass the item and its current
 * adapter position to the ViewItemListener.
 */
package com.selvaren.ts.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.R;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.model.weini.WeiNiGoodsTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 唯妮商品分类页左侧的一级分类列表，选中项高亮
 */
public class GoodsParentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<WeiNiGoodsTypeBean> items = new ArrayList<>();
    /**
     * Defaults to 0, so the first row is highlighted until a selection is set.
     */
    private int selectedPosition;
    private ViewItemListener itemListener;

    public void setItemListener(ViewItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because the old and new highlighted rows both change. A value
        // outside the list simply leaves no row highlighted.
        notifyDataSetChanged();
    }

    public void setData(List<WeiNiGoodsTypeBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_type_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        WeiNiGoodsTypeBean item = items.get(position);
        TextView textView = (TextView) holder.rootView;
        textView.setText(item.getName());
        // Compared with the bind-time position. Every row is rebound on selection change, so the
        // comparison stays current.
        boolean selected = position == selectedPosition;
        textView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        textView.setTextColor(selected ? Color.parseColor("#FF6A00") : Color.parseColor("#333333"));
        holder.rootView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The caller decides whether to call setSelectedPosition; a click does not move
                // the highlight by itself.
                itemListener.onItemClick(v, item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
