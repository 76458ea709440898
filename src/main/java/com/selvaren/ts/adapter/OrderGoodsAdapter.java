/*
 * Binds OrderBean items to order rows with a goods image, name, count, status label and price
 * line. The status code picks the label from a fixed set of string resources, and only statuses 2
 * and 8 make the row tappable. The price line shows points, a discount or the plain pay amount, in
 * that order of priority. Both tappable statuses report code 0 to the listener.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

public class OrderGoodsAdapter extends ItemViewDelegate<OrderBean, OrderGoodsAdapter.OrderGoodsHolder>{

    /**
     * Null until setListener runs; while it is null, no status makes the row tappable.
     */
    private ViewItemListener listener;

    public OrderGoodsAdapter setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    private void onActionClick(OrderBean bean, View view) {
        listener.onItemClick(view, bean, 0);
    }

    private void onSecondaryClick(OrderBean bean, View view) {
        listener.onItemClick(view, bean, 0);
    }


    @Override
    public void onBindViewHolder(OrderGoodsHolder holder, OrderBean item) {
        // A null picture skips loading, so the reused image view keeps its earlier image.
        if (item.getGoodsPic() != null) {
            GlideImageLoader.loadUrlImageDirect(holder.goodsImage, item.getGoodsPic(), holder.goodsImage);
        }
        // Cleared on every bind so that a recycled row which last showed status 2 or 8 is not
        // tappable for any other status.
        holder.rootView.setOnClickListener(null);
        if (item.getOrderStatus() != null) {
            // Statuses 0 to 9 each map to one string resource. Any other value, or a null status,
            // leaves the label from the previous bind.
            switch (item.getOrderStatus()) {
                case 0:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886490));
                    break;
                case 1:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886489));
                    break;
                case 2:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886183));
                    if (listener != null)
                        holder.rootView.setOnClickListener(view -> onActionClick(item, view));
                    break;
                case 3:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886263));
                    break;
                case 4:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886274));
                    break;
                case 5:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886265));
                    break;
                case 6:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886269));
                    break;
                case 7:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886273));
                    break;
                case 8:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886491));
                    if (listener != null)
                        holder.rootView.setOnClickListener(view -> onSecondaryClick(item, view));
                    break;
                case 9:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886391));
                    break;
                default:
                    break;
            }
        }
        if (item.getGoodsName() != null)
            holder.goodsName.setText(item.getGoodsName());
        // A count of zero is not written and keeps the reused text.
        if (item.getGoodsNum() != 0) {
            holder.goodsCount.setText(String.format(holder.goodsCount.getResources().getString(2131886387), item.getGoodsNum() + ""));
        }
        // Points take priority: any value other than null or the string "0" uses the points
        // format. Otherwise a non-zero discount shows the pay amount and the discount together; if
        // the discount is zero, only the pay amount is shown. For example, a pay amount of 25.5
        // with a discount of 0 gives " 25.5" in the plain format.
        if (item.getUseIntegral() != null && !item.getUseIntegral().equals("0")) {
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(2131886386), item.getUseIntegral() + ""));
        } else if (item.getDiscountAmount() != 0) {
            // The pay amount is prefixed with a space before it is passed to the format string.
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(2131886384), " " + item.getPayAmount(), item.getDiscountAmount() + ""));
        } else {
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(2131886198), " " + item.getPayAmount()));
        }
    }

    @Override
    public OrderGoodsHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new OrderGoodsHolder(LayoutInflater.from(context).inflate(2131493033, parent, false));
    }

    static class OrderGoodsHolder extends BaseViewHolder {
        private TextView statusText;
        private ImageView goodsImage;
        private TextView goodsName;
        private TextView goodsCount;
        private TextView priceText;

        public OrderGoodsHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(2131296934);
            goodsImage = itemView.findViewById(2131296674);
            goodsName = itemView.findViewById(2131296675);
            goodsCount = itemView.findViewById(2131296677);
            priceText = itemView.findViewById(2131296961);
        }
    }

}
