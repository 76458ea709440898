/*
 * Shows a discounted GoodsBean in a MultiType list row with a rounded image, the name, the current
 * price, a struck-through old price and the amount saved. onCreateViewHolder inflates the row, and
 * SavingViewHolder finds the five views once. onBindViewHolder derives the saving from the two
 * prices and writes every price field, clearing any whose input is 0. Clicks are forwarded to the
 * ViewItemListener set beforehand.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import me.zhanghai.android.materialprogressbar.R;

public class SavingGoodsBinder extends ItemViewDelegate<GoodsBean, SavingGoodsBinder.SavingViewHolder>{
    private ViewItemListener listener = null;

    /**
     * Caches the five views of one row.
     */
    static class SavingViewHolder extends BaseViewHolder{
        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;
        private TextView oldPriceView;
        private TextView saveView;

        public SavingViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(2131296893);
            priceView = view.findViewById(2131296984);
            oldPriceView = view.findViewById(2131296928);
            saveView = view.findViewById(2131297207);
        }
    }

    @Override
    public void onBindViewHolder(SavingViewHolder holder, GoodsBean goods) {
        if(goods.getGoodsPicture()!=null){
            // The corner radius is 10dp converted to pixels.
            GlideImageLoader.loadRoundedUrlImage(holder.imageView,goods.getGoodsPicture(),holder.imageView,SizeUtils.dp2px(10.0F));
        }
        if(goods.getGoodsName()!=null){
            holder.nameView.setText(goods.getGoodsName());
        }
        if(goods.getNowPrice()!=0){
            // The current price is shown as the bare number, without going through a format
            // string.
            holder.priceView.setText(goods.getNowPrice()+"");
        } else {
            holder.priceView.setText("");
        }
        // OR-ing the flag keeps the paint's other flags. Repeating it on every bind changes
        // nothing once the bit is set.
        holder.oldPriceView.getPaint().setFlags(holder.oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if(goods.getOldPrice()!=0){
            holder.oldPriceView.setText(String.format(holder.oldPriceView.getResources().getString(2131886198), goods.getOldPrice()+""));
        } else {
            holder.oldPriceView.setText("");
        }
        // The saving needs both prices, and either being 0 blanks it. Example: old 30 and now 25
        // give a difference of 5, whose string form becomes the format argument. A current price
        // above the old one would give a negative value.
        if(goods.getNowPrice()!=0 && goods.getOldPrice() != 0){
            holder.saveView.setText(String.format(holder.saveView.getResources().getString(2131886399), (goods.getOldPrice() - goods.getNowPrice())+""));
        } else {
            holder.saveView.setText("");
        }
        if(listener!=null){
            // Registered on each bind, but only when a listener exists.
            holder.rootView.setOnClickListener(view -> onItemClick(goods,view));
        }
    }

    private void onItemClick(GoodsBean goods,View view){
        // The third argument is fixed at 0.
        listener.onItemClick(view,goods,0);
    }

    @Override
    public SavingViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493037, viewGroup,false);
        return new SavingViewHolder(root);
    }

    /**
     * Returns this for chaining.
     */
    public SavingGoodsBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
