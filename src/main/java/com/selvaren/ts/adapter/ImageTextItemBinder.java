/*
 * Shows a StatusMessage in a MultiType list as a row with an optional icon, a title line and a
 * second text line. The message supplies the title, the detail supplies the second line, and the
 * code is used as a drawable resource for the icon. onCreateViewHolder inflates the row and caches
 * its views. onBindViewHolder fills them for each item and hooks clicks to the listener set with
 * setOnItemClickListener.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.StatusMessage;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

public class ImageTextItemBinder extends ItemViewDelegate<StatusMessage, ImageTextItemBinder.ImageTextViewHolder>{

    private ViewItemListener listener = null;

    static class ImageTextViewHolder extends BaseViewHolder{
        private ImageView imageView;
        private TextView titleView;
        private TextView timeView;

        public ImageTextViewHolder(View view) {
            super(view);
            imageView = view.findViewById(2131296832);
            titleView = view.findViewById(2131296833);
            timeView = view.findViewById(2131296831);
        }
    }

    @Override
    public void onBindViewHolder(ImageTextViewHolder holder, StatusMessage status) {
        // A null message or detail leaves that view's previous text in place.
        if(status.getMessage()!=null){
            holder.titleView.setText(status.getMessage());
        }
        if(status.getDetail()!=null){
            holder.timeView.setText(status.getDetail());
        }
        // A code of 0 means no icon, since Android never assigns 0 as a resource id. GONE also
        // removes the icon's space from the layout. Any other value is loaded as a resource image,
        // so it must be a valid drawable id.
        if(status.getCode()!=0){
            // Visibility is set back to VISIBLE because a reused holder may have hidden the icon
            // for an earlier item.
            holder.imageView.setVisibility(View.VISIBLE);
            GlideImageLoader.loadResourceImageDirect(holder.imageView,status.getCode(),holder.imageView);
        }else{
            holder.imageView.setVisibility(View.GONE);
        }
        if(listener!=null){
            holder.rootView.setOnClickListener(view -> onItemClick(status,view));
        }
    }

    private void onItemClick(StatusMessage status,View view){
        // Sends the clicked view, the status item and a fixed 0.
        listener.onItemClick(view,status,0);
    }

    @Override
    public ImageTextViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493032, viewGroup,false);
        return new ImageTextViewHolder(root);
    }

    /**
     * Returns this so calls can be chained.
     */
    public ImageTextItemBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
