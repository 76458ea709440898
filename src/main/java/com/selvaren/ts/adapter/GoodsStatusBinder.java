/*
 * Binds a GoodsBean to a row listing picture, name, sales, stock, sale status and price. The
 * holder caches six views once. Each bind writes them from the bean, formatting sales, stock and
 * price through string resources and choosing the status label from fixed literals. Empty stock,
 * status and price clear their views, so a reused holder shows none of an earlier row's values for
 * them.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

public class GoodsStatusBinder extends ItemViewDelegate<GoodsBean, GoodsStatusBinder.GoodsStatusHolder> {

    private ViewItemListener listener;

    @Override
    public void onBindViewHolder(GoodsStatusHolder holder, GoodsBean goods) {
        if (goods.getGoodsPicture() != null) {
            // Loaded without rounded corners.
            GlideImageLoader.loadUrlImage(holder.image, goods.getGoodsPicture(), holder.image);
        }
        if (goods.getGoodsName() != null) {
            holder.nameText.setText(goods.getGoodsName());
        }
        // Sales are null-checked while stock must be non-null and non-zero, so a missing or zero
        // stock clears the stock view. Both values are passed to their patterns as text.
        if (goods.getGoodsSale() != null) {
            holder.saleText.setText(String.format(holder.saleText.getResources().getString(2131886321), "" + goods.getGoodsSale()));
        }
        if (goods.getGoodsStock() != null && goods.getGoodsStock() != 0) {
            holder.stockText.setText(String.format(holder.stockText.getResources().getString(2131886322), "" + goods.getGoodsStock()));
        } else {
            holder.stockText.setText("");
        }
        if (goods.getGoodsStatus() != null) {
            // Only statuses 0 and 1 have labels. Null or any other value clears the label.
            switch (goods.getGoodsStatus()) {
                case 0:
                    holder.statusText.setText("已下架");
                    break;
                case 1:
                    holder.statusText.setText("销售中");
                    break;
                default:
                    holder.statusText.setText("");
                    break;
            }
        } else {
            holder.statusText.setText("");
        }

        // A price of 0 clears the view. Otherwise 250 is passed to the pattern as "250".
        if (goods.getNowPrice() != 0) {
            holder.priceText.setText(String.format(holder.priceText.getResources().getString(2131886198), "" + goods.getNowPrice()));
        } else {
            holder.priceText.setText("");
        }

        if (listener != null) {
            // Forwards the bound goods with 0 as the third argument.
            holder.rootView.setOnClickListener(view -> onItemClick(goods, view));
        }
    }

    @Override
    public GoodsStatusHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new GoodsStatusHolder(LayoutInflater.from(context).inflate(2131493020, viewGroup, false));
    }

    /**
     * Created once per inflated row and reused across binds. Only onBindViewHolder reads its
     * fields.
     */
    static class GoodsStatusHolder extends BaseViewHolder {

        private TextView saleText;
        private TextView stockText;
        private ImageView image;
        private TextView nameText;
        private TextView statusText;
        private TextView priceText;

        /**
         * The view ids here differ from those used by the other goods holders.
         */
        public GoodsStatusHolder(View itemView) {
            super(itemView);

            saleText = itemView.findViewById(2131296678);
            stockText = itemView.findViewById(2131296682);
            image = itemView.findViewById(2131296674);
            nameText = itemView.findViewById(2131296675);
            statusText = itemView.findViewById(2131296681);
            priceText = itemView.findViewById(2131296923);
        }
    }

    private void onItemClick(GoodsBean goods, View view) {
        listener.onItemClick(view, goods, 0);
    }
}
