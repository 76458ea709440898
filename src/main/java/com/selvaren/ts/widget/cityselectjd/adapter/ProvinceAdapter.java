/*
 * Shows a list of ProvinceBean rows in an AdapterView, using the same row layout and ViewHolder
 * reuse as the city and area adapters. A new row is inflated and its TextView and ImageView are
 * cached in a holder set as the row's tag. Later calls for a recycled row read that holder back
 * instead of searching the views again. The stored selected index decides which rows show the
 * selected state, and the caller must call notifyDataSetChanged after setting it.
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
import com.selvaren.ts.widget.cityselectjd.bean.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

	List<ProvinceBean> items ;
    /**
     * -1 means no province is selected; anything else is used as an index into items and must be
     * in range.
     */
    private int selectedPosition = -1;

    public ProvinceAdapter(Context context, List<ProvinceBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ProvinceBean getItem(int position) {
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
        // Long.parseLong throws NumberFormatException when a province id is null or not a plain
        // number.
        return Long.parseLong(items.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = getHolderView(convertView, parent, viewHolder = new ViewHolder());
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ProvinceBean item = getItem(position);
		viewHolder.nameView.setText(item.getName());
		// The check compares names, not positions, so duplicate province names would both be shown
		// as selected; a selected row gets disabled text and a visible icon, and every other row
		// gets enabled text and a hidden icon.
		boolean isSelected = selectedPosition != -1
				&& items.get(selectedPosition).getName().equals(item.getName());
		viewHolder.nameView.setEnabled(!isSelected);
		viewHolder.iconView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
		return convertView;
	}

	private View getHolderView(View convertView, ViewGroup parent, ViewHolder viewHolder) {
		convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_address, parent, false);
		viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_name_view);
		viewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_icon_view);
		convertView.setTag(viewHolder);
		return convertView;
	}
    class ViewHolder{
        TextView nameView;
        ImageView iconView;
    }
}
