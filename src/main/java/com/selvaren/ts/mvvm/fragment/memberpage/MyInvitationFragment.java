/*
 * Shows a paged list of users fetched by the current user's id as parent id, in a grid with
 * pull-to-refresh and load-more. Paging state lives in MyInvitationViewModel rather than the
 * fragment, so setupViews can reuse a list already loaded instead of fetching again. Refresh
 * resets to page 1, while load-more raises the page before the request and loadInvitations steps
 * it back on any failure. A successful response replaces or extends the list, adopts the server's
 * page numbers, and onComplete or onError closes the open indicator.
 */
package com.selvaren.ts.mvvm.fragment.memberpage;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.TimeItemBinder;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.databinding.FragmentMyInvitationListBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class MyInvitationFragment extends BaseMvvmFragment<FragmentMyInvitationListBinding, MyInvitationViewModel> {

    /**
     * Created in initRecycler; setupViews calls initRecycler before registerBinders because
     * registering needs this instance.
     */
    private MultiTypeAdapter adapter;

    @Override
    public void onSetup() {

    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_invitation_list;
    }

    @Override
    public String getTitle() {
        return "我的邀请";
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void setupViews() {
        initRecycler();
        registerBinders();
        initRefresh();
        // Defaults are set only when null, so values left from an earlier view are kept, e.g. page
        // 3 stays 3. The unboxing in onLoadMore and loadInvitations relies on these being
        // non-null.
        if (viewModel.page.getValue() == null) {
            viewModel.page.setValue(1);
        }
        if (viewModel.pageSize.getValue() == null) {
            viewModel.pageSize.setValue(20);
        }
        if (viewModel.totalPages.getValue() == null) {
            viewModel.totalPages.setValue(1);
        }
        if (viewModel.loadingMore.getValue() == null) {
            viewModel.loadingMore.setValue(false);
        }
        // A non-empty cached list is redrawn with no request; otherwise autoRefresh fires
        // onRefresh, which loads page 1.
        if (viewModel.invitations.getValue() != null && viewModel.invitations.getValue().size() > 0) {
            showInvitations();
        } else {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onPrepare() {

    }

    private RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // every item takes two of the four columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        return gridLayoutManager;
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hidden while refreshing; showInvitations shows it again if the result is empty.
                binding.emptyHint.setVisibility(View.GONE);
                // Page 1 with loadingMore false makes a successful response replace the list
                // rather than append to it.
                viewModel.page.setValue(1);
                viewModel.loadingMore.setValue(false);
                loadInvitations();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, on page 2 of 3 this requests page 3, but on page 3 of 3 it only
                // marks that there is no more data.
                if (viewModel.page.getValue() < viewModel.totalPages.getValue()) {
                    // The page is raised before the request; offline, failure-code and error paths
                    // subtract one to undo it.
                    viewModel.page.setValue(viewModel.page.getValue() + 1);
                    viewModel.loadingMore.setValue(true);
                    loadInvitations();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initRecycler() {
        adapter = new MultiTypeAdapter();
        binding.invitationList.setLayoutManager(createLayoutManager());
        binding.invitationList.setAdapter(adapter);
    }

    private void registerBinders() {
        adapter.register(UserBean.class, new TimeItemBinder());
    }

    private void showInvitations() {
        // A null or empty list hides the recycler and shows the empty hint instead.
        if (viewModel.invitations.getValue() != null && viewModel.invitations.getValue().size() > 0) {
            // Appends change the same list object in place, so the whole adapter is redrawn rather
            // than a range.
            adapter.setItems(viewModel.invitations.getValue());
            adapter.notifyDataSetChanged();
            if (binding.invitationList.getVisibility() != View.VISIBLE) {
                binding.invitationList.setVisibility(View.VISIBLE);
            }
            if (binding.emptyHint.getVisibility() != View.GONE) {
                binding.emptyHint.setVisibility(View.GONE);
            }
        } else {
            binding.invitationList.setVisibility(View.GONE);
            binding.emptyHint.setVisibility(View.VISIBLE);
        }
    }

    public void loadInvitations() {
        // Offline: undo a load-more page increment (e.g. 3 back to 2) and close whichever
        // indicator is open, since no callback will do it.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network_tip);
            if (viewModel.loadingMore.getValue()) {
                viewModel.page.setValue(viewModel.page.getValue() - 1);
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        if (activityRef.get().viewModel.getUserLiveData().getValue().getId() == null) {
            ToastUtils.showShort("用户信息有误，请重新登录");
        }
        // Requests the user list for the host activity's user id as parent id, with the view
        // model's current page and page size.
        RetrofitClient.getInstance().getApiService().getUserListByParentId(activityRef.get().viewModel.getUserLiveData().getValue().getId(), viewModel.page.getValue(), viewModel.pageSize.getValue()).compose(RxSchedulers.applySchedulers()).to(createScopeProvider()).subscribe(new Observer<BaseObjectBean<BaseNumBean<UserBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<BaseNumBean<UserBean>> result) {
                Logger.d("onNext " + result.toString());
                if (result.getCode() == 1) {
                    // Appends only when the server page is past 1 and a load-more is in progress.
                    // For example, loadingMore with currentPage 2 adds page 2's users to the
                    // page-1 list, while a refresh returning page 1 replaces the list.
                    if (result.getData().getCurrentPage() > 1 && viewModel.invitations != null && viewModel.loadingMore.getValue()) {
                        List<UserBean> oldData = viewModel.invitations.getValue();
                        oldData.addAll(result.getData().getList());
                        viewModel.invitations.setValue(oldData);
                    } else {
                        viewModel.invitations.setValue(result.getData().getList());
                    }
                    // The server's total and current page overwrite the local values, so the next
                    // onLoadMore compares against the server's numbers.
                    viewModel.totalPages.setValue(result.getData().getTotalPage());
                    viewModel.page.setValue(result.getData().getCurrentPage());

                    showInvitations();
                } else {
                    // Failure codes leave the list unchanged and step a load-more page back; a
                    // message is shown only when it is non-empty.
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.showShort(result.getMsg());
                    }
                    if (viewModel.loadingMore.getValue()) {
                        viewModel.page.setValue(viewModel.page.getValue() - 1);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("onError" + e.getMessage());
                // On error the list is unchanged; a load-more page is stepped back so the same
                // page is asked for again next time.
                if (viewModel.loadingMore.getValue()) {
                    viewModel.page.setValue(viewModel.page.getValue() - 1);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onComplete() {
                if (viewModel.loadingMore.getValue()) {
                    // equals compares the Integer values; when the page reached equals the total,
                    // e.g. 3 of 3, load-more is closed with the no-more-data flag set.
                    if (viewModel.page.getValue().equals(viewModel.totalPages.getValue())) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // Refresh, or any request made without loadingMore, closes the refresh header.
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }
}
