/*
 * Binds GoodsBean items to product rows with an image, a name, the current price, a struck-through
 * old price, the saving between the two prices and a sales progress bar. The holder applies the
 * strike-through once when it is created. onBindViewHolder derives the saving and the bar from the
 * bean's numbers. A row tap and a tap on the buy layout both reach the listener with code 0, so
 * the code alone does not tell them apart.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.lihang.ShadowLayout;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import me.zhanghai.android.materialprogressbar.R;

public class GoodsProgressAdapter extends ItemViewDelegate<GoodsBean, GoodsProgressAdapter.GoodsProgressHolder>{

    /**
     * Null until setListener runs; while it is null, neither tap is wired.
     */
    private ViewItemListener listener;

    public GoodsProgressAdapter setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    private void onItemClick(GoodsBean bean, View view) {
        listener.onItemClick(view, bean, 0);
    }

    private void onBuyClick(GoodsBean bean, View view) {
        listener.onItemClick(view, bean, 0);
    }

    @Override
    public void onBindViewHolder(GoodsProgressHolder holder, GoodsBean item) {
        // Each field is set only when it is non-null, so a missing value keeps what the reused
        // view showed.
        if (item.getGoodsPicture() != null) {
            GlideImageLoader.loadUrlImageDirect(holder.goodsImage, item.getGoodsPicture(), holder.goodsImage);
        }
        if (item.getGoodsName() != null)
            holder.goodsName.setText(item.getGoodsName());
        if (item.getNowPrice() != null)
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(2131886198), "" + item.getNowPrice()));
        if (item.getOldPrice() != null) {
            holder.oldPriceText.setText(String.format(holder.oldPriceText.getResources().getString(2131886395), item.getOldPrice() + ""));
        }
        // The saving is the old price minus the current price as a double, so an old price of 99
        // and a current price of 79 give "20.0". It is shown only when both prices are present.
        if (item.getNowPrice() != null && item.getOldPrice() != null) {
            holder.discountText.setText(String.format(holder.discountText.getResources().getString(2131886399), (item.getOldPrice().doubleValue() - item.getNowPrice().doubleValue()) + ""));
        }
        // The bar's maximum is stock plus sales and its progress is sales. For example, stock 30
        // and sales 10 give 10 of 40, a quarter filled. Both values must be present.
        if (item.getGoodsStock() != null && item.getGoodsSale() != null) {
            holder.salesProgress.setMax(item.getGoodsStock().intValue() + item.getGoodsSale().intValue());
            holder.salesProgress.setProgress(item.getGoodsSale().intValue());
            holder.salesText.setText(String.format(holder.salesText.getResources().getString(2131886396), item.getGoodsSale()));
        }

        if (listener != null) {
            holder.rootView.setOnClickListener(view -> onItemClick(item, view));
            holder.buyLayout.setOnClickListener(view -> onBuyClick(item, view));
        }
    }

    @Override
    public GoodsProgressHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new GoodsProgressHolder(LayoutInflater.from(context).inflate(2131493045, parent, false));
    }

    static class GoodsProgressHolder extends BaseViewHolder {
        private ImageView goodsImage;
        private TextView goodsName;
        private TextView priceText;
        private TextView salesText;
        private TextView discountText;
        private TextView oldPriceText;
        private ProgressBar salesProgress;
        private ShadowLayout buyLayout;

        public GoodsProgressHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.image);
            goodsName = itemView.findViewById(2131296893);
            TextView labelText = itemView.findViewById(2131297168);
            salesProgress = itemView.findViewById(2131296992);
            priceText = itemView.findViewById(2131296984);
            salesText = itemView.findViewById(2131297080);
            oldPriceText = itemView.findViewById(2131296927);
            // The strike-through flag is OR-ed into the existing paint flags once here, so it
            // stays set for every later bind of this holder.
            oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            buyLayout = itemView.findViewById(2131296596);
            discountText = itemView.findViewById(2131297207);
        }
    }

}
