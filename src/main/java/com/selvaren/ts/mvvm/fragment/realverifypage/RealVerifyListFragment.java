/*
 * Lists the user's real-name verification records and lets the user make one the default, delete
 * one, or pick one and send it back to the screen that opened this one. setupViews reads the
 * arguments, sets up the grid and item binder, shows the loading state and starts loadRecords. A
 * successful load, delete or set-default reply replaces viewModel.listData with the list the
 * server returns and calls refreshList, which switches between the RecyclerView and the status
 * view. Item actions arrive through onItemClick, where the position argument selects the action. A
 * single confirmation dialog is reused for deletes and released in onDestroyView.
 */
package com.selvaren.ts.mvvm.fragment.realverifypage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lihang.ShadowLayout;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.SelectableItemAdapter;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.RealVerifyBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentRealVerifyListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;

public class RealVerifyListFragment extends BaseMvvmFragment<FragmentRealVerifyListBinding, RealVerifyViewModel> implements ViewItemListener, View.OnClickListener {
    private MultiTypeAdapter adapter;
    private AlertDialog confirmDialog;
    private RealVerifyBean deleteBean;
    /**
     * Non-zero only when the caller passed a non-zero next_view_tip; it enables the
     * return-to-caller action in onItemClick.
     */
    private int nextViewTip = 0;

    private RecyclerView.LayoutManager createLayoutManager() {
        // Every item spans all four columns, so the grid lays out as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 4;
            }
        });

        return layoutManager;
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as 0, so a missing key and an explicit 0 both leave nextViewTip
            // at 0.
            if (args.getInt("next_view_tip") != 0) {
                nextViewTip = args.getInt("next_view_tip");
            }
        }
    }

    private void bindClickListeners() {
        binding.emptyImage.setOnClickListener(this);
        binding.emptyHintText.setOnClickListener(this);
        binding.statusView.setOnRetryClickListener(this);
    }

    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindItemBinders() {
        SelectableItemAdapter selectableItemAdapter = new SelectableItemAdapter();
        selectableItemAdapter.setListener(this);
        // Every RealVerifyBean row is drawn by SelectableItemAdapter, which reports clicks to
        // onItemClick through this fragment as its listener.
        adapter.register(RealVerifyBean.class, selectableItemAdapter);
    }

    /**
     * The dialog and button index are ignored; confirming only forwards the record to
     * deleteRecord.
     */
    private void onDeleteConfirmed(RealVerifyBean realVerifyBean, DialogInterface dialog, int which) {
        deleteRecord(realVerifyBean);
    }

    private void showDeleteDialog(final RealVerifyBean realVerifyBean) {
        // Built on the first call, then kept and shown again on later calls; it deletes the record of the latest call.
        deleteBean = realVerifyBean;
        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(R.string.msg_confirm_delete)
                    .setPositiveButton(R.string.msg_positive, (dialog, which) -> onDeleteConfirmed(deleteBean, dialog, which))
                    .setNegativeButton(R.string.msg_negative, null)
                    .create();
        }

        confirmDialog.show();
    }

    //刷新视图数据
    private void refreshList() {
        // A null list and an empty list both show the status view's empty state.
        if (viewModel.listData.getValue() != null && viewModel.listData.getValue().size() > 0) {
            adapter.setItems(viewModel.listData.getValue());
            // notifyDataSetChanged redraws every row, because the whole list has been replaced.
            adapter.notifyDataSetChanged();
            binding.statusView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.statusView.showEmpty();
            binding.statusView.setVisibility(View.VISIBLE);
        }
    }

    //准备视图
    @Override
    public void onPrepareView() {
        loadRecords();
    }

    /**
     * Sends the whole record as a JSON body built with Gson; on code 1 the list returned by the
     * server becomes the new contents, so no item is removed locally.
     */
    public void deleteRecord(RealVerifyBean realVerifyBean) {
        if (NetworkUtils.isConnected()) {
            MediaType json = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(json, new Gson().toJson(realVerifyBean));
            RetrofitClient.getInstance().getApiService().deleteCertification(body)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.createScopeProvider())
                    .subscribe(new Observer<BaseObjectBean<List<RealVerifyBean>>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            activityRef.get().showLoading();
                        }

                        @Override
                        public void onNext(@NonNull BaseObjectBean<List<RealVerifyBean>> response) {
                            Logger.d("onNext " + response.toString());
                            if (response.getCode() == 1) {
                                viewModel.listData.setValue(response.getData());
                                refreshList();
                            }
                            else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Failures are only logged and the loading indicator is closed; the
                            // shown list stays as it was.
                            Logger.d("onError" + e.getMessage());
                            activityRef.get().dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            activityRef.get().dismissLoading();
                        }
                    });
        }
        else {
            ToastUtils.showShort(getString(R.string.network_no_available));
        }
    }

    /**
     * Fetches the records for the current user id held in the host activity's view model; unlike
     * delete and set default it shows no loading dialog, and the first call follows
     * statusView.showLoading in setupViews.
     */
    public void loadRecords() {
        if (NetworkUtils.isConnected()) {
            RetrofitClient.getInstance().getApiService().getCertificationByUserId(activityRef.get().viewModel.getUserLiveData().getValue().getId())
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.createScopeProvider())
                    .subscribe(new Observer<BaseObjectBean<List<RealVerifyBean>>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull BaseObjectBean<List<RealVerifyBean>> response) {
                            Logger.d("onNext " + response.toString());
                            if (response.getCode() == 1) {
                                viewModel.listData.setValue(response.getData());
                                refreshList();
                            }
                            else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Logger.d("onError" + e.getMessage());
                            // A failed load switches the status view to its error state; its retry
                            // click comes back through onClick.
                            binding.statusView.showError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        else {
            // Offline with records already shown, only a toast appears and the list stays; with
            // nothing shown, the status view shows its no-network state.
            if (viewModel.listData.getValue() != null && viewModel.listData.getValue().size() > 0) {
                ToastUtils.showShort(getString(R.string.network_no_available));
            }
            else {
                binding.statusView.showNoNetwork();
            }
        }
    }

    /**
     * Asks the server to make the record with this id the default and shows the list it returns.
     */
    public void setDefaultRecord(String id) {
        if (NetworkUtils.isConnected()) {
            RetrofitClient.getInstance().getApiService().setDefaultCertification(id)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.createScopeProvider())
                    .subscribe(new Observer<BaseObjectBean<List<RealVerifyBean>>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            activityRef.get().showLoading();
                        }

                        @Override
                        public void onNext(@NonNull BaseObjectBean<List<RealVerifyBean>> response) {
                            Logger.d("onNext " + response.toString());
                            if (response.getCode() == 1) {
                                viewModel.listData.setValue(response.getData());
                                refreshList();
                            }
                            else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Logger.d("onError" + e.getMessage());
                            activityRef.get().dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            activityRef.get().dismissLoading();
                        }
                    });
        }
        else {
            ToastUtils.showShort(getString(R.string.network_no_available));
        }

    }


    @Override
    public void onItemClick(View view, Object data, int position) {
        if (data instanceof RealVerifyBean) {
            // The position argument picks the action: 0 sets the default, 1 asks to delete, 2
            // returns the record to the caller.
            switch (position) {
                case 0: {
                    RealVerifyBean bean = (RealVerifyBean) data;
                    // Only a record with isDefault 0 and a non-null id sends a request, so tapping
                    // the current default does nothing.
                    if (bean.getIsDefault() == 0 && bean.getId() != null) {
                        setDefaultRecord(bean.getId());
                    }
                    break;
                }
                case 1: {
                    showDeleteDialog((RealVerifyBean) data);
                    break;
                }
                case 2: {
                    // When the screen was opened without a non-zero next_view_tip, picking a
                    // record does nothing.
                    if (nextViewTip != 0) {
                        //把选中的实名信息传回前一个界面
                        LiveEventBus.get("return_real_verify_bean").post((RealVerifyBean) data);
                        activityRef.get().navController.navigateUp();
                    }

                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.emptyImage.getId()) {
            activityRef.get().navController.navigateUp();
        }
        else if (id == binding.emptyHintText.getId()) {
            // The empty-state hint opens the form for adding a new record.
            activityRef.get().navController.navigate(R.id.action_to_realverifyfragment);
        }
        else if (view instanceof ShadowLayout){
            onPrepareView();
        }
    }

    @Override
    public void setupViews() {
        // The adapter has to exist before binders are registered on it, and the loading state is
        // shown before the first load starts.
        readArguments();
        initRecyclerView();
        bindItemBinders();
        bindClickListeners();

        binding.statusView.showLoading();

        onPrepareView();
    }


    @Override
    public void onSetup() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_real_verify_list;
    }

    @Override
    public void onPrepare() {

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
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog along with the view; setting the field to null makes the next
        // showDeleteDialog build a new one.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        super.onDestroyView();
    }
}
