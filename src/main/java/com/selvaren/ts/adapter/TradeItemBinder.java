/*
 * Shows NotificationBean entries in a MultiType list as trade rows with a title, a date, a rounded
 * picture, info text and an overlay. onCreateViewHolder inflates the row, and TradeViewHolder
 * caches five views. onBindViewHolder fills them and uses the trade status type to decide whether
 * the overlay covers the row. Clicks go to the ViewItemListener set through
 * setOnItemClickListener, which also receives that status type.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.drakeet.multitype.ItemViewDelegate;
import com.lihang.ShadowLayout;
import com.youth.banner.R;
import com.selvaren.ts.baselibrary.util.DateUtils;
import com.selvaren.ts.bean.NotificationBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import java.text.SimpleDateFormat;

public class TradeItemBinder extends ItemViewDelegate<NotificationBean, TradeItemBinder.TradeViewHolder>{
    private ViewItemListener listener = null;
    private SimpleDateFormat dateFormat = null;

    /**
     * Keeps the row's five views so each bind only updates them.
     */
    static class TradeViewHolder extends BaseViewHolder{
        private TextView titleView;
        private TextView timeView;
        private ImageView imageView;
        private TextView infoView;
        private ShadowLayout shadowLayout;

        public TradeViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            timeView = view.findViewById(R.id.time);
            imageView = view.findViewById(me.zhanghai.android.materialprogressbar.R.id.image);
            infoView = view.findViewById(2131296893);
            shadowLayout = view.findViewById(2131297269);
        }
    }

    @Override
    public void onBindViewHolder(final TradeViewHolder holder, final NotificationBean notification) {
        // A null notification skips every view update, so the holder keeps its previous content.
        if(notification!=null){
            if(notification.getTitle()!=null){
                holder.titleView.setText(notification.getTitle());
            }
            if(notification.getLastModifiedDate()!=null){
                holder.timeView.setText(DateUtils.formatDateOnly(notification.getLastModifiedDate(),dateFormat));
            }
            if(notification.getPicture()!=null){
                // The corner radius is 5dp converted to pixels, e.g. about 15 pixels at density 3.
                GlideImageLoader.loadRoundedUrlImage(holder.imageView,notification.getPicture(),holder.imageView,ConvertUtils.dp2px(5.0F));
            }
            if(notification.getInfo()!=null){
                holder.infoView.setText(notification.getInfo());
            }
            // Status 1 shows the overlay and makes it non-clickable. Null or any other value hides
            // it with GONE and makes it clickable. The null check must come first: the getter
            // returns an object, and comparing a null Integer with 1 would throw while unboxing.
            if(notification.getTradeStatusType()!=null && notification.getTradeStatusType() == 1){
                holder.shadowLayout.setClickable(false);
                holder.shadowLayout.setVisibility(View.VISIBLE);
            }else{
                holder.shadowLayout.setClickable(true);
                holder.shadowLayout.setVisibility(View.GONE);
            }
        }
        // Attached whenever a listener is present at bind time.
        if(listener!=null){
            holder.rootView.setOnClickListener(view -> onItemClick(notification,view));
        }

    }

    private void onItemClick(NotificationBean notification,View view){
        // The status type goes to the listener as the third argument, so it can tell status 1 rows
        // from others.
        listener.onItemClick(view,notification,notification.getTradeStatusType());
    }

    @Override
    public TradeViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493026, viewGroup, false);
        return new TradeViewHolder(root);
    }

    /**
     * Returns this for chaining.
     */
    public TradeItemBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
