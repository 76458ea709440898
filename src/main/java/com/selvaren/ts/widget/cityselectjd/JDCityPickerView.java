/*
 * Bottom popup for a three-level province, city and area choice, shown as tabs over a single
 * ListView. Provinces are supplied before the popup is created. Cities and areas arrive through
 * setCityData and setAreaData, each of which builds a fresh adapter and posts a message whose what
 * is the tab index. The handler swaps the list's adapter, advances tabIndex when the new list is
 * non-empty, and refreshes tab colours and the sliding indicator. A province or city pick is
 * reported at once with the other levels null; an area pick reports all three levels and dismisses
 * the popup.
 */
package com.selvaren.ts.widget.cityselectjd;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.widget.cityselectjd.adapter.AreaAdapter;
import com.selvaren.ts.widget.cityselectjd.adapter.CityAdapter;
import com.selvaren.ts.widget.cityselectjd.adapter.ProvinceAdapter;
import com.selvaren.ts.widget.cityselectjd.bean.AreaBean;
import com.selvaren.ts.widget.cityselectjd.bean.CityBean;
import com.selvaren.ts.widget.cityselectjd.bean.ProvinceBean;

import java.util.List;

public class JDCityPickerView extends BottomPopupView {

    private Context context;

    /**
     * notifyCitySelected reads the chosen province and city from these lists, using the selected
     * positions stored in the adapters.
     */
    private List<ProvinceBean> provinces = null;

    private List<CityBean> cities = null;

    private List<AreaBean> areas = null;

    private ListView listView;
    private TextView provinceTab;
    private TextView cityTab;
    private TextView areaTab;
    private ImageView closeButton;
    private View tabIndicator;

    /**
     * Each adapter stays null until its level's data arrives. Picking a higher level sets the
     * lower adapters back to null, which makes their tab clicks do nothing.
     */
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;

    private OnCityItemClickListener listener;

    /**
     * Level the list currently shows. It decides which adapter selectItem reads and where the
     * indicator slides.
     */
    private int tabIndex = TAB_INDEX_PROVINCE;

    private String normalColor = "#ff181c20";

    private String selectedColor = "#ffff4444";

    /**
     * The tab constants also serve as the handler's message codes.
     */
    private final static int TAB_INDEX_NONE = -1;

    private final static int TAB_INDEX_PROVINCE = 0;

    private final static int TAB_INDEX_CITY = 1;

    private final static int TAB_INDEX_AREA = 2;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_jd_citypicker;
    }

    private void onCloseClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onProvinceTabClick(View view) {
        tabIndex = TAB_INDEX_PROVINCE;
        if (provinceAdapter != null) {
            listView.setAdapter(provinceAdapter);
            // A -1 position means nothing has been picked at this level yet, so the list is not
            // scrolled.
            if (provinceAdapter.getSelectedPosition() != -1) {
                listView.setSelection(provinceAdapter.getSelectedPosition());
            }
        }
        updateTabColors(tabIndex);
        // Runs after updateTabColors so that tab visibility ends up following which lists hold
        // data. For example, with provinces and cities loaded but no areas, the area tab stays
        // hidden.
        updateTabVisibility();
        updateIndicator();
    }

    private void onCityTabClick(View view) {
        // Without a city adapter, tabIndex stays as it was and only colours, visibility and
        // indicator are refreshed for the current tab.
        if (cityAdapter != null) {
            tabIndex = TAB_INDEX_CITY;
            listView.setAdapter(cityAdapter);
            if (cityAdapter.getSelectedPosition() != -1) {
                listView.setSelection(cityAdapter.getSelectedPosition());
            }
        }
        updateTabColors(tabIndex);
        updateTabVisibility();
        updateIndicator();
    }

    private void onAreaTabClick(View view) {
        if (areaAdapter != null) {
            tabIndex = TAB_INDEX_AREA;
            listView.setAdapter(areaAdapter);
            if (areaAdapter.getSelectedPosition() != -1) {
                listView.setSelection(areaAdapter.getSelectedPosition());
            }
        }
        updateTabColors(tabIndex);
        updateTabVisibility();
        updateIndicator();
    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectItem(position);
    }

    /**
     * Reads only the adapter for the current tabIndex, so tabIndex must match the adapter the list
     * is showing. Picking a province clears the city and area adapters, but the cities and areas
     * lists keep their old contents until new data replaces them.
     */
    private void selectItem(int position) {
        switch (tabIndex) {
            case TAB_INDEX_PROVINCE: {
                ProvinceBean province = provinceAdapter.getItem(position);
                if (province!= null) {
                    provinceTab.setText(province.getName()+"");
                    cityTab.setText("请选择");
                    provinceAdapter.setSelectedPosition(position);
                    provinceAdapter.notifyDataSetChanged();
                    // The listener hears of the province alone, with city and area null. tabIndex
                    // stays on provinces until city data comes back through the handler.
                    listener.onCityPicked(province, null, null);

                    if (areaAdapter != null) {
                        areaAdapter = null;
                    }
                    if (cityAdapter != null) {
                        cityAdapter = null;
                    }
                }
            } break;
            case TAB_INDEX_CITY: {
                CityBean city = cityAdapter.getItem(position);
                if (city != null) {
                    cityTab.setText(city.getName()+"");
                    areaTab.setText("请选择");
                    cityAdapter.setSelectedPosition(position);
                    cityAdapter.notifyDataSetChanged();
                    listener.onCityPicked(null, city, null);
                    if (areaAdapter != null) {
                        areaAdapter = null;
                    }
                }
            } break;
            case TAB_INDEX_AREA: {
                AreaBean area = areaAdapter.getItem(position);
                if (area != null) {
                    areaTab.setText(area.getName()+"");
                    areaAdapter.setSelectedPosition(position);
                    areaAdapter.notifyDataSetChanged();
                    // An area is the last level, so the whole choice is reported and the popup
                    // closes.
                    notifyCitySelected(area);
                }
            } break;
        }
    }

    private void setupProvinceAdapter() {
        // Null or empty province data leaves provinceAdapter null and the list empty.
        if (provinces != null && !provinces.isEmpty()) {
            provinceAdapter = new ProvinceAdapter(context, provinces);
            listView.setAdapter(provinceAdapter);
            provinceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Built with the Looper of the thread that creates the view, so posted data is applied on that
     * thread after the current callback returns.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TAB_INDEX_NONE: {
                    provinces = (List<ProvinceBean>) msg.obj;
                    provinceAdapter.notifyDataSetChanged();
                    listView.setAdapter(provinceAdapter);
                } break;
                case TAB_INDEX_PROVINCE: {
                    provinces = (List<ProvinceBean>) msg.obj;
                    provinceAdapter.notifyDataSetChanged();
                    listView.setAdapter(provinceAdapter);
                } break;
                case TAB_INDEX_CITY: {
                    cities = (List<CityBean>) msg.obj;
                    cityAdapter.notifyDataSetChanged();
                    // An empty city list keeps the current tab, so the picker stays on provinces.
                    if (cities != null && !cities.isEmpty()) {
                        listView.setAdapter(cityAdapter);
                        tabIndex = TAB_INDEX_CITY;
                    }
                } break;
                case TAB_INDEX_AREA: {
                    areas = (List<AreaBean>) msg.obj;
                    areaAdapter.notifyDataSetChanged();
                    if (areas != null && !areas.isEmpty()) {
                        listView.setAdapter(areaAdapter);
                        tabIndex = TAB_INDEX_AREA;
                    }
                } break;
            }
            // Here tab visibility comes only from updateTabColors. After a city message, for
            // example, tabIndex 1 shows the province and city tabs and hides the area tab.
            updateTabColors(tabIndex);
            updateIndicator();
            return true;
        }
    });

    public JDCityPickerView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {

        // Reset so the popup always starts at the province level when its content is created.
        tabIndex = TAB_INDEX_PROVINCE;

        listView = findViewById(R.id.id_list_data);
        provinceTab = findViewById(R.id.id_tab_provinces);
        cityTab = findViewById(R.id.id_tab_cities);
        areaTab = findViewById(R.id.id_tab_areas);
        closeButton = findViewById(R.id.id_btn_close);
        tabIndicator = findViewById(R.id.v_tab_indicator);

        closeButton.setOnClickListener(this::onCloseClick);
        provinceTab.setOnClickListener(this::onProvinceTabClick);
        cityTab.setOnClickListener(this::onCityTabClick);
        areaTab.setOnClickListener(this::onAreaTabClick);
        listView.setOnItemClickListener(this::onListItemClick);

        updateIndicator();
        // The NONE case colours and shows only the province tab, hiding the city and area tabs.
        updateTabColors(TAB_INDEX_NONE);
        setupProvinceAdapter();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public boolean hasProvinceData(){
        // True only for a non-null list holding at least one province.
        return provinces != null && provinces.size()>0;
    }

    @Override
    protected int getMaxHeight() {
        // The picker height is capped at 60% of XPopupUtils.getWindowHeight(...).
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setAreaData(List<AreaBean> areaList) {
        areas = areaList;
        // The list and adapter are replaced before the message is posted, so the handler refreshes
        // and shows the new adapter.
        areaAdapter = new AreaAdapter(context, areaList);
        handler.sendMessage(Message.obtain(handler, TAB_INDEX_AREA, areaList));
    }

    public void setCityData(List<CityBean> citiesList) {
        cities = citiesList;
        // Needs onCreate() to have run, since cityTab is looked up there.
        cityTab.setText("请选择");
        // A new adapter drops any earlier city selection, so the selected position starts again
        // for this list.
        cityAdapter = new CityAdapter(context, citiesList);
        handler.sendMessage(Message.obtain(handler, TAB_INDEX_CITY, citiesList));
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * This only stores the list. The adapter is built in onCreate(), so it must be called before the
     * content is created; later calls do not refresh the list.
     */
    public void setProvinceData(List<ProvinceBean> provinceList) {
        provinces = provinceList;
    }


    private void notifyCitySelected(AreaBean area) {
        // Province and city are found by the adapters' selected positions in the held lists. Each
        // falls back to null when its list is empty, its adapter is null or nothing is selected.
        // For example, a selected province position of 3 gives provinces.get(3).
        ProvinceBean province = provinces!=null && !provinces.isEmpty() && provinceAdapter != null && provinceAdapter.getSelectedPosition() != -1 ? provinces.get(provinceAdapter.getSelectedPosition()) : null;
        CityBean city = cities!=null && !cities.isEmpty() && cityAdapter != null && cityAdapter.getSelectedPosition() != -1 ? cities.get(cityAdapter.getSelectedPosition()) : null;
        listener.onCityPicked(province, city, area);
        dismiss();
    }

    /**
     * Builds, but does not start, a set that slides the indicator to the tab's x and grows or
     * shrinks its width from the current layout width to the tab's measured width. Both animations
     * run together on one fast-out slow-in curve.
     */
    private AnimatorSet animateIndicatorTo(TextView targetTab) {
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(tabIndicator, "X",
                tabIndicator.getX(), targetTab.getX());

        final ViewGroup.LayoutParams params = tabIndicator.getLayoutParams();
        int start = params.width;
        int end = targetTab.getMeasuredWidth();
        ValueAnimator widthAnim = ValueAnimator.ofInt(start, end);
        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.width = (Integer) animation.getAnimatedValue();
                // The layout params are set again on every frame so that each new width triggers a
                // layout pass.
                tabIndicator.setLayoutParams(params);
            }
        });

        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        animSet.playTogether(xAnim, widthAnim);
        return animSet;
    }

    private void updateIndicator() {
        // Only the three real tab indices move the indicator; any other value leaves it where it
        // is.
        switch (tabIndex) {
            case TAB_INDEX_PROVINCE: {
                AnimatorSet set = animateIndicatorTo(provinceTab);
                set.start();
            } break;
            case TAB_INDEX_CITY: {
                AnimatorSet set = animateIndicatorTo(cityTab);
                set.start();
            } break;
            case TAB_INDEX_AREA: {
                AnimatorSet set = animateIndicatorTo(areaTab);
                set.start();
            } break;
        }
    }

    private void updateTabVisibility() {
        // A tab is shown only when its level has a non-empty list.
        provinceTab.setVisibility(provinces!=null && !provinces.isEmpty() ? View.VISIBLE : View.GONE);
        cityTab.setVisibility(cities!=null && !cities.isEmpty() ? View.VISIBLE : View.GONE);
        areaTab.setVisibility(areas!=null && !areas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the active tab gets selectedColor. Tabs after it are reset to normalColor.
     */
    private void updateTabColors(int selectedIndex) {
        // The NONE case sets only the province colour, and the city and area tabs keep whatever
        // colour they had.
        switch (selectedIndex) {
            case TAB_INDEX_NONE: {
                provinceTab.setTextColor(Color.parseColor(selectedColor));
                provinceTab.setVisibility(View.VISIBLE);
                cityTab.setVisibility(View.GONE);
                areaTab.setVisibility(View.GONE);
            } break;
            case TAB_INDEX_PROVINCE: {
                provinceTab.setTextColor(Color.parseColor(selectedColor));
                cityTab.setTextColor(Color.parseColor(normalColor));
                areaTab.setTextColor(Color.parseColor(normalColor));
                provinceTab.setVisibility(View.VISIBLE);
                cityTab.setVisibility(View.GONE);
                areaTab.setVisibility(View.GONE);
            } break;
            case TAB_INDEX_CITY: {
                provinceTab.setTextColor(Color.parseColor(normalColor));
                cityTab.setTextColor(Color.parseColor(selectedColor));
                areaTab.setTextColor(Color.parseColor(normalColor));
                provinceTab.setVisibility(View.VISIBLE);
                cityTab.setVisibility(View.VISIBLE);
                areaTab.setVisibility(View.GONE);
            } break;
            case TAB_INDEX_AREA: {
                provinceTab.setTextColor(Color.parseColor(normalColor));
                cityTab.setTextColor(Color.parseColor(normalColor));
                areaTab.setTextColor(Color.parseColor(selectedColor));
                provinceTab.setVisibility(View.VISIBLE);
                cityTab.setVisibility(View.VISIBLE);
                areaTab.setVisibility(View.VISIBLE);
            } break;
        }
    }
}
