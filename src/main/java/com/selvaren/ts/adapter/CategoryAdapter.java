/*
 * An ArrayAdapter over UserCategoryBean for both the closed view and the drop-down list. The base
 * class inflates or recycles each row, and setName then overwrites the row's text with the
 * category name.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvaren.ts.bean.UserCategoryBean;

import java.util.List;

/**
 * 店铺分类下拉框适配器，显示分类名称
 */
public class CategoryAdapter extends ArrayAdapter<UserCategoryBean> {

    public CategoryAdapter(@NonNull Context context, int resource, @NonNull List<UserCategoryBean> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * Requires the constructor's resource to inflate to a TextView root, or the cast throws. The
     * name replaces whatever text ArrayAdapter set from the item, and getItem must not return null
     * here.
     */
    private View setName(int position, View view) {
        ((TextView) view).setText(getItem(position).getName());
        return view;
    }
}
