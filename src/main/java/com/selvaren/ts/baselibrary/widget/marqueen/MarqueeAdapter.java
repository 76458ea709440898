/*
 * Builds one view per data item through the subclass's createView and keeps the views and the data
 * in matching order. It then attaches a click handler to each view that reports the item back to a
 * listener. setData builds the views and then hands this adapter to the attached MarqueeView.
 * setData and setOnItemClickListener may come in either order: each one tries to wire clicks, and
 * the wiring happens once both data and a listener exist. The isBound flag stops the same views
 * from being wired twice.
 */
package com.selvaren.ts.baselibrary.widget.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeAdapter<T extends View, E> {

    protected List<T> views;
    protected List<E> dataList;
    protected OnItemClickListener<T, E> itemClickListener;
    private MarqueeView marqueeView;
    /**
     * True once the current views have click handlers; setData clears it because it replaces every
     * view.
     */
    private boolean isBound;

    public MarqueeAdapter(Context context) {
    }

    /**
     * 绑定item
     */
    private void bindItemViews() {
        // Returns early until both a listener and data exist, so whichever of setData and
        // setOnItemClickListener comes first does nothing here, and the second one does the
        // wiring.
        if (isBound || itemClickListener == null || dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            // After setData, views and dataList have the same length, so index i pairs each view
            // with the item it was created from.
            final T view = views.get(i);
            final E data = dataList.get(i);
            final ItemHolder holder = new ItemHolder<>(view, data, i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so a listener swapped in later is
                    // the one called, even though the views are not rewired.
                    itemClickListener.onItemClick(view, holder);
                }
            });
        }
        isBound = true;
    }


    public List<T> getViews() {
        return views;
    }


    /**
     * 创建视图
     *
     * @param data 数据信息
     * @return 视图View
     */
    public abstract T createView(E data);

    public void setMarqueeView(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }

    /**
     * 设置数据源
     *
     * @param data 数据源
     */
    public void setData(List<E> data) {
        // Null or empty input keeps the previous data and views and does not notify the marquee
        // view.
        if (data == null || data.size() == 0) {
            return;
        }

        this.dataList = data;
        views = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            T view = createView(data.get(i));
            views.add(view);
        }
        // 新创建的视图需要重新绑定点击事件
        isBound = false;
        bindItemViews();

        if (marqueeView != null) {
            // Called last, after every view exists and click wiring has been tried.
            marqueeView.setMarqueeFactory(this);
        }
    }


    public static class ItemHolder<V extends View, P> {

        public ItemHolder(V view, P data, int position) {
            this.data =  data;
        }

        public P data;

        public P getData() {
            return data;
        }
    }
    public void setOnItemClickListener(OnItemClickListener<T, E> itemClickListener) {
        this.itemClickListener = itemClickListener;
        bindItemViews();
    }


    public interface OnItemClickListener<V extends View, E> {
        void onItemClick(View view, ItemHolder<V, E> holder);
    }
}
