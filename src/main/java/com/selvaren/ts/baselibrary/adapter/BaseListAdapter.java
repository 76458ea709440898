/*
 * Keeps the rows of an adapter in an in-memory list and answers the count, item and id queries
 * from it, leaving view creation to subclasses.
 */
package com.selvaren.ts.baselibrary.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    private final List<T> items = new ArrayList<>();
    private Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        // Positions outside 0..size-1 give null instead of throwing; for example getItem(3) on
        // three items is null.
        if (isValidPosition(i)) {
            return items.get(i);
        }
        return null;
    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position <= items.size() - 1;
    }

    @Override
    public long getItemId(int i) {
        // The row position is returned as the id.
        return i;
    }

    public void addItems(List<T> newItems) {
        // Null or empty input returns without notifying; otherwise the items are appended and
        // observers are told once.
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clear(){
        // No notification is sent here, so attached views reflect the empty list only on the next
        // notification, such as one from addItems.
        items.clear();
    }
    public Context getContext() {
        return context;
    }
}
