/*
 * Shows a GoodsBean in a MultiType list row with a rounded image, the name, the current price and
 * a struck-through old price. onCreateViewHolder inflates the row, and StrikeViewHolder caches the
 * views. onBindViewHolder fills each view whose value is present. A ViewItemListener given to
 * setOnItemClickListener receives taps on the row.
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

public class StrikeGoodsBinder extends ItemViewDelegate<GoodsBean, StrikeGoodsBinder.StrikeViewHolder>{
    private ViewItemListener listener = null;

    /**
     * Caches the row's views so binding does not search the layout again.
     */
    static class StrikeViewHolder extends BaseViewHolder{
        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;
        private TextView oldPriceView;

        public StrikeViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(2131296893);
            priceView = view.findViewById(2131296984);
            oldPriceView = view.findViewById(2131296928);
        }
    }

    @Override
    public void onBindViewHolder(StrikeViewHolder holder, GoodsBean goods) {
        if(goods.getGoodsPicture()!=null){
            // 10dp is converted to pixels for the corner radius, e.g. about 30 pixels at density
            // 3.
            GlideImageLoader.loadRoundedUrlImage(holder.imageView,goods.getGoodsPicture(),holder.imageView, SizeUtils.dp2px(10.0F));
        }
        if(goods.getGoodsName()!=null){
            holder.nameView.setText(goods.getGoodsName());
        }
        // The current price is shown in its bare string form. A price of 0 leaves the view's text
        // as it was.
        if(goods.getNowPrice()!=0){
            holder.priceView.setText(goods.getNowPrice()+"");
        }
        // OR keeps the view's other paint flags, so repeating it on later binds leaves them
        // unchanged. setPaintFlags redraws the view when the flags actually change.
        holder.oldPriceView.setPaintFlags(holder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The old price goes through the format string resource. A price of 0 leaves the view
        // unchanged.
        if(goods.getOldPrice()!=0){
            holder.oldPriceView.setText(String.format(holder.oldPriceView.getResources().getString(2131886198), goods.getOldPrice()+""));
        }
        // Only set when a listener exists at bind time.
        if(listener!=null){
            holder.rootView.setOnClickListener(view -> onItemClick(goods,view));
        }
    }

    private void onItemClick(GoodsBean goods,View view){
        // The third argument is always 0.
        listener.onItemClick(view,goods,0);
    }

    @Override
    public StrikeViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493035, viewGroup,false);
        return new StrikeViewHolder(root);
    }

    /**
     * Returns this for chaining.
     */
    public StrikeGoodsBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
