/*
 * Shows a flat list of sub-categories in which level-2 entries become full-width title rows and
 * every other entry becomes an image-and-name cell. setData swaps the whole list and rebinds, and
 * each bind attaches a click handler that reports the item to the current ViewItemListener. The
 * view type chosen from the item's level decides both the layout inflated and the branch used when
 * binding.
 */
package com.selvaren.ts.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.R;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.model.weini.WeiNiGoodsTypeBean;
import com.selvaren.ts.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 唯妮商品分类页右侧的子分类：二级分类为整行标题，三级分类为图片加名称的格子
 */
public class GoodsChildAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Only the two constants have to differ; RecyclerView uses them to keep title and cell holders
     * in separate pools.
     */
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_ITEM = 3;

    private List<WeiNiGoodsTypeBean> items = new ArrayList<>();
    private ViewItemListener itemListener;

    public void setItemListener(ViewItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setData(List<WeiNiGoodsTypeBean> data) {
        // The list is kept by reference, not copied, and it must not be null because getItemCount
        // reads its size.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Level 2 gives a title. Any other level, including values other than 3, gives a cell.
        return items.get(position).getLevel() == 2 ? TYPE_TITLE : TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_TITLE ? R.layout.item_goods_type_text : R.layout.item_goods_type_child;
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        WeiNiGoodsTypeBean item = items.get(position);
        // The type is recomputed from the same item, so the branch matches the layout the holder
        // was created with.
        if (getItemViewType(position) == TYPE_TITLE) {
            ((TextView) holder.rootView).setText(item.getName());
        } else {
            ImageView imageView = holder.rootView.findViewById(R.id.image);
            ((TextView) holder.rootView.findViewById(R.id.name)).setText(item.getName());
            GlideImageLoader.loadUrlImage(imageView, item.getCategoryPic(), imageView);
        }
        // The listener is read at click time, so one set after binding still fires. The position
        // is read at click time too, so it follows later moves and is -1 (NO_POSITION) once the
        // row is removed.
        holder.rootView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClick(v, item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
