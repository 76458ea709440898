/*
 * Bottom popup listing ticket SKUs through TicketParamAdapter. onCreate wires the close button and
 * the list; tapping a row dismisses the popup and, after dismissal completes, passes the row's
 * item to the ItemPositionListener given to setOnSelectListener. The row index is not forwarded,
 * and the listener always receives 0 as the position. Height is capped at 60% of the window.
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
import com.selvaren.ts.bean.TicketSkuBean;
import com.selvaren.ts.callback.ItemPositionListener;

import java.util.List;

/**
 * Description: 景区门票规格选择弹框
 */
public class TicketParamSelectView extends BottomPopupView {

    private ImageView closeView;
    private RecyclerView recyclerView;
    private List<TicketSkuBean> ticketList;
    /**
     * Typed with TicketSkuBean, but setOnSelectListener takes the raw interface, so any
     * ItemPositionListener can be stored here.
     */
    private ItemPositionListener<TicketSkuBean> selectListener;

    public TicketParamSelectView(Context context, List<TicketSkuBean> param) {
        super(context);
        ticketList = param;
    }

    private void notifySelected(TicketSkuBean item) {
        // Reached only from the dismissWith callback and with no null check, so a listener must be
        // set before a row is tapped.
        selectListener.onItemSelected(item, 0);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onItemClicked(TicketSkuBean item, int pos, int position) {
        // The item is reported only after the dismissal finishes.
        dismissWith(() -> notifySelected(item));
    }

    @Override
    protected void onCreate() {
        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(this::onCloseClicked);
        recyclerView = findViewById(R.id.bottom_popup_content);
        TicketParamAdapter adapter = new TicketParamAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setItems(ticketList);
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

    public TicketParamSelectView setOnSelectListener(ItemPositionListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }
}
