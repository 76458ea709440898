/*
 * Shows the user's delivery addresses from AddressViewModel in a one-column grid. From this list
 * the user can pick, set as default, delete, edit or add an address. When the page is opened with
 * a non-zero next_view_tip, tapping an address posts it on the event bus and returns to the
 * previous page. setupViews and the addressList observer both run through loadAddressList, which
 * decides whether to fetch, bind the cached list, or do nothing. Before navigating to the add/edit
 * screen, the page sets refreshRequired so that the next view setup fetches again.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.AddressAdapter;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentReceviceAddressBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;

import java.util.List;

/**
 * Describe:个人中心 -- 选择收货地址页面
 */
public class ReceviceAddressFragment extends BaseMvvmFragment<FragmentReceviceAddressBinding, AddressViewModel>
        implements ViewItemListener, View.OnClickListener {

    /**
     * Created on the first call to loadAddressList and kept for the life of the fragment instance,
     * so later views reuse the same registered binder.
     */
    private MultiTypeAdapter adapter;
    //当前删除的对象
    private AddressBean selectedAddress;
    /**
     * Built on the first delete and reused. onDestroyView dismisses it and clears it, so the next
     * view builds a fresh one.
     */
    private AlertDialog addressDialog;

    /**
     * 不为0时，点击条目会把选中的地址回传给上一页
     */
    private int nextViewTip = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recevice_address;
    }

    @Override
    public void onSetup() {
        binding.setViewmodel(viewModel);
    }

    @Override
    public void onPrepare() {
        // Observed with the view's lifecycle, so updates stop when the view is destroyed. Each new
        // list goes to updateListVisibility, which binds it when it is non-empty.
        viewModel.addressList.observe(getViewLifecycleOwner(), addressBeans -> updateListVisibility(addressBeans));
    }

    /**
     * Lays out a 4-span grid where every item takes spanSize spans, so spanSize 4 gives one
     * address per full-width row and 2 would give two per row.
     */
    private RecyclerView.LayoutManager createGridLayoutManager(int spanSize) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSize;
            }
        });
        return gridLayoutManager;
    }

    @Override
    public void setupViews() {
        // Arguments are read first, so nextViewTip is set before any item can be tapped.
        readArguments();
        bindClickListeners();
        loadAddressList();
    }

    /**
     * 读取传过来的对象
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        // getInt returns 0 for a missing key, so without the argument nextViewTip stays 0 and
        // tapping an address returns nothing.
        if (bundle != null && bundle.getInt("next_view_tip") != 0) {
            nextViewTip = bundle.getInt("next_view_tip");
        }
    }

    private void bindClickListeners() {
        binding.addButton.setOnClickListener(this);
    }

    private void loadAddressList() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            AddressAdapter addressAdapter = new AddressAdapter();
            // The binder reports item actions back to this fragment's onItemClick.
            addressAdapter.setListener(this);
            adapter.register(AddressBean.class, addressAdapter);
        }
        // This path is taken when returning from the add/edit screen. The flag is cleared first so
        // that loadAddressList, re-entered from the observer, binds the new list instead of
        // fetching again.
        if (viewModel.refreshRequired.getValue()) {
            viewModel.refreshRequired.setValue(false);
            // The user id comes from the activity's MainViewModel, so a user value must already be
            // present there.
            viewModel.loadAddresses(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId());
            return;
        }
        // A cached non-empty list, for example when the view is rebuilt, is bound at once without
        // a request.
        if (viewModel.addressList.getValue() != null && viewModel.addressList.getValue().size() > 0) {
            binding.addressList.setLayoutManager(createGridLayoutManager(4));
            binding.addressList.setAdapter(adapter);
            adapter.setItems(viewModel.addressList.getValue());
            adapter.notifyDataSetChanged();
        } else if (viewModel.addressList.getValue() == null) {
            viewModel.loadAddresses(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId());
        }
    }

    private void updateListVisibility(List addressBeans) {
        // An empty list hides the grid and shows the empty message. updateListVisibility must not
        // be passed null, because size() is called on it.
        if (addressBeans.size() == 0) {
            binding.addressList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        binding.emptyText.setVisibility(View.GONE);
        binding.addressList.setVisibility(View.VISIBLE);
        // Re-enters loadAddressList, where refreshRequired is already false and the list is
        // non-empty. For example, three returned addresses are bound to the adapter with one
        // address per row.
        loadAddressList();
    }

    @Override
    public void onItemClick(View v, Object any, int pos) {
        if (activityRef != null && any instanceof AddressBean) {
            Bundle bundle = new Bundle();
            AddressBean addressBean = (AddressBean) any;
            // pos is the action code reported by the item binder, not the position in the list.
            switch (pos) {
                case 1:
                    //回传数据到订单
                    if (nextViewTip != 0) {
                        // The chosen address goes to whichever page listens on
                        // "return_address_bean" before this page pops itself.
                        LiveEventBus.get("return_address_bean").post(addressBean);
                        activityRef.get().navController.navigateUp();
                    }
                    break;
                case 2:
                    //设置为默认收货地址
                    if (addressBean.getIsDefault() == 1) {
                        return;
                    }
                    viewModel.setDefault(addressBean.getId());
                    break;
                case 3:
                    //删除地址
                    selectedAddress = addressBean;
                    showDeleteDialog();
                    break;
                case 4:
                    //编辑收货地址
                    viewModel.refreshRequired.setValue(true);
                    bundle.putSerializable("address_bean", addressBean);
                    // Editing and adding use the same action. Editing passes the address under
                    // "address_bean", while onClick passes no bundle.
                    activityRef.get().navController.navigate(R.id.action_addFragment_to_addFragment, bundle);
                    break;
            }
        }
    }

    /**
     * 显示删除地址
     */
    private void showDeleteDialog() {
        // Built once per view and shown again on later deletes. The positive callback
        // reads selectedAddress at click time, not at build time.
        if (addressDialog == null) {
            addressDialog = new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(R.string.delete_address_message)
                    .setPositiveButton(2131886469, (dialog, which) -> {
                        onDeleteConfirmed(dialog, which);
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }
        // Reused dialogs show the same message; the address deleted is whatever selectedAddress
        // holds at confirm time.
        addressDialog.show();
    }

    /**
     * 删除地址点击回调
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // The view model does its own null check, so a null selectedAddress only produces a toast.
        viewModel.deleteAddress(selectedAddress);
    }

    @Override
    public String getTitle() {
        return "收货地址";
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.addButton.getId()) {
            if (activityRef != null) {
                // Same refresh flag as editing, so a newly added address appears when the user
                // comes back.
                viewModel.refreshRequired.setValue(true);
                activityRef.get().navController.navigate(R.id.action_addFragment_to_addFragment);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed and cleared so the dialog is not kept after its view is gone; the next delete
        // builds a new one.
        if (addressDialog != null) {
            addressDialog.dismiss();
            addressDialog = null;
        }
        super.onDestroyView();
    }
}
