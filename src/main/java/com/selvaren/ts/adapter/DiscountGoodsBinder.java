/*
 * Binds a GoodsBean into a MultiType list row showing a rounded image, the name, the current price
 * and the old price. MultiType calls onCreateViewHolder to inflate the row and look up its views
 * once. It then calls onBindViewHolder each time that holder is given an item. A listener
 * registered through setOnItemClickListener before binding is attached to the row's root view and
 * receives the clicked item.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.drakeet.multitype.ItemViewDelegate;
import com.lihang.ShadowLayout;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import me.zhanghai.android.materialprogressbar.R;

public class DiscountGoodsBinder extends ItemViewDelegate<GoodsBean, DiscountGoodsBinder.DiscountViewHolder>{
    /**
     * Optional click target. It stays null until setOnItemClickListener is called, and while it is
     * null rows get no click handler.
     */
    private ViewItemListener listener = null;

    static class DiscountViewHolder extends BaseViewHolder{
        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;
        private TextView oldPriceView;

        /**
         * Looks up the child views once per inflated row, so each bind only writes values.
         */
        public DiscountViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(2131296893);
            TextView discountView = view.findViewById(2131296577);
            priceView = view.findViewById(2131296984);
            oldPriceView = view.findViewById(2131296928);
            ShadowLayout shadowLayout=view.findViewById(2131296596);
        }
    }

    @Override
    public void onBindViewHolder(DiscountViewHolder holder, GoodsBean goods) {
        if(goods.getGoodsPicture()!=null){
            // The corner radius is 10dp converted to pixels, e.g. about 30 pixels on a screen of
            // density 3.
            GlideImageLoader.loadRoundedUrlImage(holder.imageView,goods.getGoodsPicture(),holder.imageView,SizeUtils.dp2px(10.0F));
        }
        if(goods.getGoodsName()!=null){
            holder.nameView.setText(goods.getGoodsName());
        }
        // A price of 0 counts as absent and blanks the view. Otherwise the number is turned into
        // text by concatenation and used as the argument of the format string resource.
        if(goods.getNowPrice()!=0){
            holder.priceView.setText(String.format(holder.priceView.getResources().getString(2131886382),goods.getNowPrice()+""));
        }else{
            holder.priceView.setText("");
        }
        // Same rule as the current price: 0 clears the text, so a reused row does not show an
        // earlier item's old price.
        if(goods.getOldPrice()!=0){
            holder.oldPriceView.setText(String.format(holder.oldPriceView.getResources().getString(2131886382),goods.getOldPrice()+""));
        }else{
            holder.oldPriceView.setText("");
        }
        // Checked at bind time, so a listener set after a row was bound reaches that row only when
        // it is bound again.
        if(listener!=null){
            holder.rootView.setOnClickListener(view -> onItemClick(goods,view));
        }
    }

    private void onItemClick(GoodsBean goods,View view){
        // Passes the clicked view, the bound item and a fixed 0 as the third argument.
        listener.onItemClick(view,goods,0);
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493034, viewGroup,false);
        return new DiscountViewHolder(root);
    }

    /**
     * Returns this so registration can be chained.
     */
    public DiscountGoodsBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
