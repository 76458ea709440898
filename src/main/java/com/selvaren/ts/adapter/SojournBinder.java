/*
 * Binds a TravelSojournBean to a row with its picture and name. It inflates the same layout
 * resource as GoodsBinder, and its holder looks up the same two view ids, so both item types share
 * one row design. Row clicks go to the listener set through setListener, with 0 as the third
 * argument.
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

public class SojournBinder extends ItemViewDelegate<TravelSojournBean, SojournBinder.SojournHolder> {

    private ViewItemListener listener;

    public SojournBinder setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(SojournHolder holder, TravelSojournBean sojourn) {
        if (sojourn.getSojournPicture() != null) {
            // The corner value 15 is passed as is, without the dp2px conversion that
            // GoodsOldPriceBinder applies.
            GlideImageLoader.loadRoundedUrlImage(holder.image, sojourn.getSojournPicture(), holder.image, 15);
        }
        if (sojourn.getSojournName() != null) {
            holder.nameText.setText(sojourn.getSojournName());
        }
        if (listener != null) {
            // Re-attached on each bind so the handler carries the sojourn now shown.
            holder.rootView.setOnClickListener(view -> onItemClick(sojourn, view));
        }
    }

    @Override
    public SojournHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new SojournHolder(LayoutInflater.from(context).inflate(2131493041, viewGroup, false));
    }

    static class SojournHolder extends BaseViewHolder {

        private ImageView image;
        private TextView nameText;

        public SojournHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(2131297088);
        }
    }

    private void onItemClick(TravelSojournBean sojourn, View view) {
        listener.onItemClick(view, sojourn, 0);
    }
}
