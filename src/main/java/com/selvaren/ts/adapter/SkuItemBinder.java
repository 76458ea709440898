/*
 * Binds a SkuBean into a MultiType list row with a rounded image, the name, the retail price and
 * an optional delivery label. onCreateViewHolder inflates the row, and SkuViewHolder caches its
 * views. onBindViewHolder writes the fields and decides whether the delivery label is shown. Taps
 * go to the ViewItemListener set with setOnItemClickListener.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import me.zhanghai.android.materialprogressbar.R;

public class SkuItemBinder extends ItemViewDelegate<SkuBean, SkuItemBinder.SkuViewHolder>{
    private ViewItemListener listener = null;

    /**
     * Holds the four views of one row, found once.
     */
    static class SkuViewHolder extends BaseViewHolder{
        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;
        private TextView deliveryView;

        public SkuViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(2131296893);
            priceView = view.findViewById(2131296984);
            deliveryView = view.findViewById(2131296571);
        }
    }

    @Override
    public void onBindViewHolder(SkuViewHolder holder, SkuBean sku) {
        if(sku.getSkuImgUrl()!=null){
            // The corner radius is 10dp converted to pixels.
            GlideImageLoader.loadRoundedUrlImage(holder.imageView,sku.getSkuImgUrl(),holder.imageView,SizeUtils.dp2px(10.0F));
        }
        if(sku.getSkuName()!=null){
            holder.nameView.setText(sku.getSkuName());
        }
        // The retail price is shown as its plain string form. A price of 0 leaves the view's
        // current text.
        if(sku.getRetailPrice()!=0){
            holder.priceView.setText(sku.getRetailPrice()+"");
        }
        // Both conditions must hold: a non-null delivery code, and a string id other than -1,
        // which here means no label. The id is resolved as a string resource, so it must name one.
        // Otherwise the label is set to GONE, which also frees its space.
        if(sku.getDeliveryCode()!=null &&sku.getDeliveryStringID() != -1){
            holder.deliveryView.setText(holder.deliveryView.getResources().getString(sku.getDeliveryStringID()));
            holder.deliveryView.setVisibility(View.VISIBLE);
        }else{
            holder.deliveryView.setVisibility(View.GONE);
        }
        if(listener!=null){
            // Attached only when a listener is set at bind time.
            holder.rootView.setOnClickListener(view -> onItemClick(sku,view));
        }
    }

    private void onItemClick(SkuBean goods,View view){
        // Sends the SKU item and a fixed 0.
        listener.onItemClick(view,goods,0);
    }

    @Override
    public SkuViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View root = LayoutInflater.from(context).inflate(2131493036, viewGroup,false);
        return new SkuViewHolder(root);
    }

    /**
     * Returns this for chaining.
     */
    public SkuItemBinder setOnItemClickListener(ViewItemListener listener){
        this.listener = listener;
        return this;
    }
}
