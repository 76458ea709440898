/*
 * Bottom popup for picking how many of one Weini SKU to buy. onCreate binds the views, shows the
 * SKU's image, spec, valid day, delivery city, stock and purchase limit, and calls
 * changeQuantity(0) to set the first price and button state. Plus and minus, routed through
 * onClick, move quantity by one; each change recomputes price, points and profit in updatePrice
 * and re-enables the buttons from the limit and the stock. Confirm hands the SKU and quantity to
 * the listener and dismisses, and onDestroy drops the listener and the click handlers.
 */
package com.selvaren.ts.widget.paramselectview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.callback.ItemPositionListener;
import com.selvaren.ts.util.GlideImageLoader;

/**
 * Description: 规格及数量选择弹框
 */
public class WeiniParamsSelectPopupView extends BottomPopupView
        implements View.OnClickListener {
    private ImageView closeButton;
    private Button confirmButton;
    private ImageView skuImage, minusButton, plusButton;
    private TextView priceText, discountText, pointsText, specText, validDayText, deliveryCityText,
            quantityText, limitText, quantityValueText;
    private SkuBean product;
    /**
     * Raw listener type; confirm passes the chosen quantity in its position argument.
     */
    private ItemPositionListener selectListener;
    /**
     * Starts at 1; changeQuantity makes minus unclickable whenever quantity lands on 1.
     */
    private int quantity = 1;

    public WeiniParamsSelectPopupView(Context context, SkuBean product) {
        super(context);
        this.product = product;
    }

    /**
     * Uses the views bound in onCreate; a null product updates nothing, and a null retail price
     * leaves the price text as it was.
     */
    private void updatePrice() {
        if (product != null) {
            quantityValueText.setText(quantity + "");
            if (product.getRetailPrice() != null) {
                priceText.setText(String.format(getResources().getString(R.string.realtime_price), product.getRetailPrice() + "", quantity + ""));
            }

            // saleType 1 shows "0.0" for both profit and points; 0 computes them from the weight.
            if (product.getSaleType() != null) {
                // Sale types other than 0 and 1, and type 0 with zero weight, leave the profit and
                // points texts untouched.
                switch (product.getSaleType()) {
                    case 1:
                        discountText.setText(getResources().getString(R.string.profit_format0, "0.0"));
                        pointsText.setText(getResources().getString(R.string.points_format, "0.0"));
                        break;
                    case 0:
                        if (product.getWeight() != 0) {
                            int points = 12;
                            float weight = product.getWeight() * quantity;
                            // 总重量达到 1000 后, 按单件重量每超出 1000 加 2
                            if (weight < 1000) {
                                // 保持默认值 12
                            } else {
                                // Total weight decides whether a bonus applies, but the steps
                                // count from one unit's weight: weight 3000 with quantity 1 gives
                                // ceil(2000 / 1000) = 2 steps, so points are 12 + 4 = 16.
                                int times = (int) Math.ceil((product.getWeight() - 1000) / 1000);
                                points += 2 * times;
                            }
                            pointsText.setText(getResources().getString(R.string.points_format, points + ""));
                            // Profit is retail price × rate × quantity plus points × rate: price
                            // 100, rate 0.5, quantity 2 and 12 points give 100.0 + 6.0 = 106.0.
                            double realTimePrice = product.getRetailPrice() * product.getRate() * quantity;
                            double dot = points * product.getRate();
                            discountText.setText(getResources().getString(R.string.profit_format0, "" + (dot + realTimePrice)));
                        }
                        break;
                }
            }

        }
    }


    /**
     * Both buttons are disabled first and then re-enabled from the new quantity, so each tap
     * settles their state anew; symbol 0 only refreshes.
     */
    private void changeQuantity(int symbol) {
        plusButton.setClickable(false);
        minusButton.setClickable(false);
        quantity = quantity + symbol;
        updatePrice();
        // The limit is checked first and matches only exactly, while stock matches at or above; a
        // null or zero limit or stock means no cap, so with neither, plus stays enabled. With
        // limit 3, going from 2 to 3 shows the limit toast and disables plus.
        if (product.getLimitNum() != null && product.getLimitNum() != 0
                && quantity == product.getLimitNum()) {
            ToastUtils.showShort("已到达限购上限");
            plusButton.setClickable(false);
        } else if (product.getQuantity() != null && product.getQuantity() != 0
                && quantity >= product.getQuantity()) {
            ToastUtils.showShort("已到达库存上限");
            plusButton.setClickable(false);
        } else {
            plusButton.setClickable(true);
        }

        // At 1, minus becomes unclickable so taps cannot take quantity below 1.
        if (quantity == 1) {
            minusButton.setClickable(false);
        } else {
            minusButton.setClickable(true);
        }
    }

    /**
     * Without a listener the callback is skipped; the popup dismisses either way.
     */
    private void confirm() {
        if (selectListener != null) {
            selectListener.onItemSelected(product, quantity);
        }
        dismiss();
    }

    @Override
    protected void onCreate() {
        closeButton = findViewById(R.id.close);
        skuImage = findViewById(R.id.content_iv);
        priceText = findViewById(R.id.content_tv);
        discountText = findViewById(R.id.content_right_tv);
        pointsText = findViewById(R.id.content_left_tv);
        specText = findViewById(R.id.content_desc_tv);
        validDayText = findViewById(R.id.expiry_date_content_tv);
        deliveryCityText = findViewById(R.id.city_text);
        quantityText = findViewById(R.id.limit_count);
        limitText = findViewById(R.id.activity_limit_tv);
        minusButton = findViewById(R.id.minus);
        quantityValueText = findViewById(R.id.quantity_value);
        plusButton = findViewById(me.zhanghai.android.materialprogressbar.R.id.add);
        confirmButton = findViewById(R.id.confirm);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        // All setup below, including the first button state, runs only with a product; the image
        // loads only for a non-empty image URL. Otherwise the buttons keep their layout defaults.
        if (this.product != null) {
            if (!TextUtils.isEmpty(this.product.getSkuImgUrl())) {
                GlideImageLoader.loadUrlImageDirect(skuImage, this.product.getSkuImgUrl(), skuImage);
            }
            // Runs after the click listeners are attached, because setOnClickListener makes a view
            // clickable again and would undo the initial button state.
            changeQuantity(0);//更新价格, 并判断限购逻辑
            if (!TextUtils.isEmpty(this.product.getSpec())) {
                specText.setText(this.product.getSpec());
            }
            if (!TextUtils.isEmpty(this.product.getValidDay())) {
                validDayText.setText(this.product.getValidDay());
            }

            if (!TextUtils.isEmpty(this.product.getDeliveryCity())) {
                deliveryCityText.setText(this.product.getDeliveryCity());
            }
            if (this.product.getQuantity() != null) {
                quantityText.setText(this.product.getQuantity() + "");
            }
            // A null or zero limit leaves the label with the layout's text and visibility.
            if (this.product.getLimitNum() != null && this.product.getLimitNum() != 0) {
                limitText.setText("限购" + this.product.getLimitNum() + "件");
                limitText.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public WeiniParamsSelectPopupView setOnConfirmListener(ItemPositionListener listener) {
        selectListener = listener;
        return this;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatch is by view id, so the four buttons need distinct ids.
        if (id == confirmButton.getId()) {
            confirm();
        } else if (id == closeButton.getId()) {
            dismiss();
        } else if (id == plusButton.getId()) {
            changeQuantity(1);
        } else if (id == minusButton.getId()) {
            changeQuantity(-1);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing these drops the references from the buttons back to this popup and to the
        // caller's listener.
        selectListener = null;
        closeButton.setOnClickListener(null);
        confirmButton.setOnClickListener(null);
        plusButton.setOnClickListener(null);
        minusButton.setOnClickListener(null);
        super.onDestroy();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_weini_params_popup;
    }
}
