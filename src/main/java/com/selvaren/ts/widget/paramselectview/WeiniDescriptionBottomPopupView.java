/*
 * Bottom popup that explains how a Weini SKU earns profit, chosen by its sale type. onCreate fills
 * two texts: sale type 1 shows a fixed currency label and the first description, and sale type 0
 * shows the rate as a percentage and the second description. A null or any other sale type leaves
 * both texts as the layout has them. Height is capped at 80% of the window.
 */
package com.selvaren.ts.widget.paramselectview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.model.weini.SkuBean;

/**
 * Description: 规格说明弹框
 */
public class WeiniDescriptionBottomPopupView extends BottomPopupView {


    private ImageView closeView;
    private SkuBean product;
    private TextView discountText, descText;

    public WeiniDescriptionBottomPopupView(Context context, SkuBean product) {
        super(context);
        this.product = product;
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(this::onCloseClicked);
        discountText = findViewById(R.id.content_right_tv);
        descText = findViewById(R.id.content_left_tv);


        if(product.getSaleType() != null) {
            if (product.getSaleType() == 1) {
                discountText.setText(getResources().getString(R.string.weini_currency_hht));
                descText.setText(getResources().getString(R.string.profit_desc1));

            } else if (product.getSaleType() == 0) {
                if(product.getSaleType() != null) {
                    Double result = product.getRate();
                    // A rate of 0.5 becomes 50.0 and is shown as 50.0%.
                    result *= 100;
                    discountText.setText(result + "%");
                }
                descText.setText(getResources().getString(R.string.profit_desc2));

            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_weini_description_popup_view;
    }

    @Override
    protected int getMaxHeight() {
        // For a 2000 px window that is 1600 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }
}
