/*
 * Builds one TextView per news item for a marquee, inflating a shared item layout and showing the
 * item's title in dark grey.
 */
package com.selvaren.ts.widget.news;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.selvaren.ts.R;
import com.selvaren.ts.baselibrary.widget.marqueen.MarqueeAdapter;
import com.selvaren.ts.bean.NewsBean;

public class NewsMarqueeAdapter extends MarqueeAdapter<TextView, NewsBean> {

    public NewsMarqueeAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    private LayoutInflater inflater;

    @Override
    public TextView createView(NewsBean data) {
        // Inflated with no parent, so the view comes back unattached, and the cast requires the
        // layout's root to be a TextView.
        TextView textView = (TextView) inflater.inflate(R.layout.view_marquee_item, null);
        textView.setTextColor(Color.parseColor("#333333"));
        // TextUtils.isEmpty is true for null as well as an empty title, and either case shows
        // empty text.
        if (TextUtils.isEmpty(data.getNewsTitle())) {
            textView.setText("");
        } else {
            textView.setText(data.getNewsTitle());
        }
        return textView;
    }
}
