/*
 * Renders a NewsBean as a MultiType list row with picture, tags, last-modified time and title.
 * onCreateViewHolder inflates the row, and NewsViewHolder caches the four child views.
 * onBindViewHolder copies each non-null field into its view. The time text comes from
 * DateUtils.formatDateTime with this binder's dateFormat field. Clicks go to the listener set
 * through setOnItemClickListener.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.baselibrary.util.DateUtils;
import com.selvaren.ts.bean.NewsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import java.text.SimpleDateFormat;

import me.zhanghai.android.materialprogressbar.R;

public class NewsItemBinder extends ItemViewDelegate<NewsBean, NewsItemBinder.NewsViewHolder> {
    private SimpleDateFormat dateFormat = null;
    private ViewItemListener listener = null;

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    static class NewsViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView tagsView;
        private TextView timeView;
        private TextView titleView;
        public NewsViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            tagsView = view.findViewById(2131296907);
            timeView = view.findViewById(2131296908);
            titleView = view.findViewById(2131296909);
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(2131493043, parent, false);
        return new NewsViewHolder(root);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, NewsBean news) {
        // Each field is written only when non-null, so a missing value leaves what the view
        // already shows.
        if(news.getNewsPic()!=null){
            GlideImageLoader.loadUrlImageDirect(holder.imageView,news.getNewsPic(),holder.imageView);
        }
        if(news.getNewsTags()!=null){
            holder.tagsView.setText(news.getNewsTags());
        }
        if(news.getLastModifiedDate()!=null){
            holder.timeView.setText(DateUtils.formatDateTime(news.getLastModifiedDate(),dateFormat));
        }
        if(news.getNewsTitle()!=null){
            holder.titleView.setText(news.getNewsTitle());
        }
        // The listener is checked at bind time, so rows bound before it was set have no click
        // handler until they are bound again.
        if(listener!=null){
            holder.rootView.setOnClickListener(view -> onItemClick(news,view));
        }
    }

    private void onItemClick(NewsBean news,View view){
        // Sends the clicked view, the news item and 0.
        listener.onItemClick(view,news,0);
    }

    /**
     * Returns this for chaining.
     */
    public NewsItemBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
