/*
 * Applies the view holder pattern on top of BaseListAdapter. A row view is inflated once from
 * getLayoutId and paired with a holder from createViewHolder, which is stored in the view's tag.
 * When a view is reused, the holder is read back from the tag so that bindView only fills in data.
 */
package com.selvaren.ts.baselibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolderAdapter<T, H> extends BaseListAdapter<T> {
    public BaseViewHolderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), getLayoutId(), null);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            @SuppressWarnings("unchecked") // Guaranteed by the way it was created.
            H h = (H) convertView.getTag();
            holder = h;
        }

        // For an out-of-range position getItem is null and bindView is skipped, so the returned
        // view keeps whatever it last showed.
        T item = getItem(position);
        if (item != null) {
            bindView(holder, item, position);
        }
        return convertView;
    }

    protected abstract H createViewHolder(View convertView);

    protected abstract void bindView(H holder, T data, int position);

    protected abstract int getLayoutId();
}
