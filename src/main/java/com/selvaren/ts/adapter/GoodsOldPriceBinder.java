/*
 * Binds a GoodsBean to a row with picture, name, a struck-through old price and the current price.
 * The holder caches the four views once. Each bind fills them from the bean, formatting both
 * prices through string resources with the value passed as text. Clicks on the row go to the
 * listener given to setListener.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import me.zhanghai.android.materialprogressbar.R;

public class GoodsOldPriceBinder extends ItemViewDelegate<GoodsBean, GoodsOldPriceBinder.GoodsOldPriceHolder> {

    private ViewItemListener listener;

    public GoodsOldPriceBinder setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(GoodsOldPriceHolder holder, GoodsBean goods) {
        if (goods.getGoodsPicture() != null) {
            // dp2px turns 15 dp into pixels for the current screen density before the value
            // reaches the loader.
            GlideImageLoader.loadRoundedUrlImage(holder.image, goods.getGoodsPicture(), holder.image, ConvertUtils.dp2px(15.0F));
        }
        if (goods.getGoodsName() != null) {
            holder.nameText.setText(goods.getGoodsName());
        }
        if (goods.getOldPrice() != null) {
            // setFlags replaces the paint's flags with exactly anti-aliasing plus strike-through.
            // It is reapplied on each bind that has an old price.
            holder.oldPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            // The old price uses a different pattern from the current price. A value of 30 is
            // passed as "30".
            holder.oldPriceText.setText(String.format(holder.oldPriceText.getResources().getString(2131886395), "" + goods.getOldPrice()));
        } else {
            holder.oldPriceText.setText("");
        }
        // A price of 0 writes nothing to the price view.
        if (goods.getNowPrice() != 0) {
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(2131886198), "" + goods.getNowPrice()));
        }

        if (listener != null) {
            holder.rootView.setOnClickListener(view -> onItemClick(goods, view));
        }
    }

    @Override
    public GoodsOldPriceHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new GoodsOldPriceHolder(LayoutInflater.from(context).inflate(2131493021, viewGroup, false));
    }

    static class GoodsOldPriceHolder extends BaseViewHolder {

        private ImageView image;
        private TextView nameText;
        private TextView oldPriceText;
        private TextView priceText;

        public GoodsOldPriceHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(2131296893);
            oldPriceText = itemView.findViewById(2131296927);
            priceText = itemView.findViewById(2131296984);
        }
    }

    private void onItemClick(GoodsBean goods, View view) {
        // Passes 0 as the third argument.
        listener.onItemClick(view, goods, 0);
    }
}
