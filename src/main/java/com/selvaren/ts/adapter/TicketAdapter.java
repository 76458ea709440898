/*
 * Binds TicketBean items to rows that show a rounded ticket picture and the ticket name, and
 * forwards row taps to the listener with code 0.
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

public class TicketAdapter extends ItemViewDelegate<TicketBean, TicketAdapter.TicketHolder>{

    /**
     * Null until setListener runs; while it is null, no row click is wired on bind.
     */
    private ViewItemListener listener;

    public TicketAdapter setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    private void onItemClick(TicketBean bean, View view) {
        listener.onItemClick(view, bean, 0);
    }

    @Override
    public void onBindViewHolder(TicketHolder holder, TicketBean item) {
        // The corner radius is the literal 15, where other adapters in this package pass
        // ConvertUtils.dp2px(5.0F). A null picture skips loading and keeps the earlier image.
        if (item.getTicketPicture() != null) {
            GlideImageLoader.loadRoundedUrlImage(holder.ticketImage, item.getTicketPicture(), holder.ticketImage, 15);
        }

        // A null name keeps the text on the reused row.
        if (item.getTicketName() != null)
            holder.ticketName.setText(item.getTicketName());

        // The lambda captures this bind's item, so a reused row reports its current ticket.
        if (listener != null)
            holder.rootView.setOnClickListener(view -> onItemClick(item, view));
    }

    @Override
    public TicketHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new TicketHolder(LayoutInflater.from(context).inflate(2131493041, parent, false));
    }

    static class TicketHolder extends BaseViewHolder {
        private ImageView ticketImage;
        private TextView ticketName;

        public TicketHolder(View itemView) {
            super(itemView);
            ticketImage = itemView.findViewById(R.id.image);
            ticketName = itemView.findViewById(2131297088);
        }
    }

}
