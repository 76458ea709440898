/*
 * Runs the app's main screen, where a four-tab RadioGroup drives a NavController and a shared
 * status view covers the current page with loading, empty, error or no-network states.
 * initListeners connects LiveData from the view model and the stored user list to handlers for
 * login, loading, navigation and version checks. initData selects the second tab, sets the
 * navigation graph, asks for location and storage permission, and schedules a version check one
 * second later. Permission requests go through MainPermissions, which calls back into this
 * activity's granted, denied and rationale methods. On each resume, a notification or scheme URL
 * held by the application is sent to the matching page.
 */
package com.selvaren.ts.mvvm.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lihang.ShadowLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.selvaren.ts.R;
import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.baselibrary.util.QueryParser;
import com.selvaren.ts.bean.AppVersionBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.MapLocation;
import com.selvaren.ts.bean.NotificationBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.databinding.ActivityMainBinding;
import com.selvaren.ts.mvvm.activity.web.WebActivity;
import com.selvaren.ts.mvvm.base.BaseMvvmActivity;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.util.CallPermissionUtils;
import com.selvaren.ts.util.LocationHelper;
import com.selvaren.ts.widget.callphone.CallPhoneView;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 首页
 */
public class MainActivity extends BaseMvvmActivity<ActivityMainBinding, MainViewModel> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Saved by showCallDialog so that callPhoneNumber can reopen the dialog with the same number
     * once the call permission is granted.
     */
    public String phoneNumber;
    /**
     * 2 means no user list has been handled yet, 1 means the first non-empty list triggered
     * initLocationData, and 0 means an empty list arrived; only 2 triggers the refresh, so
     * refreshUserInfo runs at most once per activity instance.
     */
    private int loadState = 2;
    /**
     * Bound to the main looper so the delayed version check and status view updates run on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Looked up on the first retry click and then cached.
     */
    private Fragment navHostFragment;
    public NavController navController;
    /**
     * Created on the first startLocation call and reused for every later start.
     */
    private AMapLocationClient locationClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private void applyStatusView(int status) {
        setStatusView(status);
    }

    /**
     * Null results are ignored; a nonzero error code shows a toast with the error info; a result
     * with no city is dropped; otherwise latitude, longitude and city are stored through
     * MapLocation.setLocation.
     */
    private void onLocationResult(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() != 0) {
            ToastUtils.showShort(getString(R.string.notice_location_info) + aMapLocation.getErrorInfo());
            return;
        }
        if (aMapLocation.getCity() == null) {
            return;
        }
        MapLocation.setLocation(new MapLocation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), aMapLocation.getCity()));
    }

    /**
     * When CallPermissionUtils.isGranted() returns true this calls requestPermission(); otherwise
     * it passes the version's link address to whichever app handles ACTION_VIEW for that URI.
     */
    private void handleUpdateDownload(AppVersionBean bean) {
        if(CallPermissionUtils.isGranted()){
            CallPermissionUtils.requestPermission();
        }else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(bean.getLinkAddress()));
            startActivity(intent);
        }
    }

    /**
     * Tags crash reports with the current user's id, or clears the tag with null when there is no
     * user or the user has no id.
     */
    private void updateCrashUserId() {
        if (viewModel.getUserLiveData().getValue() != null && viewModel.getUserLiveData().getValue().getId() != null) {
            CrashReport.setUserId(viewModel.getUserLiveData().getValue().getId());
        } else {
            CrashReport.setUserId(null);
        }
    }

    /**
     * Sends the device's push registration id only when a user with an id exists and the stored id
     * is null or differs, so unchanged ids cause no request on each user update.
     */
    private void uploadPushRegistrationId() {
        if (viewModel.getUserLiveData().getValue() != null && viewModel.getUserLiveData().getValue().getId() != null) {
            if (viewModel.getUserLiveData().getValue().getJpPushRegisterId() == null ||
                    !viewModel.getUserLiveData().getValue().getJpPushRegisterId().equals(JPushInterface.getRegistrationID(this))) {
                viewModel.bindPushRegisterId(viewModel.getUserLiveData().getValue().getId(), JPushInterface.getRegistrationID(this));
            }
        }
    }

    /**
     * Strips every non-digit from both version strings and compares them as integers, for example
     * "1.2.3" becomes 123 and "1.2.4" becomes 124, so the update dialog opens; a string with no
     * digits leaves an empty string and parseInt throws NumberFormatException.
     */
    private void checkAppVersion(AppVersionBean bean) {
        if (bean != null && bean.getVersionNum() != null && bean.getLinkAddress() != null) {
            if (com.blankj.utilcode.util.AppUtils.getAppVersionName() != bean.getVersionNum()) {
                Pattern p = Pattern.compile("[^0-9]");
                int originVersion = Integer.parseInt(p.matcher(com.blankj.utilcode.util.AppUtils.getAppVersionName()).replaceAll("").trim());
                int newVersion = Integer.parseInt(p.matcher(bean.getVersionNum()).replaceAll("").trim());
                if (newVersion > originVersion) {
                    showUpdateDialog(bean);
                }
            }
        }
    }

    private void initLocationData() {
        viewModel.refreshUserInfo();
    }

    /**
     * Checks the second tab before registering the listener; initNavigation runs afterwards, so a
     * listener registered earlier would call navigate while navController is still null.
     */
    private void initViews() {
        binding.tabButton2.setChecked(true);
        binding.tabGroup.setOnCheckedChangeListener(this);
        binding.iconImage.setOnClickListener(this::onBackClick);
        binding.statusView.setOnRetryClickListener(this);
    }

    private void initNavigation() {
        // Looks the controller up by its host view id, then sets nav_main as the graph on each
        // call.
        navController = Navigation.findNavController(this, R.id.navController);
        navController.setGraph(R.navigation.nav_main);
    }

    /**
     * Applies the stored user's token to the shared Retrofit client; a user whose isSeller is null
     * is marked logged out through the view model.
     */
    private void bindPushUser() {
        if (viewModel.getUserLiveData().getValue() != null) {
            RetrofitClient.getInstance().setToken(viewModel.getUserLiveData().getValue().getToken());
            if (viewModel.getUserLiveData().getValue().getIsSeller() != null) {
                viewModel.getUserLiveData().getValue().getIsSeller().intValue();
            } else {
                viewModel.setLoggedIn(false);
            }
        }
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    private void checkForUpdate() {
        viewModel.loadVersionInfo();
    }

    private void onUpdateConfirmed(AppVersionBean bean) {
      handleUpdateDownload(bean);
    }

    /**
     * Observer of the logged-in flag. True applies the stored user's token and false clears it. The
     * crash user id is refreshed either way. A null value would throw on unboxing.
     */
    private void onLoginStateChanged(Boolean isLogin) {
        if (isLogin) {
            bindPushUser();
        } else {
            RetrofitClient.getInstance().setToken(null);
        }
        updateCrashUserId();
    }

    /**
     * The first row of the user list becomes the current user. The user is set before the
     * logged-in flag because that flag's observer, onLoginStateChanged, reads the user to bind the
     * token. An empty list clears both values.
     */
    private void onUserInfoLoaded(List<UserBean> userBeans) {
        if (userBeans.size() > 0) {
            viewModel.getUserLiveData().setValue(userBeans.get(0));
            viewModel.getLoggedIn().setValue(true);
            uploadPushRegistrationId();
            if (loadState == 2) {
                initLocationData();
                loadState = 1;
            }
        } else {
            loadState = 0;
            viewModel.getUserLiveData().setValue(null);
            viewModel.getLoggedIn().setValue(false);
        }
    }

    /**
     * Mirrors the view model's loading flag onto the loading dialog; a null value would throw on
     * unboxing.
     */
    private void onLocationStateChanged(Boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * The emitted integer is passed straight to navigate, so it must be a destination or action id
     * in the current graph.
     */
    private void navigateToTab(Integer tabIndex) {
       navController.navigate(tabIndex);
    }


    @Override
    public void initView() {
        binding.setViewmodel(viewModel);
    }

    @Override
    public void initData() {
        // Views first, then navigation, so that later tab callbacks find a controller.
        initViews();
        initNavigation();
        requestLocationPermissionForMap();
        // Posted to the main-looper handler, so loadVersionInfo runs on the UI thread one second
        // after startup.
        mainHandler.postDelayed(this::checkForUpdate, 1000);
    }


    @Override
    public void initListeners() {
        // Every observer is bound to this activity's lifecycle, so none of them fires after it is
        // destroyed.
        viewModel.getLoggedIn().observe(this, this::onLoginStateChanged);
        MyApplication.getInstance().getDatabase().userDao().observeUsers().observe(this, this::onUserInfoLoaded);
        viewModel.getLoadingLiveData().observe(this, this::onLocationStateChanged);
        viewModel.getIndexLiveData().observe(this, this::navigateToTab);
        viewModel.getVersionLiveData().observe(this, this::checkAppVersion);
    }


    @Override
    public void onBackPressed() {
        // With no progress visible, back works as normal and the status view returns to content.
        // With progress visible, a second press within 2000 ms finishes the activity and exits the
        // process; for example, a press at 0 ms shows a toast, one at 1500 ms exits, and one at
        // 2500 ms would show the toast again.
        if (!viewModel.isProgressVisible()) {
            super.onBackPressed();
            resetStatusView();
            return;
        }
        if ((System.currentTimeMillis() - lastClickTime) < 2000) {
            this.finish();
            System.exit(0);
        } else {
            ToastUtils.showShort(R.string.exit_tips);
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Codes 1, 4, 3 and 2 select loading, no network, error and empty; 0 and 16 both show content;
     * any other value leaves the view as it is.
     */
    public void setStatusView(int viewStatus) {
        switch (viewStatus) {
            case 1:
                binding.statusView.showLoading();
                break;
            case 4:
                binding.statusView.showNoNetwork();
                break;
            case 3:
                binding.statusView.showError();
                break;
            case 2:
                binding.statusView.showEmpty();
                break;
            case 0:
                binding.statusView.showContent();
                break;
            case 16:
                binding.statusView.showContent();
                break;
        }
    }

    /**
     * Event type 0 opens goods details with a GoodsBean that carries only the id; 1 opens
     * WebActivity on the activity action; 257 and 258 open order details only when an order id is
     * present; any other type opens coupon goods details.
     */
    public void handlePushMessage(NotificationBean bean) {
        Bundle bundle = new Bundle();
        GoodsBean goodsBean = new GoodsBean();
        switch (bean.getEventType()) {
            case 0:
                goodsBean.setId(bean.getGoodsId());
                bundle.putSerializable("goods_bean", goodsBean);
                navController.navigate(R.id.goodsDetailsFragment,bundle);
                break;
            case 1:
                // Uses the current top activity as the Intent's context, which need not be this
                // one.
                Intent intent = new Intent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), WebActivity.class);
                intent.putExtra("web_url", bean.getActivityUrl());
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                break;
            case 257:
            case 258:
                if (bean.getOrderId() != null) {
                    bundle.putString("order_id", bean.getOrderId());
                    navController.navigate(R.id.orderDetailFragment, bundle);
                }
                break;
            default:
                goodsBean.setId(bean.getGoodsId());
                bundle.putSerializable("goods_bean", goodsBean);
                navController.navigate(R.id.couponGoodsDetailFragment, bundle);
        }
    }

    /**
     * The delay is in milliseconds and is passed to postDelayed on the main handler.
     */
    public void setStatusViewDelayed(int viewStatus, int delay) {
        mainHandler.postDelayed(() -> applyStatusView(viewStatus), delay);
    }

    /**
     * The first call builds the client through LocationHelper with onLocationResult as its
     * callback; later calls restart that same client.
     */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = LocationHelper.startLocation(this::onLocationResult);
        }
        locationClient.startLocation();
    }

    /**
     * Marks the tab at index (0 to 3) as the current one without navigating to its page.
     */
    public void setCurrentTab(int index) {
        RadioButton[] tabs = {binding.tabButton1, binding.tabButton2, binding.tabButton3, binding.tabButton4};
        // Detaching the listener stops setChecked from firing onCheckedChanged and navigating; the
        // listener is reattached right after.
        binding.tabGroup.setOnCheckedChangeListener(null);
        tabs[index].setChecked(true);
        binding.tabGroup.setOnCheckedChangeListener(this);
    }

    /**
     * The int type is boxed into an Integer before it is stored as a Serializable under
     * "next_view_tip".
     */
    public void navigateNextTip(int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("next_view_tip", type);
        navController.navigate(R.id.pushDetailsFragment, bundle);
    }

    public void openWebUrl(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("web_url", url);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Skips the call when the view already reports status 0, avoiding a redundant showContent.
     */
    public void resetStatusView() {
        if (binding.statusView.getViewStatus() != 0) {
            setStatusView(0);
        }
    }

    /**
     * Only pageType "1" with a groupId is handled; for example, a query of pageType=1&groupId=42
     * opens group details with group_id "42". Other page types, or a missing groupId, do nothing.
     */
    public void handleSchemeUrl(String url) {
        Map<String, String> parameters = QueryParser.parseQuery(url);
        Bundle bundle = new Bundle();
        if (parameters.get("pageType") == null) {
            return;
        }
        String pageType = parameters.get("pageType");
        switch (pageType) {
            case "1":
                if (parameters.get("groupId") != null) {
                    bundle.putString("group_id", parameters.get("groupId"));
                    navController.navigate(R.id.groupDetailsFragment, bundle);
                }
                break;
        }
    }

    /**
     * The second argument is the id of the checked RadioButton, matched against each tab's view id
     * to pick a destination.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int tabIndex) {
        if (tabIndex == binding.tabButton2.getId()) {
            navController.navigate(R.id.allServicesFragment);
        } else if (tabIndex == binding.tabButton1.getId()) {
            navController.navigate(R.id.actionHome);
        } else if (tabIndex == binding.tabButton3.getId()) {
            navController.navigate(R.id.nearFragment);
        } else if (tabIndex == binding.tabButton4.getId()) {
            navController.navigate(R.id.orderFragment);
        }
    }

    @Override
    public void onClick(View view) {
        // Registered as the status view's retry listener, and it only acts when the clicked view
        // is a ShadowLayout. The current page is the nav host's primary navigation fragment; when
        // that page is a BaseMvvmFragment, the loading state is shown and the page is asked to
        // prepare its view again.
        if (view instanceof ShadowLayout) {
            if (navHostFragment == null) {
                navHostFragment = getSupportFragmentManager().findFragmentById(R.id.navController);
            }
            Fragment subFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            if (subFragment != null) {
                if (subFragment instanceof BaseMvvmFragment) {
                    setStatusView(1);
                    ((BaseMvvmFragment) subFragment).onPrepareView();
                }
            }
        }
    }

    /**
     * Called by MainPermissions when location permission is held or granted.
     */
    public void onLocationGranted() {
        startLocation();
    }

    public void onStorageCameraGranted() {
    }

    /**
     * Requests location together with external storage, as one group under MainPermissions'
     * REQUEST_LOCATION code.
     */
    public void requestLocationPermissionForMap() {
        MainPermissions.requestLocationPermission(this);
    }

    public void requestCallPermissionForDial() {
        MainPermissions.requestCallPermission(this);
    }

    public void requestStorageCameraPermissionForCall() {
        MainPermissions.requestStorageCameraPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // MainPermissions selects the permission group and the callback from the request code.
        MainPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same data is handled again on every resume for as long as the application keeps
        // returning it.
        Object data = MyApplication.getInstance().getTempData();
        if (data == null) {
            return;
        }
        if (data instanceof NotificationBean) {
            handlePushMessage((NotificationBean) data);
        } else if (data instanceof String) {
            handleSchemeUrl((String) data);
        }
    }

    /**
     * 显示自定义电话窗口
     */
    public void showCallDialog(String phoneNumber) {
        // Stored before the permission check so that callPhoneNumber can reenter this method with
        // the same number after a grant.
        this.phoneNumber = phoneNumber;
        if (!PermissionUtils.isGranted(AppConstants.callPhonePermission)) {
            requestCallPermissionForDial();
            return;
        }
        // The popup does not move up for the keyboard, cannot be dragged, and is destroyed when
        // dismissed.
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        builder.moveUpToKeyboard(false);
        builder.enableDrag(false);
        builder.isDestroyOnDismiss(true);
        CallPhoneView callPhoneView = new CallPhoneView(this, phoneNumber);
        builder.asCustom(callPhoneView);
        callPhoneView.show();
    }

    /**
     * Confirming calls onUpdateConfirmed with the same bean; no cancel action is given.
     */
    public void showUpdateDialog(AppVersionBean bean) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        builder.isDestroyOnDismiss(true);
        builder.asConfirm(getString(R.string.notice),
                getString(R.string.app_need_update_text), getString(R.string.abload_quest),
                getString(R.string.allow_quest), () -> this.onUpdateConfirmed(bean), null,
                false).show();
    }

    /**
     * Called by MainPermissions once the call permission is held or has just been granted.
     */
    public void callPhoneNumber() {
        showCallDialog(phoneNumber);
    }

    /**
     * Called for a location-only denial while the system would still show a rationale.
     */
    void showLocationDenied() {
        ToastUtils.showShort("无法获得定位权限");
    }

    void onLocationDenied() {
    }

    /**
     * Called for a location-only denial once the system no longer shows a rationale.
     */
    void showLocationDisabled() {
        ToastUtils.showShort("定位权限未开启");
    }

    void onLocationNeverAskAgain() {
    }

    void showCallDenied() {
        ToastUtils.showShort("无法获得电话权限");
    }

    void showCallDisabled() {
        ToastUtils.showShort("电话权限未开启");
    }

    /**
     * Shown when the system asks for a rationale before the call request; dismissing the dialog
     * sends no request.
     */
    void showCallPermissionRationale(final permissions.dispatcher.PermissionRequest request) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // The button's request.proceed() issues the permission request again through MainPermissions
        // with the matching request code.
        builder.setPositiveButton("知道了", (dialog, which) -> request.proceed());
        builder.setMessage("需要获取电话权限");
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Rationale for the combined location and storage group requested under REQUEST_LOCATION.
     */
    void showLocationPermissionRationale(final permissions.dispatcher.PermissionRequest request) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setPositiveButton("知道了", (dialog, which) -> request.proceed());
        builder.setMessage("需要获取定位,相册权限");
        builder.setCancelable(true);
        builder.show();
    }

    void showStoragePermissionRationale(final permissions.dispatcher.PermissionRequest request) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setPositiveButton("知道了", (dialog, which) -> request.proceed());
        builder.setMessage("需要获取存储，相机权限");
        builder.setCancelable(true);
        builder.show();
    }

    void showStorageCameraDenied() {
        ToastUtils.showShort("无法获得存储，相机权限");
    }

    void showStorageCameraDisabled() {
        ToastUtils.showShort("存储,相机权限未开启");
    }

}
