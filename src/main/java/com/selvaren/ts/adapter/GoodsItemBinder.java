/*
 * Fills a MultiType list row with a goods image, stock, name and current price. onCreateViewHolder
 * inflates the row and caches its views in a GoodsViewHolder. onBindViewHolder copies one
 * GoodsBean into those views each time the holder is reused. Clicks reach the ViewItemListener
 * given to setOnItemClickListener, which is checked when the row is bound.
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

public class GoodsItemBinder extends ItemViewDelegate<GoodsBean, GoodsItemBinder.GoodsViewHolder>{
    private ViewItemListener listener = null;

    /**
     * Caches the row's child views so each bind only sets values.
     */
    static class GoodsViewHolder extends BaseViewHolder{
        private ImageView imageView;
        private TextView nameView;
        private TextView stockView;
        private TextView priceView;

        public GoodsViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(2131296671);
            stockView = view.findViewById(2131297059);
            priceView = view.findViewById(2131296984);
            TextView hotView = view.findViewById(2131296595);
        }
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, GoodsBean goods) {
        if(goods.getGoodsPicture()!=null){
            // Loaded as is, with no corner rounding.
            GlideImageLoader.loadUrlImageDirect(holder.imageView,goods.getGoodsPicture(),holder.imageView);
        }
        // The stock object goes straight into the format string resource. Null stock empties the
        // view, so a reused row does not keep the previous item's stock.
        if(goods.getGoodsStock()!=null){
            holder.stockView.setText(String.format(holder.stockView.getResources().getString(2131886470),goods.getGoodsStock()));
        }else{
            holder.stockView.setText("");
        }
        // A null name leaves whatever text the view already shows.
        if(goods.getGoodsName()!=null){
            holder.nameView.setText(goods.getGoodsName());
        }
        // A price of zero means no price and empties the view. Otherwise the price's string form
        // is the format argument.
        if(goods.getNowPrice()!=0){
            holder.priceView.setText(String.format(holder.priceView.getResources().getString(2131886198),goods.getNowPrice()+""));
        }else{
            holder.priceView.setText("");
        }
        // Without a listener, no click handler is set on the row.
        if(listener!=null){
            holder.rootView.setOnClickListener(view -> onItemClick(goods,view));
        }
    }

    private void onItemClick(GoodsBean goods,View view){
        // Passes the clicked view, the bound item and a fixed 0.
        listener.onItemClick(view,goods,0);
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493028, viewGroup,false);
        return new GoodsViewHolder(root);
    }

    /**
     * Returns this so the call can be chained where the binder is registered.
     */
    public GoodsItemBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
