package com.selvaren.ts.widget.cityselectjd;

import com.selvaren.ts.widget.cityselectjd.h.Area;
import com.selvaren.ts.widget.cityselectjd.h.City;
import com.selvaren.ts.widget.cityselectjd.h.Province;

/**
 * Callbacks from JDCityPickerView. Levels not chosen yet arrive as null.
 */
public abstract class OnCityItemClickListener {
    public abstract void onCancel();
    public abstract void onCityPicked(Province province, City city, Area area);
}
