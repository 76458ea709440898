/*
 * Binds a GoodsBean to a row with picture, name, stock, a struck-through old price and a points
 * value. The holder caches the views once. Each bind sets the strike-through flag first, then
 * writes each field, clearing stock, old price and points when they are empty or zero. Clicks on
 * the row go to the listener given to setListener.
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

public class IntegralGoodsBinder extends ItemViewDelegate<GoodsBean, IntegralGoodsBinder.IntegralGoodsHolder> {

    private ViewItemListener listener;

    public IntegralGoodsBinder setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(IntegralGoodsHolder holder, GoodsBean goods) {
        // Applied on every bind before any field check, so the old-price view is struck through
        // even when no old price is set. The paint's existing flags are kept.
        holder.oldPriceText.getPaint().setFlags(holder.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (goods.getGoodsPicture() != null) {
            // dp2px converts the 5 dp corner to pixels before loading.
            GlideImageLoader.loadRoundedUrlImage(holder.image, goods.getGoodsPicture(), holder.image, ConvertUtils.dp2px(5.0F));
        }
        if (goods.getGoodsStock() != null) {
            // Stock is passed as is, not turned into text as the prices are, so the pattern's
            // specifier must accept its type. A null stock clears the view.
            holder.stockText.setText(String.format(holder.stockText.getResources().getString(2131886470), goods.getGoodsStock()));
        } else {
            holder.stockText.setText("");
        }
        if (goods.getGoodsName() != null) {
            holder.nameText.setText(goods.getGoodsName());
        }
        // The comparison unboxes getOldPrice(), so it must be non-null here. An old price of 0
        // clears the view.
        if (goods.getOldPrice() != 0) {
            // A value of 45 becomes "45" before it is formatted with the old-price pattern, the
            // same resource GoodsOldPriceBinder uses.
            holder.oldPriceText.setText(String.format(holder.oldPriceText.getResources().getString(2131886395), "" + goods.getOldPrice()));
        } else {
            holder.oldPriceText.setText("");
        }

        // Points are also passed unconverted. A value of 0 clears the view.
        if (goods.getIntegral() != 0) {
            holder.integralText.setText(String.format(holder.integralText.getResources().getString(2131886260), goods.getIntegral()));
        } else {
            holder.integralText.setText("");
        }

        if (listener != null) {
            // Re-attached on each bind so the handler forwards the goods now shown.
            holder.rootView.setOnClickListener(view -> onItemClick(goods, view));
        }
    }

    @Override
    public IntegralGoodsHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new IntegralGoodsHolder(LayoutInflater.from(context).inflate(2131493024, viewGroup, false));
    }

    static class IntegralGoodsHolder extends BaseViewHolder {

        private ImageView image;
        private TextView nameText;
        private TextView stockText;
        private TextView oldPriceText;
        private TextView integralText;

        public IntegralGoodsHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(2131296671);
            stockText = itemView.findViewById(2131297059);
            oldPriceText = itemView.findViewById(2131296928);
            integralText = itemView.findViewById(2131296740);
            TextView exchangeText = itemView.findViewById(2131296595);
        }
    }

    private void onItemClick(GoodsBean goods, View view) {
        // Passes 0 as the third argument.
        listener.onItemClick(view, goods, 0);
    }
}
