/*
 * Binds NotificationBean items to article rows that show a title, the last-modified date, a
 * rounded cover image and info text. A row tap goes to the listener with the item's own link type
 * as the code, so the listener branches on the kind of link rather than on which view was tapped.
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
import com.youth.banner.R;
import com.selvaren.ts.bean.NotificationBean;
import com.selvaren.ts.baselibrary.util.DateUtils;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import java.text.SimpleDateFormat;

public class ArticleAdapter extends ItemViewDelegate<NotificationBean, ArticleAdapter.ArticleHolder>{

    /**
     * Passed to DateUtils.formatDateOnly for the time text on every bind.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Null until setListener runs; while it is null, no row click is wired.
     */
    private ViewItemListener listener;

    public ArticleAdapter setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The code is bean.getLinkType(), so two rows with the same link type report the same code.
     */
    private void onItemClick(NotificationBean bean, View view) {
        listener.onItemClick(view, bean, bean.getLinkType());
    }


    @Override
    public void onBindViewHolder(ArticleHolder holder, NotificationBean item) {
        // Each field is written only when present. A null field keeps the text or image already on
        // the reused view.
        if (item != null) {
            if (item.getTitle() != null)
                holder.titleText.setText(item.getTitle());
            if (item.getLastModifiedDate() != null)
                holder.timeText.setText(DateUtils.formatDateOnly(item.getLastModifiedDate(), dateFormat));
            // Corners are rounded by 5 dp, converted to pixels by ConvertUtils.dp2px.
            if (item.getPicture() != null)
                GlideImageLoader.loadRoundedUrlImage(holder.coverImage, item.getPicture(), holder.coverImage, ConvertUtils.dp2px(5.0F));
            if (item.getInfo() != null)
                holder.infoText.setText(item.getInfo());
        }
        if (listener != null) {
            holder.rootView.setOnClickListener(view -> onItemClick(item, view));
        }
    }

    @Override
    public ArticleHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ArticleHolder(LayoutInflater.from(context).inflate(2131493018, parent, false));
    }

    static class ArticleHolder extends BaseViewHolder {
        private TextView titleText;
        private TextView timeText;
        private ImageView coverImage;
        private TextView infoText;

        public ArticleHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            timeText = itemView.findViewById(R.id.time);
            coverImage = itemView.findViewById(me.zhanghai.android.materialprogressbar.R.id.image);
            infoText = itemView.findViewById(2131296893);
        }
    }

}
