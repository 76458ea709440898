/*
 * Binds a list of CityBean rows to an AdapterView, with the same behaviour as the area and
 * province adapters. Each row inflates item_choose_address and keeps its views in a ViewHolder
 * stored as the row's tag. A selected index set by the caller turns a row into the "current" one:
 * its name is disabled and its icon shown. The list is kept by reference, and setSelectedPosition
 * triggers no redraw, so the caller must call notifyDataSetChanged after changing either.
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
import com.selvaren.ts.widget.cityselectjd.bean.CityBean;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    List<CityBean> items;
    /**
     * -1 stands for no selection; other values index straight into items in getView, so they must
     * stay in range when the list changes.
     */
    private int selectedPosition = -1;

    public CityAdapter(Context context, List<CityBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CityBean getItem(int position) {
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
        // A null or non-numeric city id throws NumberFormatException from Long.parseLong.
        return Long.parseLong(items.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder viewHolder;
    	if (convertView == null) {
    		// Only a newly inflated row gets a new holder; a recycled row reuses the holder it was
    		// tagged with.
    		convertView = getHolderView(convertView,parent,viewHolder = new ViewHolder());
    	} else {
    		viewHolder = (ViewHolder) convertView.getTag();
    	}
        CityBean item = getItem(position);
        viewHolder.nameView.setText(item.getName());
        // Rows are compared by name, so every city whose name equals the selected one is drawn as
        // selected, not just the row at selectedPosition.
        boolean isSelected = selectedPosition != -1 && items.get(selectedPosition).getName().equals(item.getName());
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
