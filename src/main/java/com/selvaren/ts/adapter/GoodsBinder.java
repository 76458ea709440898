/*
 * Binds a GoodsBean to a row that shows only its picture and name. onCreateViewHolder inflates the
 * layout and the holder caches the two views. onBindViewHolder loads the picture through
 * GlideImageLoader and sets the name, each only when non-null. Row clicks reach the listener given
 * to setListener, with 0 as the third argument.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import me.zhanghai.android.materialprogressbar.R;

public class GoodsBinder extends ItemViewDelegate<GoodsBean, GoodsBinder.GoodsHolder> {

    private ViewItemListener listener;

    public GoodsBinder setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, GoodsBean goods) {
        if (goods.getGoodsPicture() != null) {
            // Loaded without rounded corners, unlike the rounded loads in ActivityGoodsBinder and
            // GoodsOldPriceBinder.
            GlideImageLoader.loadUrlImage(holder.image, goods.getGoodsPicture(), holder.image);
        }
        if (goods.getGoodsName() != null) {
            holder.nameText.setText(goods.getGoodsName());
        }
        if (listener != null) {
            // Attached on every bind so the handler refers to the goods now shown in the reused
            // holder.
            holder.rootView.setOnClickListener(view -> onItemClick(goods, view));
        }
    }

    @Override
    public GoodsHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(2131493041, viewGroup, false));
    }

    static class GoodsHolder extends BaseViewHolder {

        private ImageView image;
        private TextView nameText;

        public GoodsHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(2131297088);
        }
    }

    private void onItemClick(GoodsBean goods, View view) {
        listener.onItemClick(view, goods, 0);
    }
}
