/*
 * Callback for the picker: onCityPicked receives each pick, with levels not yet chosen passed as
 * null, and onCancel runs after the close button dismisses the picker.
 */
package com.selvaren.ts.widget.cityselectjd;

import com.selvaren.ts.widget.cityselectjd.bean.AreaBean;
import com.selvaren.ts.widget.cityselectjd.bean.CityBean;
import com.selvaren.ts.widget.cityselectjd.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
    public abstract void onCancel();
    public abstract void onCityPicked(ProvinceBean province, CityBean city, AreaBean area);
}
