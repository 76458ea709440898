/*
 * Shows the user's avatar, nickname and phone, plus a menu list, and routes taps to other screens
 * through the hosting activity's navController. User data comes from the activity-scoped
 * MainViewModel. setupViews binds the value already held, and the observer registered in onPrepare
 * rebinds on every change. Menu rows are StatusMessage items drawn by ImageTextItemBinder, and
 * their clicks come back to onItemClick; the fixed header and grid views share onClick. Both
 * handlers read the login flag from the activity's view model and send a logged-out user to the
 * tip screen, except for the settings row.
 */
package com.selvaren.ts.mvvm.fragment.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.ImageTextItemBinder;
import com.selvaren.ts.bean.StatusMessage;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentMineBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面 Fragment - 用户个人中心
 * 功能：展示用户信息和菜单列表
 */
public class MineFragment extends BaseMvvmFragment<FragmentMineBinding, MainViewModel> implements ViewItemListener, View.OnClickListener {


    /**
     * RecyclerView适配器
     */
    private MultiTypeAdapter adapter;
    /**
     * 菜单项数据列表
     */
    private List<Object> items;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    /**
     * 是否显示ToolBar
     */
    @Override
    public boolean isShowToolbar() {
        return false;
    }

    /**
     * 是否同步ToolBar显示状态
     */
    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    /**
     * 设置页面标题
     * @return null - 不需要标题
     */
    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Colours the status bar with the main_color resource, read through the fragment's resources.
     */
    @Override
    public void setupStatusBar() {
        //设置状态栏颜色
        int color = getResources().getColor(R.color.main_color);
        setStatusBarColor(color);
    }
    /**
     * 是否使用Activity级别的ViewModel
     */
    @Override
    public boolean isActivityScoped() {
        return true;
    }


    /**
     * 绑定用户信息到界面
     * @param user 用户数据，为null时显示登录提示
     */
    private void bindUserInfo(final UserBean user) {
        // Each branch sets every view it touches because the same views stay on screen as the user
        // changes. A null user restores the default avatar and the login prompt and hides the
        // phone line.
        if ( user == null) {
            // 加载默认头像和登录提示
            Glide.with(binding.avatarImage)
                .load(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(binding.avatarImage);
            binding.nicknameText.setText("点击登录");
            binding.memberTitleText.setVisibility(View.GONE);
            return;
        }
        // 加载用户头像
        GlideImageLoader.loadUrlImage(binding.avatarImage, user.getUserIcon(), binding.avatarImage);
        // 设置用户昵称
        if (!TextUtils.isEmpty(user.getNickName())) {
            binding.nicknameText.setText( user.getNickName());
        } else {
            // An empty nickname clears the text so that a previous user's nickname does not
            // remain.
            binding.nicknameText.setText("");
        }
         // 设置手机号
        if (!TextUtils.isEmpty(user.getPhone())) {
            binding.memberTitleText.setText(user.getPhone());
            binding.memberTitleText.setVisibility(View.VISIBLE);
        } else {
            // Without a phone the line is hidden rather than left showing the old number.
            binding.memberTitleText.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化菜单列表
     * 配置RecyclerView和MultiTypeAdapter，加载菜单项数据
     */
    private void initMenu() {
        // items is handed to the adapter before it is filled, so the rows added below only show
        // after the notifyDataSetChanged call at the end. This fragment is the binder's click
        // listener, which is how row taps reach onItemClick.
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.orderList.setLayoutManager(linearLayoutManager);
        ImageTextItemBinder itemBinder = new ImageTextItemBinder();
        itemBinder.setOnItemClickListener(this);
        adapter.register(StatusMessage.class, itemBinder);
        adapter.setItems(items);
        binding.orderList.setAdapter(adapter);

        // 从资源文件获取菜单文本
        String[] menuTitles = getResources().getStringArray(R.array.menu_me);
        // 菜单对应的图标资源
        int[] icons = {2131624011, R.drawable.card_special, 2131624010, 2131623962, 2131624028};
        // 添加菜单项到列表
        for (int i = 0; i < menuTitles.length; i++) {
            // Titles and icons pair by index, so the menu_me array must have no more entries than
            // the five icons. A sixth title would throw ArrayIndexOutOfBoundsException, and fewer
            // titles leave the trailing icons unused.
            items.add(new StatusMessage(icons[i], menuTitles[i]));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置视图组件
     * 初始化用户信息显示和菜单列表
     */
    @Override
    public void setupViews() {
        // Binds only when a user is already held; otherwise the views keep their layout defaults
        // until the observer from onPrepare delivers a change.
        if (viewModel.getUserLiveData().getValue() != null) {
            bindUserInfo(viewModel.getUserLiveData().getValue());
        }
        initMenu();
        setClickListeners();
    }
    /**
     * 设置所有按钮点击监听器
     * 将点击事件统一绑定到当前Fragment
     */
    private void setClickListeners() {
        // Every view here shares onClick, which tells them apart by view id. A view added here
        // needs a branch there, and a branch there does nothing unless its view is registered
        // here.
        binding.headerLayout.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.entryLayout.setOnClickListener(this);
        binding.entryIcon.setOnClickListener(this);
        binding.messageIcon.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        binding.fifthItemLayout.setOnClickListener(this);
        binding.firstItemLayout.setOnClickListener(this);
        binding.thirdItemLayout.setOnClickListener(this);
        binding.fourthItemLayout.setOnClickListener(this);
        binding.secondItemLayout.setOnClickListener(this);
    }

    /**
     * 绑定ViewModel到布局
     */
    @Override
    public void onSetup() {
        // Gives the data-binding layout the view model, so expressions in fragment_mine can read
        // it.
        binding.setViewmodel(viewModel);
    }

    /**
     * prepare阶段观察用户数据
     */
    @Override
    public void onPrepare() {
        // 观察用户数据变化，自动更新界面
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::onUserChanged);
    }

    /**
     * 用户数据变化处理
     * @param user 更新后的用户数据
     */
    private void onUserChanged(final UserBean user) {
        bindUserInfo(user);
    }
    /**
     * 菜单项点击事件处理
     * @param view 被点击的视图
     * @param item 菜单项数据
     * @param position 菜单项位置
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
        // Rows are identified by comparing their text with string resources rather than by
        // position. A menu_me title therefore has to equal one of those strings exactly for its
        // row to do anything. Rows that are not StatusMessage items, or that have no text, are
        // ignored.
        if(activityRef==null || !(item instanceof StatusMessage))
            return;
        StatusMessage message = (StatusMessage) item;
        if(message.getMessage() == null)
            return;
        // Settings opens without any login check; every other row depends on the activity's login
        // flag.
        if(message.getMessage().equals(getResources().getString(R.string.me_setting))) {
            //点击设置，跳转设置界面
            activityRef.get().navController.navigate(R.id.setting_fragment);
            return;
        } else if(activityRef.get().viewModel.getLoggedIn().getValue()) {
            if(message.getMessage().equals(getResources().getString(R.string.me_score))) {
                // 点击积分，跳转积分页面
                activityRef.get().navController.navigate(R.id.point_fragment);
            } else if(message.getMessage().equals(getResources().getString(R.string.me_wallet))) {
                // 点击钱包，跳转钱包页面
                activityRef.get().navController.navigate(R.id.wallet_fragment);
            } else if(message.getMessage().equals(getResources().getString(R.string.me_address))) {
                // 点击地址管理，跳转地址页面
                activityRef.get().navController.navigate(R.id.address_fragment);
            } else if(message.getMessage().equals(getResources().getString(R.string.me_comment))) {
                // 点击评论，跳转评论页面
                activityRef.get().navController.navigate(R.id.comment_fragment);
            }
        } else {
            // 否则跳转提示页面，并传入下一个页面
            Bundle b = new Bundle();
            // When logged out, each of the four recognised rows goes to the tip screen with the
            // message screen's id under next_view_tip. A row that matches none of them does
            // nothing.
            b.putInt("next_view_tip", R.id.message_fragment);
            if(message.getMessage().equals(getResources().getString(R.string.me_score))) {
                activityRef.get().navController.navigate(R.id.action_tip, b);
            } else if(message.getMessage().equals(getResources().getString(R.string.me_wallet))) {
                activityRef.get().navController.navigate(R.id.action_tip, b);
            } else if(message.getMessage().equals(getResources().getString(R.string.me_address))) {
                activityRef.get().navController.navigate(R.id.action_tip, b);
            } else if(message.getMessage().equals(getResources().getString(R.string.me_comment))) {
                activityRef.get().navController.navigate(R.id.action_tip, b);
            }
        }
    }


    /**
     * 点击事件处理
     * 统一处理所有按钮的点击事件
     */
    @Override
    public void onClick(final View v) {
        // A fresh Bundle is made for every click; only the branches that pass arguments fill it.
        int id = v.getId();
        Bundle b = new Bundle();
        if(activityRef==null)
            return;
        // When logged in, the view id picks the destination. When logged out, every registered
        // view leads to the same tip screen, whichever one was tapped.
        if( activityRef.get().viewModel.getLoggedIn().getValue()) {
            //根据点击的视图跳转对应页面
            if(id == binding.headerLayout.getId()) {
                // 跳转用户资料页面
                activityRef.get().navController.navigate(R.id.profile_fragment);
            } else if(id == binding.entryLayout.getId()) {
                // 跳转订单页面
                activityRef.get().navController.navigate(R.id.order_fragment);
            } else if(id == binding.entryIcon.getId()) {
                // 跳转订单页面并指定类型
                b.putInt("next_view_tip", 1);
                // Here next_view_tip carries an order type: 1, 2 or 3 for entryIcon, messageIcon
                // and backIcon. In the logged-out path the same key carries a destination id
                // instead.
                activityRef.get().navController.navigate(R.id.order_fragment, b);
            } else if(id == binding.messageIcon.getId()) {
                // 跳转订单页面并指定类型
                b.putInt("next_view_tip", 2);
                activityRef.get().navController.navigate(R.id.order_fragment, b);
            } else if(id == binding.backIcon.getId()) {
                // 跳转订单页面并指定类型
                b.putInt("next_view_tip", 3);
                activityRef.get().navController.navigate(R.id.order_fragment, b);
            } else if(id == binding.fifthItemLayout.getId()) {
                 // 跳转优惠券页面
                activityRef.get().navController.navigate(R.id.coupon_fragment);
            } else if(id == binding.firstItemLayout.getId()) {
                 // 跳转历史记录页面
                activityRef.get().navController.navigate(R.id.history_fragment);
            } else if(id == binding.thirdItemLayout.getId()) {
                 // 跳转提现页面
                b.putInt("wallet_cash_out_type", 0);
                activityRef.get().navController.navigate(R.id.wallet_cash_out_fragment, b);
            } else if (id == binding.fourthItemLayout.getId()) {
                // 跳转关注列表页面
                activityRef.get().navController.navigate(R.id.follow_fragment);
            } else if(id == binding.secondItemLayout.getId()) {
                // 跳转资产页面
                activityRef.get().navController.navigate(R.id.asset_fragment);
            } else if(id == binding.avatarImage.getId()) {
                // 点击头像区域
                activityRef.get().navController.navigate(R.id.user_info_fragment);
            }
        } else {
            // 否则跳转提示页面，并传入下一个页面
            b.putInt("next_view_tip", R.id.message_fragment);
            activityRef.get().navController.navigate(R.id.action_tip, b);
        }
    }

}
