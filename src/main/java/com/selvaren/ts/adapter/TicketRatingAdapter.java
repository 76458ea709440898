/*
 * Binds TicketBean items to rows with a picture, a name, the current price and a star rating bar,
 * and forwards row taps with code 0. Unlike the price, the rating is written on every bind, so a
 * reused row never shows an earlier ticket's stars.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.TicketBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import me.zhanghai.android.materialprogressbar.R;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TicketRatingAdapter extends ItemViewDelegate<TicketBean, TicketRatingAdapter.TicketRatingHolder>{

    /**
     * Null until setListener runs; while it is null, no row click is wired.
     */
    private ViewItemListener listener;

    public TicketRatingAdapter setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    private void onItemClick(TicketBean bean, View view) {
        listener.onItemClick(view, bean, 0);
    }

    @Override
    public void onBindViewHolder(TicketRatingHolder holder, TicketBean item) {
        // Loaded without rounding, unlike in TicketAdapter. A null picture keeps the earlier
        // image.
        if (item.getTicketPicture() != null) {
            GlideImageLoader.loadUrlImageDirect(holder.ticketImage, item.getTicketPicture(), holder.ticketImage);
        }

        // A null name keeps the text on the reused row.
        if (item.getTicketName() != null)
            holder.ticketName.setText(item.getTicketName());

        // A price of zero is not written and keeps the reused text. Otherwise the price is passed
        // to the format string as text, so 39.0 is passed as "39.0".
        if(item.getNowPrice() != 0d){
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(2131886198), item.getNowPrice() + ""));
        }

        // A star value of 0 clears the rating the bar already shows.
        if(item.getStar() != 0d){
            holder.ratingBar.setRating(item.getStar());
        } else {
            holder.ratingBar.setRating(0f);
        }

        // Taps report code 0 with this bind's item.
        if (listener != null)
            holder.rootView.setOnClickListener(view -> onItemClick(item, view));
    }

    @Override
    public TicketRatingHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new TicketRatingHolder(LayoutInflater.from(context).inflate(2131493050, parent, false));
    }

    static class TicketRatingHolder extends BaseViewHolder {
        private ImageView ticketImage;
        private TextView ticketName;

        private TextView priceText;
        private MaterialRatingBar ratingBar;

        public TicketRatingHolder(View itemView) {
            super(itemView);
            ticketImage = itemView.findViewById(R.id.image);
            ticketName = itemView.findViewById(2131297263);
            priceText = itemView.findViewById(2131296984);
            TextView labelText = itemView.findViewById(2131296595);
            ratingBar = itemView.findViewById(2131297032);
        }
    }

}
