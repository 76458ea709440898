/*
 * Binds a GoodsBean to a list row in a MultiType adapter. onCreateViewHolder inflates the row
 * layout and caches its image and three text views in a GoodsActivityHolder, and onBindViewHolder
 * fills those views from the bean for each position. Picture and name are written only when
 * non-null, while the price and status views are cleared when their values are empty. Clicks on
 * the holder's rootView go to the listener given to setListener, which must be set before rows are
 * bound for them to respond.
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

public class ActivityGoodsBinder extends ItemViewDelegate<GoodsBean, ActivityGoodsBinder.GoodsActivityHolder> {

    /**
     * Receives row clicks. While it is null, bound rows get no click handler.
     */
    private ViewItemListener listener;

    /**
     * Returns this so the call can be chained after construction, for example when the binder is
     * registered.
     */
    public ActivityGoodsBinder setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(GoodsActivityHolder holder, GoodsBean goods) {
        if (goods.getGoodsPicture() != null) {
            // The corner argument is the literal 5, not converted from dp as GoodsOldPriceBinder
            // does with dp2px.
            GlideImageLoader.loadRoundedUrlImage(holder.image, goods.getGoodsPicture(), holder.image, 5);
        }
        if (goods.getGoodsName() != null) {
            holder.nameText.setText(goods.getGoodsName());
        }
        // A price of 0 clears the price view. The price is turned into text before
        // formatting, so 99 is passed as "99".
        if (goods.getNowPrice() != 0) {
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(2131886198), "" + goods.getNowPrice()));
        } else {
            holder.priceText.setText("");
        }
        if(goods.getActivityStatus()!=null){
            // Statuses 0, 2, 3, 4 and 5 all get the same label. Status 1, any other value and
            // null clear the label.
            switch (goods.getActivityStatus()){
                case 0:
                    holder.statusText.setText("自由行");
                    break;
                case 2:
                    holder.statusText.setText("自由行");
                    break;
                case 3:
                    holder.statusText.setText("自由行");
                    break;
                case 4:
                    holder.statusText.setText("自由行");
                    break;
                case 5:
                    holder.statusText.setText("自由行");
                    break;
                default:
                    holder.statusText.setText("");
                    break;
            }
        } else {
            holder.statusText.setText("");
        }
        // The lambda captures the goods for this bind. Reusing the holder for another row replaces
        // the handler with one for the new item.
        if (listener != null) {
            holder.rootView.setOnClickListener(view -> onItemClick(goods, view));
        }
    }

    @Override
    public GoodsActivityHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new GoodsActivityHolder(LayoutInflater.from(context).inflate(2131493051, viewGroup, false));
    }

    /**
     * Looks up its views once at creation, so each bind only writes values.
     */
    static class GoodsActivityHolder extends BaseViewHolder {

        private ImageView image;
        private TextView nameText;
        private TextView priceText;
        private TextView statusText;

        public GoodsActivityHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(2131296893);
            priceText = itemView.findViewById(2131296984);
            statusText = itemView.findViewById(2131297327);
        }
    }

    /**
     * Passes 0 as the third argument for every click from this binder.
     */
    private void onItemClick(GoodsBean goods, View view) {
        listener.onItemClick(view, goods, 0);
    }
}
