/*
 * Binds CouponBean items to coupon cards whose look depends on the coupon status. CouponHolder
 * saves the layout's original text colours and action label when it is built. onBindViewHolder
 * restores them for status 0, and for any other status it overwrites them with a grey colour and a
 * blurred image, so one recycled holder can switch between both looks. Only a status-0 coupon with
 * a type gets a tap handler on its action text, which reports code 0.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.CouponBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import me.zhanghai.android.materialprogressbar.R;

public class CouponAdapter extends ItemViewDelegate<CouponBean, CouponAdapter.CouponHolder>{

    /**
     * Null until setListener runs; while it is null, no use tap is wired.
     */
    private ViewItemListener listener;

    public CouponAdapter setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    private void onUseClick(CouponBean bean, View view) {
        listener.onItemClick(view, bean, 0);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, CouponBean item) {
        // With no TsCoupon nothing on the card is touched, so the reused view keeps its previous
        // content.
        if (item.getTsCoupon() != null) {
            if (!TextUtils.isEmpty(item.getTsCoupon().getPic()))
                GlideImageLoader.loadRoundedUrlImage(holder.couponImage, item.getTsCoupon().getPic(), holder.couponImage, ConvertUtils.dp2px(5.0F));
            if (!TextUtils.isEmpty(item.getTsCoupon().getTitle()))
                holder.titleText.setText(item.getTsCoupon().getTitle());
            if (!TextUtils.isEmpty(item.getTsCoupon().getDescription()))
                holder.descriptionText.setText(item.getTsCoupon().getDescription());
            // The amount is the double joined to an empty string, so 5.0 shows as "5.0". A zero
            // amount leaves the text as it was.
            if (item.getTsCoupon().getDeductAmount() != 0d)
                holder.amountText.setText(item.getTsCoupon().getDeductAmount() + "");
            // Cleared first so that a holder which last showed a tappable coupon does not keep its
            // handler when it now shows a coupon with another status or no type.
            holder.actionText.setOnClickListener(null);
            // Status 0 puts back the colours and label saved in the holder, undoing any grey look
            // that an earlier bind left on this holder.
            if (item.getCouponStatus() == 0) {
                holder.titleText.setTextColor(holder.titleColors);
                holder.descriptionText.setTextColor(holder.descriptionColors);
                holder.tagText.setTextColor(holder.tagColors);
                holder.amountText.setTextColor(holder.amountColors);
                holder.actionText.setTextColor(holder.actionColors);
                holder.actionText.setText(holder.actionLabel);
                if (item.getTsCoupon().getType() != null) {
                    if (listener != null) {
                        holder.actionText.setOnClickListener(view -> onUseClick(item, view));
                    }
                }
            } else {
                // Any non-zero status: the coupon is drawn greyed out
                GlideImageLoader.loadRoundedBlurredUrlImage(holder.couponImage, item.getTsCoupon().getPic(), holder.couponImage, ConvertUtils.dp2px(5.0F), 0xB3999999);
                // All five texts get the same colour resource, read through titleText's resources.
                holder.titleText.setTextColor(holder.titleText.getResources().getColor(2131099825));
                holder.descriptionText.setTextColor(holder.titleText.getResources().getColor(2131099825));
                holder.tagText.setTextColor(holder.titleText.getResources().getColor(2131099825));
                holder.amountText.setTextColor(holder.titleText.getResources().getColor(2131099825));
                holder.actionText.setTextColor(holder.titleText.getResources().getColor(2131099825));
                // Statuses 1 and 2 each get their own action label. Other non-zero statuses keep
                // the label already on the view.
                switch (item.getCouponStatus()) {
                    case 1:
                        holder.actionText.setText(2131886195);
                        break;
                    case 2:
                        holder.actionText.setText(2131886192);
                        break;
                }
            }
        }
    }

    @Override
    public CouponHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new CouponHolder(LayoutInflater.from(context).inflate(2131493030, parent, false));
    }

    static class CouponHolder extends BaseViewHolder {
        private ImageView couponImage;
        private TextView titleText;
        private TextView descriptionText;
        private TextView tagText;
        private TextView amountText;
        private TextView actionText;
        /**
         * Captured from the inflated layout before any bind, so these hold the original colours
         * and label that status 0 restores.
         */
        private ColorStateList titleColors;
        private ColorStateList descriptionColors;
        private ColorStateList tagColors;
        private ColorStateList amountColors;
        private ColorStateList actionColors;
        private CharSequence actionLabel;

        public CouponHolder(View itemView) {
            super(itemView);
            couponImage = itemView.findViewById(R.id.image);
            titleText = itemView.findViewById(com.youth.banner.R.id.title);
            descriptionText = itemView.findViewById(2131296577);
            tagText = itemView.findViewById(2131296568);
            amountText = itemView.findViewById(2131296567);
            actionText = itemView.findViewById(2131296600);
            titleColors = titleText.getTextColors();
            descriptionColors = descriptionText.getTextColors();
            tagColors = tagText.getTextColors();
            amountColors = amountText.getTextColors();
            actionColors = actionText.getTextColors();
            actionLabel = actionText.getText();
        }
    }

}
