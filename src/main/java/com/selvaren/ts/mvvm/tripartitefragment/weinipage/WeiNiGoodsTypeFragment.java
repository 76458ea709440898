/*
 * Browses goods categories in two panes: a vertical list of parent types and a three-column grid
 * of child types. State lives in the view model's LiveData: typeList for parents, selectedPosition
 * for the highlighted parent and flatTypeList for its children. The fragment observes all three
 * and redraws from them. Selecting a parent sets selectedPosition, and its observer highlights the
 * parent and loads its children. Clicking a level-3 type opens the goods list, and tapping
 * rootLayout opens search. setupViews loads level-1 categories only when typeList is empty.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selvaren.ts.R;
import com.selvaren.ts.adapter.GoodsChildAdapter;
import com.selvaren.ts.adapter.GoodsParentAdapter;
import com.selvaren.ts.model.weini.WeiNiGoodsTypeBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentWeiniGoodsTypeBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.LayoutManagers;

import java.util.List;

public class WeiNiGoodsTypeFragment extends BaseMvvmFragment<FragmentWeiniGoodsTypeBinding, WeiniGoodsTypeViewModel> implements ViewItemListener, View.OnClickListener {
    private GoodsParentAdapter parentAdapter;
    private GoodsChildAdapter childAdapter;

    private void bindClicks() {
        binding.rootLayout.setOnClickListener(this);
    }

    private void initRecyclerViews() {
        parentAdapter = new GoodsParentAdapter();
        parentAdapter.setItemListener(this);
        binding.goodsRecycler.setLayoutManager(LayoutManagers.createVerticalLinearLayoutManager(getContext()));
        // Restores the highlighted parent from the view model; selectedPosition must already hold
        // a value here.
        parentAdapter.setSelectedPosition(viewModel.selectedPosition.getValue());
        binding.goodsRecycler.setAdapter(parentAdapter);

        childAdapter = new GoodsChildAdapter();
        childAdapter.setItemListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Second-level types take the whole row, the others one of three columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup indexes flatTypeList, the same list childAdapter shows. Example: a
                // level-2 header followed by four level-3 items fills one full row, then a row of
                // three, then a row holding one.
                if (viewModel.flatTypeList.getValue().get(position).getLevel() != 2) {
                    return 1;
                }
                return 3;
            }
        });
        binding.categoryRecycler.setLayoutManager(gridLayoutManager);
        binding.categoryRecycler.setAdapter(childAdapter);
    }

    private void onCategoriesChanged(List<WeiNiGoodsTypeBean> types) {
        showCategories();
    }

    /**
     * Highlights the parent, then loads its children only if the position lies inside typeList and
     * that entry has a non-null parentId.
     */
    private void onParentSelected(Integer position) {
        if (parentAdapter != null) {
            parentAdapter.setSelectedPosition(position);
            if (viewModel.typeList.getValue() != null && viewModel.typeList.getValue().size() > position && viewModel.typeList.getValue().get(position)
                    .getParentId() != null) {
                viewModel.loadChildTypes(viewModel.typeList.getValue().get(position).getId());
            }
        }
    }

    private void onChildCategoriesChanged(List<WeiNiGoodsTypeBean> childCategories) {
        showChildCategories();
    }

    /**
     * Reuses flatTypeList when its first entry's parentId matches the selected parent's id;
     * otherwise it requests that parent's children.
     */
    private void showCategories() {
        if (viewModel.typeList.getValue() != null && viewModel.typeList.getValue().size() > 0) {
            parentAdapter.setData(viewModel.typeList.getValue());

            if (viewModel.flatTypeList.getValue() != null && viewModel.flatTypeList.getValue().size() > 0 && viewModel.flatTypeList.getValue().get(0)
                    .getParentId() == viewModel.typeList.getValue().get(viewModel.selectedPosition.getValue()).getId()) {
                childAdapter.setData(viewModel.flatTypeList.getValue());
            } else {
                viewModel.loadChildTypes(viewModel.typeList.getValue().get(viewModel.selectedPosition.getValue()).getId());
            }
        }
    }

    /**
     * Nothing is redrawn while the child list is still null.
     */
    private void showChildCategories() {
        if (viewModel.flatTypeList.getValue() != null) {
            childAdapter.setData(viewModel.flatTypeList.getValue());
        }
    }

    /**
     * Both arguments are passed straight to loadCategories.
     */
    public void loadCategories(int level, int parentId) {
        viewModel.loadCategories(level, parentId);
    }

    /**
     * Both adapters share this listener. Types below level 3 change the selection only when the
     * clicked bean is the one at that position in typeList. Example: a level-2 header at grid
     * position 0 is not typeList.get(0), so it is ignored. Level-3 types open the goods list with
     * the bean.
     */
    @Override
    public void onItemClick(View view, Object data, int position) {
        if (data instanceof WeiNiGoodsTypeBean) {
            WeiNiGoodsTypeBean typeBean = (WeiNiGoodsTypeBean) data;
            int level = typeBean.getLevel();
            if (level < 3) {
                List<WeiNiGoodsTypeBean> types = viewModel.typeList.getValue();
                if (types != null && position >= 0 && position < types.size() && types.get(position) == typeBean) {
                    viewModel.selectedPosition.setValue(position);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("weini_goods_type", typeBean);
                activityRef.get().navController.navigate(R.id.action_to_weini_goods_list, bundle);
            }

        }
    }

    @Override
    public void onPrepare() {
        viewModel.typeList.observe(getViewLifecycleOwner(), this::onCategoriesChanged);
        viewModel.selectedPosition.observe(getViewLifecycleOwner(), this::onParentSelected);
        viewModel.flatTypeList.observe(getViewLifecycleOwner(), this::onChildCategoriesChanged);
    }

    @Override
    public boolean isActivityScoped() {
        return true;
    }

    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_weini_goods_type;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The activityRef null check guards the navigation to search.
        if (activityRef != null && v.getId() == binding.rootLayout.getId()) {
            activityRef.get().navController.navigate(R.id.action_to_weini_search);
        }
    }

    @Override
    public void setupViews() {
        initRecyclerViews();

        bindClicks();

        // On the first view creation, or when nothing has loaded yet, this requests top-level
        // categories (level 1, parent 0); otherwise it redraws from held data.
        if (viewModel.typeList.getValue() == null || viewModel.typeList.getValue().size() == 0) {
            loadCategories(1, 0);
        } else {
            showCategories();
        }
    }
}
