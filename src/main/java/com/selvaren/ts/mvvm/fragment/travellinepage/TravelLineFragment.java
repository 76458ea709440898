/*
 * Page fragment with layout fragment_travel_line_list and title 线路, using a plain BaseViewModel
 * with no list state of its own; its setupViews only asks the host activity to select tab 2.
 */
package com.selvaren.ts.mvvm.fragment.travellinepage;

import com.selvaren.ts.R;
import com.selvaren.ts.databinding.FragmentTravelLineListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;

public class TravelLineFragment extends BaseMvvmFragment<FragmentTravelLineListBinding, BaseViewModel> {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_travel_line_list;
    }

    @Override
    public String getTitle() {
        return "线路";
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onSetup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setupViews() {
        activityRef.get().setCurrentTab(2);
    }
}
