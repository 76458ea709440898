/*
 * Binds an OrderBean to an order row with picture, status, name, quantity, amount and up to three
 * action buttons. Each bind first hides every button and removes the row's click handler. The
 * order status then picks a status string and decides which buttons, or the row itself, become
 * clickable. Each clickable target reports to the listener from setListener with its own code as
 * the third argument: 0 from button3, 2 from the row, 61 from button1 and 62 from button2, so the
 * listener can tell them apart.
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
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

public class OrderBinder extends ItemViewDelegate<OrderBean, OrderBinder.OrderHolder> {

    private ViewItemListener listener;

    public OrderBinder setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, OrderBean order) {
        if (order.getGoodsPic() != null) {
            // dp2px converts the 5 dp corner to pixels before loading.
            GlideImageLoader.loadRoundedUrlImage(holder.image, order.getGoodsPic(), holder.image, ConvertUtils.dp2px(5.0F));
        }

        // Holders are reused, so the buttons and row handler from an earlier order are reset
        // before the status switch. Without this, a row that showed the status 6 buttons could
        // keep them for an order in status 1.
        holder.button1.setVisibility(View.GONE);
        holder.button2.setVisibility(View.GONE);
        holder.button3.setVisibility(View.GONE);
        holder.rootView.setOnClickListener(null);
        // setOnClickListener(null) does not undo the clickability that a previous listener
        // switched on, so it is turned off here. The status 2 branch turns it back on through
        // setOnClickListener.
        holder.rootView.setClickable(false);

        if (order.getOrderStatus() != null) {
            switch (order.getOrderStatus()) {
                // Status 0 shows only button3, which reports code 0.
                case 0:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886490));
                    holder.button3.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        holder.button3.setOnClickListener(view -> onPrimaryClick(order,view));
                    }
                    break;
                case 1:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886489));
                    break;
                // Status 2 makes the whole row clickable instead of a button.
                case 2:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886275));
                    if (listener != null) {
                        holder.rootView.setOnClickListener(view -> onSecondaryClick(order,view));
                    }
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
                // Status 6 shows button1 and button2, which report codes 61 and 62.
                case 6:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886257));
                    holder.button1.setVisibility(View.VISIBLE);
                    holder.button2.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        holder.button1.setOnClickListener(view -> onTertiaryClick(order,view));
                        holder.button2.setOnClickListener(view -> onQuaternaryClick(order,view));
                    }
                    break;
                case 7:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886273));
                    break;
                case 8:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886491));
                    break;
                case 9:
                    holder.statusText.setText(holder.statusText.getResources().getString(2131886391));
                    break;
            }
        }

        if (order.getGoodsName() != null) {
            holder.nameText.setText(order.getGoodsName());
        }
        if (order.getGoodsNum() != 0) {
            // A quantity of 3 is passed as "3". A quantity of 0 writes nothing.
            holder.quantityText.setText(String.format(holder.quantityText.getResources().getString(2131886387), "" + order.getGoodsNum()));
        }
        // With a discount, the amount pattern takes two values, so a payment of 88 and a discount
        // of 10 are passed as " 88" and "10". Without one, a single-value pattern gets " 88". The
        // pay amount always gets a leading space.
        if (order.getDiscountAmount() != 0) {
            holder.amountText.setText(String.format(holder.amountText.getResources().getString(2131886384), " " + order.getPayAmount(),"" + order.getDiscountAmount()));
        }else {
            holder.amountText.setText(String.format(holder.amountText.getResources().getString(2131886198), " " + order.getPayAmount()));
        }
    }

    @Override
    public OrderHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new OrderHolder(LayoutInflater.from(context).inflate(2131493031, viewGroup, false));
    }

    static class OrderHolder extends BaseViewHolder {

        private TextView statusText;
        private ImageView image;
        private TextView nameText;
        private TextView quantityText;
        private TextView amountText;
        private TextView button1;
        private TextView button2;
        private TextView button3;

        public OrderHolder(View itemView) {
            super(itemView);

            statusText = itemView.findViewById(2131296934);
            image = itemView.findViewById(2131296674);
            nameText = itemView.findViewById(2131296675);
            quantityText = itemView.findViewById(2131296677);
            amountText = itemView.findViewById(2131296961);
            button1 = itemView.findViewById(2131297062);
            button2 = itemView.findViewById(2131296697);
            button3 = itemView.findViewById(2131296545);
        }
    }

    private void onPrimaryClick(OrderBean order,View view) {
        listener.onItemClick(view, order, 0);
    }

    private void onSecondaryClick(OrderBean order, View view) {
        listener.onItemClick(view, order, 2);
    }

    private void onTertiaryClick(OrderBean order, View view) {
        listener.onItemClick(view, order, 61);
    }

    private void onQuaternaryClick(OrderBean order, View view) {
        listener.onItemClick(view, order, 62);
    }
}
