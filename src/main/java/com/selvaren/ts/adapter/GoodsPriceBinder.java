/*
 * Binds a GoodsBean to a row with picture, name, current price and a struck-through old price,
 * with both prices formatted by the same string resource. The holder sets the strike-through once,
 * so binding only writes text. Whether the row is clickable depends on the bean's activity status
 * as well as on a listener having been set through setListener.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.graphics.Paint;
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

public class GoodsPriceBinder extends ItemViewDelegate<GoodsBean, GoodsPriceBinder.GoodsPriceHolder> {

    private ViewItemListener listener;

    public GoodsPriceBinder setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(GoodsPriceHolder holder, GoodsBean goods) {
        if (goods.getGoodsPicture() != null) {
            // Loaded without rounded corners.
            GlideImageLoader.loadUrlImage(holder.image, goods.getGoodsPicture(), holder.image);
        }
        if (goods.getGoodsName() != null) {
            holder.nameText.setText(goods.getGoodsName());
        }
        if (goods.getNowPrice() != 0) {
            // The price is turned into text first, so 99 is passed as "99".
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(2131886198), "" + goods.getNowPrice()));
        }
        // getOldPrice() is a reference type, since GoodsOldPriceBinder null-checks it. Comparing
        // it with 0 unboxes it, so it is checked for null first.
        if (goods.getOldPrice() != null && goods.getOldPrice() != 0) {
            holder.oldPriceText.setText(String.format(holder.oldPriceText.getResources().getString(2131886198), "" + goods.getOldPrice()));
        }
        // A non-null activity status with a listener attaches a handler for this goods. A null
        // status removes any handler left from an earlier bind of the reused holder.
        if (goods.getActivityStatus() != null) {
            if (listener != null) {
                holder.rootView.setOnClickListener(view -> onItemClick(goods, view));
            }
        } else {
            holder.rootView.setOnClickListener(null);
        }
    }

    @Override
    public GoodsPriceHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new GoodsPriceHolder(LayoutInflater.from(context).inflate(2131493019, viewGroup, false));
    }

    static class GoodsPriceHolder extends BaseViewHolder {

        private ImageView image;
        private TextView nameText;
        private TextView priceText;
        private TextView oldPriceText;

        public GoodsPriceHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(2131296893);
            priceText = itemView.findViewById(2131296984);
            oldPriceText = itemView.findViewById(2131296935);

            // Set once per holder because the flag stays on the view's paint across rebinds.
            // setFlags replaces the whole flag set, so the existing flags are kept.
            oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private void onItemClick(GoodsBean goods, View view) {
        // Passes 0 as the third argument.
        listener.onItemClick(view, goods, 0);
    }
}
