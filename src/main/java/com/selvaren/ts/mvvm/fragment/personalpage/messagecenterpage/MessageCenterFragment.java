/*
 * Shows a two-entry message summary, built from the info text and date of the first item of two
 * page requests, and navigates to the order or logistics list when the matching layout is tapped.
 * A refresh calls onPrepare, which requests range 0. Its success stores firstMessages and starts
 * the range 1 request, whose success stores secondMessages and renders both entries. The range 1
 * completion closes the refresh indicator, unless the range 0 request ends it earlier by failing.
 */
package com.selvaren.ts.mvvm.fragment.personalpage.messagecenterpage;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.NotificationBean;
import com.selvaren.ts.baselibrary.util.DateUtils;
import com.selvaren.ts.databinding.FragmentMessageCenterBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;

public class MessageCenterFragment extends BaseMvvmFragment<FragmentMessageCenterBinding, MessageCenterViewModel> implements View.OnClickListener {
    private SimpleDateFormat dateFormat;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_center;
    }

    private void initViews(){
        // 设置可下拉刷新
        binding.refreshLayout.setEnableRefresh(true);
        // 设置可上拉加载
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setDragRate(0.5f);

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // Every pull-down goes through onRefresh to onPrepare, restarting the chain at range 0.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        binding.middleLayout.setOnClickListener(this);
        binding.topLayout.setOnClickListener(this);
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public void onSetup() {

    }

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onPrepare();
    }

    /**
     * A null or empty list shows the under-construction text and hides the date. When there is a
     * first item, a null info keeps the previous text, and the date is shown only when
     * lastModifiedDate is set.
     */
    private void renderMessages(){
        //render dynamic contents
        if(viewModel.firstMessages.getValue()!=null && viewModel.firstMessages.getValue().size()>0){
            if(viewModel.firstMessages.getValue().get(0).getInfo()!=null)binding.firstText.setText(viewModel.firstMessages.getValue().get(0).getInfo());
            if(viewModel.firstMessages.getValue().get(0).getLastModifiedDate()!=null){
                binding.secondText.setText(DateUtils.formatDateOnly(viewModel.firstMessages.getValue().get(0).getLastModifiedDate(),dateFormat));
                binding.secondText.setVisibility(View.VISIBLE);
            }
        }else{
            binding.secondText.setVisibility(View.GONE);
            binding.firstText.setText(getString(R.string.under_construction));
        }

        if(viewModel.secondMessages.getValue()!=null && viewModel.secondMessages.getValue().size()>0){
            if(viewModel.secondMessages.getValue().get(0).getInfo()!=null)binding.thirdText.setText(viewModel.secondMessages.getValue().get(0).getInfo());
            if(viewModel.secondMessages.getValue().get(0).getLastModifiedDate()!=null){
                binding.fourthText.setText(DateUtils.formatDateOnly(viewModel.secondMessages.getValue().get(0).getLastModifiedDate(),dateFormat));
                binding.fourthText.setVisibility(View.VISIBLE);
            }
        }else{
            binding.fourthText.setVisibility(View.GONE);
            binding.thirdText.setText(getString(R.string.under_construction));
        }

        // Only an INVISIBLE bottomLayout is revealed; a GONE one is left as it is.
        if(binding.bottomLayout.getVisibility()== View.INVISIBLE){
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepareView() {

    }

    @Override
    public void onPrepare() {
        loadMessages(0);
    }

    /**
     * range picks which message set is fetched, and the callbacks use it to choose the next step.
     * Only 0 and 1 are handled; any other value stores nothing.
     */
    public void loadMessages(int range){
        if(!NetworkUtils.isConnected()){
            // Offline ends the refresh as failed and shows status view 4, whatever is already
            // displayed.
            binding.refreshLayout.finishRefresh(false);
            activityRef.get().setStatusView(4);
            return;
        }

        // Asks for page 1 with page size 1; renderMessages reads only element 0 of each list.
        RetrofitClient.getInstance().getApiService().getMessageByPage(range,((MainViewModel)activityRef.get().viewModel).getUserLiveData().getValue().getId(),1,1)
                .compose(RxSchedulers.<BaseObjectBean<BaseNumBean<NotificationBean>>>applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<BaseObjectBean<BaseNumBean<NotificationBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        com.orhanobut.logger.Logger.d("getMessageByPage");
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseNumBean<NotificationBean>> value) {
                        com.orhanobut.logger.Logger.d("onNext" + value.toString());
                        if(value.getCode()==1){
                            // 类型 0 加载完成后接着加载类型 1，两者都到齐后再渲染
                            if(range==0){
                                viewModel.firstMessages.setValue(value.getData().getList());
                                loadMessages(1);
                            }else if(range==1){
                                viewModel.secondMessages.setValue(value.getData().getList());
                                renderMessages();
                            }
                        }else {
                            // A failed range 0 stops the chain, so the refresh is closed here; for
                            // range 1, onComplete closes it.
                            if(range==0){
                                binding.refreshLayout.finishRefresh();
                            }
                            if (!TextUtils.isEmpty(value.getMsg())) {
                                ToastUtils.showShort(value.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.orhanobut.logger.Logger.d("onError" + throwable.getMessage());
                        // A failure of either request closes the refresh and shows status view 3;
                        // if range 0 fails, range 1 is never requested.
                        binding.refreshLayout.finishRefresh();
                        activityRef.get().setStatusView(3);
                    }

                    @Override
                    public void onComplete() {
                        // Range 0 leaves the refresh running, because after a success the chained
                        // range 1 request is still pending.
                        if(range==1){
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.lable_message);
    }


    @Override
    public void onClick(View view) {
        // Compares the clicked view's id with the two layouts registered in initViews and
        // navigates through the activity's navController.
        int id = view.getId();
        if(id==binding.middleLayout.getId()){
            //查看物流
            activityRef.get().navController.navigate(R.id.messageCenterFragment_to_logisticsListFragment);
        }else if(id==binding.topLayout.getId()){
            //查看订单
            activityRef.get().navController.navigate(R.id.messageCenterFragment_to_orderListFragment);
        }
    }

    @Override
    public void setupViews() {
        initViews();
        // autoRefresh() is called only when both lists are unset; if either is set, the cached values are
        // rendered without a request.
        if(viewModel.firstMessages.getValue()==null && viewModel.secondMessages.getValue()==null){
            binding.refreshLayout.autoRefresh();
        }else{
            renderMessages();
        }
    }
}
