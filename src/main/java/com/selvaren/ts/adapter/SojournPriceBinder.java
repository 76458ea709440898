/*
 * Binds a TravelSojournBean to a row with picture, name and price, formatting the price through a
 * string resource. The holder caches the three views once. Each bind writes the picture and name
 * when they are non-null and clears the price when it is zero. Row clicks reach the listener from
 * setListener with 0 as the third argument.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.TravelSojournBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import me.zhanghai.android.materialprogressbar.R;

public class SojournPriceBinder extends ItemViewDelegate<TravelSojournBean,SojournPriceBinder.SojournPriceHolder> {

    private ViewItemListener listener;

    public SojournPriceBinder setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(SojournPriceBinder.SojournPriceHolder holder, TravelSojournBean sojourn) {
        if (sojourn.getSojournPicture() != null) {
            // The corner value 10 is passed without dp conversion.
            GlideImageLoader.loadRoundedUrlImage(holder.image, sojourn.getSojournPicture(), holder.image, 10);
        }
        if (sojourn.getSojournName() != null) {
            holder.nameText.setText(sojourn.getSojournName());
        }
        // A price of 0 clears the view. Otherwise the value is passed to the pattern as
        // text, so 120 becomes "120".
        if (sojourn.getNowPrice() != 0) {
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(2131886198), "" + sojourn.getNowPrice()));
        } else {
            holder.priceText.setText("");
        }
        if (listener != null) {
            // Set on every bind so a reused holder forwards the item it currently shows.
            holder.rootView.setOnClickListener(view -> onItemClick(sojourn, view));
        }
    }

    @Override
    public SojournPriceBinder.SojournPriceHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new SojournPriceHolder(LayoutInflater.from(context).inflate(2131493052, viewGroup, false));
    }

    static class SojournPriceHolder extends BaseViewHolder {

        private ImageView image;
        private TextView nameText;
        private TextView priceText;

        /**
         * The name and price view ids match those in ActivityGoodsBinder's holder.
         */
        public SojournPriceHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(2131296893);
            priceText = itemView.findViewById(2131296984);
            TextView exchangeText = itemView.findViewById(2131296595);
        }
    }

    private void onItemClick(TravelSojournBean sojourn, View view) {
        listener.onItemClick(view, sojourn, 0);
    }
}
