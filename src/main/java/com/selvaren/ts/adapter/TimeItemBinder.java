/*
 * Lists UserBean entries in a MultiType list as rows with an avatar, a nickname and the creation
 * time. The constructor builds one SimpleDateFormat from the pattern field. onBindViewHolder
 * passes that formatter to DateUtils.formatDate for every row. This binder attaches no click
 * handling.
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
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.util.GlideImageLoader;

import java.text.SimpleDateFormat;

import me.zhanghai.android.materialprogressbar.R;

public class TimeItemBinder extends ItemViewDelegate<UserBean, TimeItemBinder.TimeViewHolder>{
    /**
     * Four-digit year, two-digit month and day, then hours on the 24-hour clock, minutes and
     * seconds.
     */
    private String pattern = "yyyy-MM-dd HH:mm:ss";
    private SimpleDateFormat dateFormat;

    /**
     * The formatter is built once per binder, not once per bind. SimpleDateFormat is not
     * thread-safe, so it should only be used from the thread that binds rows.
     */
    public TimeItemBinder(){
        dateFormat = new SimpleDateFormat(pattern);
    }

    /**
     * Views are looked up once per inflated row.
     */
    static class TimeViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView timeView;

        public TimeViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(2131296893);
            timeView = view.findViewById(com.youth.banner.R.id.time);
        }
    }

    @Override
    public TimeViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493042,viewGroup,false);
        return new TimeViewHolder(root);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, UserBean user) {
        if(user.getUserIcon()!=null){
            GlideImageLoader.loadUrlImage(holder.imageView,user.getUserIcon(),holder.imageView);
        }
        if(user.getNickName()!=null){
            holder.titleView.setText(user.getNickName());
        }
        // A creation time of 0 is taken as unknown and leaves the time view as it was.
        if(user.getCreatedDate()!=0){
            holder.timeView.setText(DateUtils.formatDate(user.getCreatedDate(),dateFormat));
        }
    }
}
