/*
 * Binds a GoodsBean into a plain MultiType list row of image, name and current price.
 * onCreateViewHolder inflates the row, and SimpleViewHolder caches the views. onBindViewHolder
 * writes every field on each bind, so reused rows never keep an earlier item's data. Clicks go to
 * the listener set through setOnItemClickListener.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import me.zhanghai.android.materialprogressbar.R;

public class SimpleGoodsBinder extends ItemViewDelegate<GoodsBean, SimpleGoodsBinder.SimpleViewHolder>{
    private ViewItemListener listener = null;

    /**
     * Views are looked up once, when the row is created.
     */
    static class SimpleViewHolder extends BaseViewHolder{
        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;

        public SimpleViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(2131297088);
            priceView = view.findViewById(2131296984);
            TextView hotView = view.findViewById(2131296595);
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, GoodsBean goods) {
        // Each field is set only when present; otherwise the view is cleared.
        if(goods.getGoodsPicture()!=null){
            GlideImageLoader.loadUrlImageDirect(holder.imageView,goods.getGoodsPicture(),holder.imageView);
        } else {
            // Glide's clear cancels any load still pending for this view and removes its image.
            // Without it, a late request from the holder's previous item could still show up here.
            Glide.with(holder.imageView).clear(holder.imageView);
        }
        if(goods.getGoodsName()!=null){
            holder.nameView.setText(goods.getGoodsName());
        } else {
            holder.nameView.setText("");
        }
        if(goods.getNowPrice()!=0){
            // Zero is treated as no price, and the format string resource gets the price's string
            // form otherwise.
            holder.priceView.setText(String.format(holder.priceView.getResources().getString(2131886198), goods.getNowPrice()+""));
        } else {
            holder.priceView.setText("");
        }
        // The handler is attached only when a listener is set at bind time.
        if(listener!=null){
            holder.rootView.setOnClickListener(view -> onItemClick(goods,view));
        }
    }

    private void onItemClick(GoodsBean goods,View view){
        // Passes the clicked view, the item and a fixed 0.
        listener.onItemClick(view,goods,0);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493040, viewGroup, false);
        return new SimpleViewHolder(root);
    }

    /**
     * Returns this for chaining.
     */
    public SimpleGoodsBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
