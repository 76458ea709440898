/*
 * Shows the user's profile header and a list of member levels. The data comes from
 * MemberInfoViewModel.loadMemberInfo, called with the current user id (or null) taken from the
 * host activity's view model. Each non-null memberInfo update ends the refresh indicator and
 * redraws the header and the list. Level taps and the invite and details areas first check the
 * activity's loggedIn value; logged-out users are sent to the login destination. Logged-in level
 * taps navigate by productType and carry a MemberUpGradeBean.
 */
package com.selvaren.ts.mvvm.fragment.memberpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.selvaren.ts.adapter.MemberAdapter;
import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.bean.MemberLevelInfoBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.databinding.FragmentMemberInfoBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.util.WeChatShare;

import com.selvaren.ts.R;

/**
 * Serves as both the adapter's item listener and the click listener for the invite and details
 * views.
 */
public class MemberInfoFragment extends BaseMvvmFragment<FragmentMemberInfoBinding, MemberInfoViewModel> implements
        MemberAdapter.OnItemClickListener, View.OnClickListener {
    private MemberAdapter adapter;


    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    /**
     * 状态栏颜色
     */
    @Override
    public void setupStatusBar() {
        setStatusBarColor(getResources().getColor(2131099829));
    }


    @Override
    public boolean isActivityScoped() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return 2131492974;
    }

    @Override
    public String getTitle() {
        return null;
    }



    @Override
    public void onSetup() {

    }

    /**
     * position indexes memberInfo's levels list directly, so the adapter's row order must match
     * that list.
     */
    @Override
    public void onItemClick(Object data, int viewType, int position) {
        //判断是否已经登录
        if (activityRef.get().viewModel.getLoggedIn().getValue()) {//已经登录
            // Proceeds only when memberInfo, its levels, the level at position, its productType
            // and its id are all non-null.
            if(viewModel.memberInfo.getValue()!=null&&viewModel.memberInfo.getValue().getLevels()!=null&&viewModel.memberInfo.getValue().getLevels().get(position)!=null
                    &&viewModel.memberInfo.getValue().getLevels().get(position).getProductType()!=null
                    &&viewModel.memberInfo.getValue().getLevels().get(position).getId()!=null){
                int productType=viewModel.memberInfo.getValue().getLevels().get(position).getProductType();//产品类型
                String productId=viewModel.memberInfo.getValue().getLevels().get(position).getProductId();
                String levelId=viewModel.memberInfo.getValue().getLevels().get(position).getId();//会员等级的id
                Bundle bd=new Bundle();
                MemberUpGradeBean entity=new MemberUpGradeBean();
                // Types 0, 2 and 3 build the same bean but go to different destinations. Any other
                // type, such as 1, does nothing.
                switch (productType) {
                    case 0:{
                        entity.setId(productId);
                        entity.setIsLevelOrder(1);
                        entity.setLevelId(levelId);
                        bd.putSerializable("memberupgrade_bean",entity);
                        activityRef.get().navController.navigate(2131296919,bd);
                        break;
                    }
                    case 2:{
                        entity.setId(productId);
                        entity.setIsLevelOrder(1);
                        entity.setLevelId(levelId);
                        bd.putSerializable("memberupgrade_bean",entity);
                        activityRef.get().navController.navigate(2131297304,bd);
                        break;
                    }
                    case 3:{
                        entity.setId(productId);
                        entity.setIsLevelOrder(1);
                        entity.setLevelId(levelId);
                        bd.putSerializable("memberupgrade_bean",entity);
                        activityRef.get().navController.navigate(2131297260,bd);
                        break;
                    }
                }

            }
        }else {
            navigateToLogin();
        }

    }

    @Override
    public void onPrepare() {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        viewModel.memberInfo.observe(getViewLifecycleOwner(), this::onMemberDataChanged);
    }

    @Override
    public void setupViews() {

        // Loads the default image until member data arrives.
        GlideImageLoader.loadResourceImage(binding.imageView,2131230957,binding.imageView);

        // initRecycler creates the adapter that refreshUserView later fills.
        initRecycler();
        initRefresh();
        // Passes the user id, or null when there is no user or no id.
        viewModel.loadMemberInfo(activityRef.get().viewModel.getUserLiveData().getValue()!=null&&activityRef.get().viewModel.getUserLiveData().getValue().getId()!=null?activityRef.get().viewModel.getUserLiveData().getValue().getId():null);

    }

    @Override
    public void onClick(View v) {
        //判断是否已经登录
        if (activityRef.get().viewModel.getLoggedIn().getValue()) {//已经登录
            int id = v.getId();
            // rootLayout starts the invite share; layout opens the details destination.
            if (id == binding.rootLayout.getId()) {//点击了邀请
                shareInvite();
            }  else if (id == binding.layout.getId()) {//点击了查看详情
                activityRef.get().navController.navigate(2131296361);
            }
        }else {
            navigateToLogin();
        }

    }

    /**
     * 点击分销
     */
    private void shareInvite() {
        shareApp();
    }

    /**
     * 刷新用户信息和会员列表
     */
    private void refreshUserView() {
       // Reads memberInfo directly, not the changed value. With no data it shows the default
       // header and hides the list.
       if(viewModel.memberInfo.getValue()==null){//显示默认view
           binding.firstText.setText("文旅会员");
           binding.secondText.setText("");
           GlideImageLoader.loadResourceImage(binding.imageView,2131230957,binding.imageView);
           binding.recyclerView.setVisibility(View.GONE);
       }else {
           // Each header field is set only when its value is non-null, so a missing nickname keeps
           // the earlier text.
           if(activityRef.get().viewModel.getUserLiveData().getValue()!=null){
               UserBean entity=activityRef.get().viewModel.getUserLiveData().getValue();
               if(entity.getNickName()!=null){
                   binding.firstText.setText(entity.getNickName());
               }
               if(entity.getPhone()!=null){
                   binding.secondText.setText(entity.getPhone());
               }
               if(entity.getUserIcon()!=null){
                   GlideImageLoader.loadUrlImage(binding.imageView,entity.getUserIcon(),binding.imageView);
               }
           }
           adapter.setData(viewModel.memberInfo.getValue());
           binding.recyclerView.setVisibility(View.VISIBLE);
       }
    }

    private void initRefresh() {
        binding.rootLayout.setOnClickListener(this);//邀请
        binding.layout.setOnClickListener(this);//查看详情
        // Pull-to-refresh and load-more are switched off here, while the header, drag rate and
        // listener are still configured.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(scrollBoundaryDecider -> onRefresh(scrollBoundaryDecider));//刷新数据


    }

    private void initRecycler() {
        adapter = new MemberAdapter();
        adapter.setOnItemClickListener(this);//点击等级
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

    }

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout){

        // Repeats the setup load with the same user id, or null.
        viewModel.loadMemberInfo(activityRef.get().viewModel.getUserLiveData().getValue()!=null&&activityRef.get().viewModel.getUserLiveData().getValue().getId()!=null?activityRef.get().viewModel.getUserLiveData().getValue().getId():null);
    }


    /**
     *
     * @param info
     * 刷新数据
     */
    private void onMemberDataChanged(MemberLevelInfoBean info) {
        // A null update leaves both the refresh indicator and the views unchanged.
        if(info!=null){//加载成功
            binding.refreshLayout.finishRefresh();
            refreshUserView();

        }

    }

    private void  navigateToLogin(){
        // The next destination id goes in as a Serializable Integer under "next_view_tip".
        Bundle bundle=new Bundle();
        bundle.putSerializable("next_view_tip",2131296826);
        activityRef.get().navController.navigate(2131296800,bundle);
    }


    /**
     * 分享app
     */
    private void shareApp() {
        // Sharing needs a user with a non-empty id; the link is AppConstants.registerUrl followed
        // by that id.
        if(activityRef.get().viewModel.getUserLiveData().getValue()!=null&&!TextUtils.isEmpty(activityRef.get().viewModel.getUserLiveData().getValue().getId())){
            activityRef.get().showLoading();
            WeChatShare.shareWebpage(AppConstants.registerUrl+activityRef.get().viewModel.getUserLiveData().getValue()
                            .getId(),
                    getString(R.string.app_name),getString(2131886438),
                    ImageUtils
                            .getBitmap(2131623973));
            // Dismissal is requested with a 2000L delay right after the share call, whatever the
            // share result.
            activityRef.get().dismissLoadingDelayed(2000L);
        }else {
            ToastUtils.showShort("用户信息有误，请重新登录");
        }
    }


}
