/*
 * Feeds a list of AreaBean rows into an AdapterView. Each row inflates item_choose_address, and
 * rows are reused through a ViewHolder kept in the view's tag. The caller stores a selected index
 * with setSelectedPosition. getView then marks each row whose name equals the selected row's name
 * by disabling its text and showing its icon. The list is held by reference, and
 * setSelectedPosition does not call notifyDataSetChanged, so the caller must call it after either
 * kind of change.
 */
package com.selvaren.ts.widget.cityselectjd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvaren.ts.R;
import com.selvaren.ts.widget.cityselectjd.bean.AreaBean;

import java.util.List;

public class AreaAdapter extends BaseAdapter {

    List<AreaBean> items;
    /**
     * -1 means nothing is selected; any other value must be a valid index into items, because
     * getView looks it up directly.
     */
    private int selectedPosition = -1;

    public AreaAdapter(Context context, List<AreaBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AreaBean getItem(int position) {
        return items.get(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public long getItemId(int position) {
        // Ids are strings, so a null or non-numeric id makes Long.parseLong throw
        // NumberFormatException here.
        return Long.parseLong(items.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
		if (convertView == null) {
			// A new row is inflated and its holder filled; getHolderView stores the holder as the
			// view's tag so that the else branch can read it back when the row is recycled.
			convertView = getHolderView(convertView,parent,viewHolder = new ViewHolder());
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
        AreaBean item = getItem(position);
        viewHolder.nameView.setText(item.getName());
        // Selection is matched by name, not by index: if two areas share the selected row's name,
        // both rows appear selected.
        boolean isSelected = selectedPosition != -1 && items.get(selectedPosition).getName().equals(item.getName());
		viewHolder.nameView.setEnabled(!isSelected);
        viewHolder.iconView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        return convertView;
    }

	private View getHolderView(View convertView, ViewGroup parent,ViewHolder viewHolder) {
		convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_address, parent, false);
		viewHolder.nameView = convertView.findViewById(R.id.item_name_view);
		viewHolder.iconView = convertView.findViewById(R.id.item_icon_view);
		convertView.setTag(viewHolder);
		return convertView;
	}

	class ViewHolder{
        TextView nameView;
        ImageView iconView;
    }
}
