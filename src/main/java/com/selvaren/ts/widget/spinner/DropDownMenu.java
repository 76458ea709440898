/*
 * A vertical LinearLayout with no behaviour of its own. Only the two-argument constructor exists,
 * so it can be inflated from XML but not built from a Context alone.
 */
package com.selvaren.ts.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 下拉筛选菜单的容器（线路列表页）。页面代码未对其调用任何方法，只由布局加载。
 */
public class DropDownMenu extends LinearLayout {

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
