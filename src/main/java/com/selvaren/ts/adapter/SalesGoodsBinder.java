/*
 * Binds a GoodsBean into a MultiType list row with a rounded image, the name, a sales figure and
 * the current price. onCreateViewHolder inflates the row, and SalesViewHolder caches its views.
 * onBindViewHolder formats the sales figure and the price through string resources and attaches
 * the optional click listener.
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

public class SalesGoodsBinder extends ItemViewDelegate<GoodsBean, SalesGoodsBinder.SalesViewHolder>{
    private ViewItemListener listener = null;

    /**
     * Views are found once per inflated row.
     */
    static class SalesViewHolder extends BaseViewHolder{
        private ImageView imageView;
        private TextView nameView;
        private TextView salesView;
        private TextView priceView;

        public SalesViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(2131297088);
            salesView = view.findViewById(2131297080);
            priceView = view.findViewById(2131296984);
        }
    }

    @Override
    public void onBindViewHolder(SalesViewHolder holder, GoodsBean goods) {
        if(goods.getGoodsPicture()!=null){
            // The radius 15 is passed as is, with no SizeUtils dp conversion.
            GlideImageLoader.loadRoundedUrlImage(holder.imageView,goods.getGoodsPicture(),holder.imageView,15);
        }
        if(goods.getGoodsName()!=null){
            holder.nameView.setText(goods.getGoodsName());
        }
        // Sales is an object that may be null, and null blanks the view. Otherwise its string form
        // is the format argument, e.g. 120 becomes "120".
        if(goods.getGoodsSale()!=null){
            holder.salesView.setText(String.format(holder.salesView.getResources().getString(2131886281), goods.getGoodsSale() + ""));
        }else{
            holder.salesView.setText("");
        }
        // A price of 0 is taken as no price and blanks the view.
        if(goods.getNowPrice()!=0){
            holder.priceView.setText(String.format(holder.priceView.getResources().getString(2131886198), goods.getNowPrice()+""));
        }else{
            holder.priceView.setText("");
        }
        // Attached only when a listener exists at bind time.
        if(listener!=null){
            holder.rootView.setOnClickListener(view -> onItemClick(goods,view));
        }
    }

    private void onItemClick(GoodsBean goods,View view){
        // Clicks report a fixed 0 as the third argument.
        listener.onItemClick(view,goods,0);
    }

    @Override
    public SalesViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493038, viewGroup, false);
        return new SalesViewHolder(root);
    }

    /**
     * Returns this for chaining.
     */
    public SalesGoodsBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
