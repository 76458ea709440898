/*
 * Shows a bottom sheet where the user picks one ticket SKU from a single-selection chip group and
 * confirms it. onCreate builds one chip per entry of skuList. The chip group's checked-change
 * callback stores the matching SKU in selectedSku and shows its price. The confirm button hands
 * that SKU to the registered listener after the popup closes. Each showing unchecks the chips and
 * clears selectedSku, so an earlier choice never carries over.
 */
package com.selvaren.ts.widget.paramselectview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.TicketSkuBean;

import java.util.ArrayList;
import java.util.List;

public class ParamSelectView extends BottomPopupView {

    /**
     * Holds the chips in skuList order; onChipChecked searches it by view id to map a checked id
     * back to its SKU.
     */
    private List<ParamsChip> chips;
    private LinearLayout chipContainer;
    private List<TicketSkuBean> skuList;
    private TextView priceText;
    private TicketSkuBean selectedSku;
    private OnConfirmListener listener;

    protected ParamSelectView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_select_sku;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the window height, truncated to int; for example, a 2000 px
        // window gives 1600 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected void onCreate() {
        chipContainer = findViewById(R.id.select_sku_chip_container);
        priceText = findViewById(R.id.select_sku_price);

        // The list is created even when no chips are added, because onShow iterates it on every
        // showing.
        chips = new ArrayList<>();
        //chip布局填充
        if (chipContainer != null && skuList != null) {
            addChips(skuList);
        }

        bindClicks();
    }

    private void addChips(List<TicketSkuBean> skuList) {
        ChipGroup chipGroup = (ChipGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_chip_group, null);
        chipGroup.setSingleSelection(true);

        ParamsChip chip;
        for (int i = 0; i < skuList.size(); i++) {
            chip = (ParamsChip) FrameLayout.inflate(getContext(), R.layout.widget_chip, null);
            chip.setSKU(skuList.get(i));
            chips.add(chip);
            chipGroup.addView(chip);
        }

        chipGroup.setOnCheckedChangeListener((group, checkedId) -> onChipChecked(group, checkedId));
        chipContainer.addView(chipGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void bindClicks(){
        findViewById(R.id.select_sku_confirm).setOnClickListener(this::onConfirmClick);
    }

    private void onChipChecked(ChipGroup group, @IdRes int checkedId){
        for (int i=0; i < chips.size(); i++) {
            // If no chip has the checked id, for instance when the check is cleared, selectedSku
            // and the price text keep their previous values.
            if (checkedId == chips.get(i).getId()) {
                selectedSku = chips.get(i).getSKU();
                // The price is made a string by concatenation and passed as the one argument of
                // the sku_select_price format string.
                priceText.setText(String.format(priceText.getResources().getString(R.string.sku_select_price), ""+selectedSku.getPrice()));
                return;
            }
        }
    }

    private void onConfirmClick(View view){
        // Without a listener the click does nothing, not even the warning toast.
        if (listener != null) {
            if (selectedSku != null) {
                // The callback runs only after the dismiss finishes, so the listener sees the
                // popup already closed.
                dismissWith(() -> confirmSelection());
            } else {
                ToastUtils.showShort("未选择产品规格");
            }
        }
    }

    private void confirmSelection() {
        // The quantity argument is always 0.
        listener.onConfirm(selectedSku, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onShow() {
        // The selection and the checked state of the chips are both reset.
        for (ParamsChip chip : chips) {
            chip.setChecked(false);
        }
        selectedSku = null;
        super.onShow();
    }

    /**
     * 设置监听
     */
    public ParamSelectView setOnConfirmListener(OnConfirmListener listener) {
        // Returns this so the setter can be chained while building the popup.
        this.listener = listener;
        return this;
    }

    /**
     * 回调接口
     */
    public interface OnConfirmListener{
        void onConfirm(TicketSkuBean sku, int quantily);
    }

}
