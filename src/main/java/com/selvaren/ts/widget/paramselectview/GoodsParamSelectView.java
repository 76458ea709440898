/*
 * Bottom popup that lists goods SKUs through GoodsParamAdapter and reports the one chosen.
 * onCreate wires the close button and fills the list; a tapped row records its index, dismisses
 * the popup and, once dismissal finishes, hands the item and that index to the listener given to
 * setOnSelectListener. The layout is the one the ticket popup also uses, and height is capped at
 * 60% of the window.
 */
package com.selvaren.ts.widget.paramselectview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsSKUBean;

import java.util.List;

/**
 * Description: 商品规格选择弹框
 */
public class GoodsParamSelectView extends BottomPopupView {

    public interface GoodsSelectListener {
        void onSelected(GoodsSKUBean item, int position);
    }

    private ImageView closeView;
    private RecyclerView recyclerView;
    private List<GoodsSKUBean> paramList;
    private GoodsSelectListener selectListener;
    /**
     * Set from the clicked row before onSelected is called.
     */
    private int position = 0;

    public GoodsParamSelectView(Context context, List<GoodsSKUBean> param) {
        super(context);
        paramList = param;
    }

    private void notifySelected(GoodsSKUBean item) {
        // There is no null check, so a listener must be set before any row can be tapped.
        selectListener.onSelected(item, position);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onItemClicked(GoodsSKUBean item, int pos, int position) {
        // The row position is stored in the field, which is handed to the listener.
        this.position = position;
        // The callback runs after the popup has finished dismissing, not at tap time.
        dismissWith(() -> notifySelected(item));
    }

    @Override
    protected void onCreate() {
        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(this::onCloseClicked);
        recyclerView = findViewById(R.id.bottom_popup_content);
        GoodsParamAdapter adapter = new GoodsParamAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setItems(paramList);
        // The method reference fits GoodsItemClickListener; the adapter's middle argument is
        // ignored.
        adapter.setOnItemClickListener(this::onItemClicked);
        recyclerView.setAdapter(adapter);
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
        return R.layout.layout_ticket_popup;
    }

    public GoodsParamSelectView setOnSelectListener(GoodsSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected int getMaxHeight() {
        // For a 2000 px window the cap is 1200 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }
}
