/*
 * Bottom popup listing sojourn SKUs through SojournParamAdapter. onCreate wires the close button
 * and the list; tapping a row dismisses the popup and, once dismissal ends, reports the item to
 * the selection listener with position 0 whatever the row. The listener can only be set as a
 * TravelSojurnDetailsFragment, which must implement SojournSelectListener for the assignment to
 * compile. Height is capped at 60% of the window.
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
import com.selvaren.ts.bean.TravelSojournSKUBean;
import com.selvaren.ts.mvvm.fragment.travelsojournpage.TravelSojurnDetailsFragment;

import java.util.List;

/**
 * Description: 旅居规格选择弹框
 */
public class TravelSojournParamSelectView extends BottomPopupView {

    public interface SojournSelectListener {
        void onSelected(TravelSojournSKUBean item, int position);
    }

    private ImageView closeView;
    private RecyclerView recyclerView;
    private List<TravelSojournSKUBean> sojournList;
    private SojournSelectListener selectListener;

    public TravelSojournParamSelectView(Context context, List<TravelSojournSKUBean> param) {
        super(context);
        sojournList = param;
    }

    private void notifySelected(TravelSojournSKUBean item) {
        // There is no null check, so setOnSelectListener must have been called before a row is
        // tapped.
        selectListener.onSelected(item, 0);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onItemClicked(TravelSojournSKUBean item, int pos, int position) {
        // The adapter's index arguments are dropped; only the item reaches the listener.
        dismissWith(() -> notifySelected(item));
    }

    @Override
    protected void onCreate() {
        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(this::onCloseClicked);
        recyclerView = findViewById(R.id.bottom_popup_content);
        SojournParamAdapter adapter = new SojournParamAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setItems(sojournList);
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
        // Reuses the ticket popup layout, which holds the close button and list ids looked up in
        // onCreate.
        return R.layout.layout_ticket_popup;
    }

    public TravelSojournParamSelectView setOnSelectListener(TravelSojurnDetailsFragment listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }
}
