/*
 * Binds a GoodsBean into a MultiType list row with image, stock, name and current price.
 * onCreateViewHolder inflates the row layout and hands it to GoodsStockViewHolder, which finds the
 * child views once. onBindViewHolder then writes one item into those views for every position the
 * holder serves. When a ViewItemListener has been set, tapping the row forwards the item to it.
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

public class GoodsStockItemBinder extends ItemViewDelegate<GoodsBean, GoodsStockItemBinder.GoodsStockViewHolder>{
    private ViewItemListener listener = null;

    /**
     * Holds the row's views, found once when the holder is built.
     */
    static class GoodsStockViewHolder extends BaseViewHolder{
        private ImageView imageView;
        private TextView nameView;
        private TextView stockView;
        private TextView priceView;

        public GoodsStockViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(2131296671);
            stockView = view.findViewById(2131297059);
            priceView = view.findViewById(2131296984);
            TextView hotView = view.findViewById(2131296595);
        }
    }

    @Override
    public void onBindViewHolder(GoodsStockViewHolder holder, GoodsBean goods) {
        if(goods.getGoodsPicture()!=null){
            // The picture is only requested when the URL is non-null, and it is shown without
            // rounding.
            GlideImageLoader.loadUrlImageDirect(holder.imageView,goods.getGoodsPicture(),holder.imageView);
        }
        // Null stock clears the view. Otherwise the stock object itself, not its concatenated
        // string, is the argument of the format string resource.
        if(goods.getGoodsStock()!=null){
            holder.stockView.setText(String.format(holder.stockView.getResources().getString(2131886470),goods.getGoodsStock()));
        }else{
            holder.stockView.setText("");
        }
        // A null name leaves the view's current text untouched.
        if(goods.getGoodsName()!=null){
            holder.nameView.setText(goods.getGoodsName());
        }
        // Zero is read as no price and blanks the view, so a reused row does not show an earlier
        // price.
        if(goods.getNowPrice()!=0){
            holder.priceView.setText(String.format(holder.priceView.getResources().getString(2131886198),goods.getNowPrice()+""));
        }else{
            holder.priceView.setText("");
        }
        // Checked on every bind; a listener set later reaches a row only after it is bound again.
        if(listener!=null){
            holder.rootView.setOnClickListener(view -> onItemClick(goods,view));
        }
    }

    private void onItemClick(GoodsBean goods,View view){
        // The third argument is always 0 here.
        listener.onItemClick(view,goods,0);
    }

    @Override
    public GoodsStockViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493027, viewGroup,false);
        return new GoodsStockViewHolder(root);
    }

    /**
     * Returns this for chaining.
     */
    public GoodsStockItemBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
