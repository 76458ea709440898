/*
 * Shows the profile screen: the user's avatar, a menu built from the mineMenus string array, and
 * the actions its entries lead to. Tapping the avatar opens a single-photo picker once storage
 * permission is granted, and the chosen path goes to MainViewModel.updateUserIcon; the avatar is
 * then redrawn from the user LiveData observed in onPrepare. Menu taps are matched by their text
 * to open the password screen, the about screen or a logout confirmation dialog. Confirming logout
 * calls the view model, and when its loggedOut LiveData turns true the local user table is cleared
 * and the activity's second tab is checked.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.ImageTextItemBinder;
import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.StatusMessage;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentEditProfileBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditProfileFragment extends BaseMvvmFragment<FragmentEditProfileBinding, MainViewModel> implements ViewItemListener{


    /**
     * Built on first use and reused; it is dismissed and dropped in onDestroyView.
     */
    private AlertDialog logoutDialog;

    @Override
    public boolean isActivityScoped() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.mineStr);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onSetup() {
    }

    @Override
    public void onPrepare() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again for a new view.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::onUserChanged);
        viewModel.getLoggedOut().observe(getViewLifecycleOwner(), this::onUserCleared);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 401 is the request code used in pickAvatar. The result is used only when exactly one
        // photo comes back, and its path is passed to updateUserIcon.
        if (resultCode == Activity.RESULT_OK && requestCode == 401 && BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() == 1){
            viewModel.updateUserIcon(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super so the dialog does not outlive the view, and set to null so
        // showLogoutDialog builds a new one for the next view.
        if (logoutDialog != null) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setupViews() {
        loadAvatar();
        initMenu();
        bindListeners();
    }

    /**================================================================================
     *                  Internal Methods
     * ================================================================================
     */

    private void pickAvatar(){
        // Without storage permission the activity is asked to request it and no picker opens, so
        // the user has to tap again afterwards.
        if (!PermissionUtils.isGranted(AppConstants.storagePermissions)){
            if (activityRef != null){
                activityRef.get().requestStorageCameraPermissionForCall();
            }
        } else{
            // Photos taken with the camera are saved in the zqwl folder of external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "/zqwl/");

            BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(getActivity().getBaseContext());
            photoPickerIntentBuilder.cameraFileDir(takePhotoDir); // 保存图片的目录
            photoPickerIntentBuilder.maxChooseCount(1); // 最大图片选择数量
            photoPickerIntentBuilder.selectedPhotos(null); // 当前已选中的图片路径集合，可以传 null
            photoPickerIntentBuilder.pauseOnScroll(false);

            // 401 must match the check in onActivityResult.
            startActivityForResult(photoPickerIntentBuilder.build(), 401);
        }
    }

    private void logout(){
        // Takes the id from the activity's view model user value; a null value there throws.
        viewModel.logout(activityRef.get().viewModel.getUserLiveData().getValue().getId());
    }

    private void loadAvatar(){
        // Reads the current value once at setup; later changes arrive through onUserChanged.
        String url = activityRef.get().viewModel.getUserLiveData().getValue().getUserIcon();
        GlideImageLoader.loadUrlImage(binding.avatarImage, url,binding.avatarImage);
    }

    /**================================================================================
     *                  Event -- UI Layout and Listeners
     * ================================================================================
     */

    private void bindListeners() {
        binding.avatarImage.setOnClickListener(this::onAvatarClick);
    }

    private void initMenu(){
        // The list is filled after it is set on the adapter, and notifyDataSetChanged then redraws
        // the rows. Each entry is a StatusMessage built from 0 and one menu string, in array
        // order.
        List<StatusMessage> items = new ArrayList<>();
        com.drakeet.multitype.MultiTypeAdapter adapter = new com.drakeet.multitype.MultiTypeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        ImageTextItemBinder textItemBinder = new ImageTextItemBinder();
        // Row taps come back to this fragment through onItemClick.
        textItemBinder.setOnItemClickListener(this);
        adapter.register(StatusMessage.class, textItemBinder);
        adapter.setItems(items);
        binding.recyclerView.setAdapter(adapter);
        String[] menus = getResources().getStringArray(R.array.mineMenus);
        for (int i = 0; i < menus.length; i++) {
            items.add(new StatusMessage(0, menus[i]));
        }
        adapter.notifyDataSetChanged();
    }

    private void onAvatarClick(View v){
        pickAvatar();
    }

    private void onUserChanged(UserBean userBean){
        // A null user or a null icon falls back to the default avatar drawable.
        if (userBean != null && userBean.getUserIcon() != null){
            GlideImageLoader.loadUrlImage(binding.avatarImage, userBean.getUserIcon(), binding.avatarImage);
        } else {
            GlideImageLoader.loadResourceImage(binding.avatarImage, R.drawable.avatar_default , binding.avatarImage);
        }
    }

    private void onUserCleared(Boolean b) {
        // The flag is reset to false first, so this branch does not run again for the same logout
        // when LiveData re-delivers its latest value to a new observer. Then every row in the
        // local user table is deleted and the second tab is checked.
        if (b){
            viewModel.setLoggedOut(false);
            MyApplication.getInstance().getDatabase().userDao().deleteAll();
            if (activityRef != null){
                activityRef.get().binding.tabButton2.setChecked(true);
            }
        }
    }

    private void onLogoutConfirmed(DialogInterface dialog, int id){
        logout();
    }

    private void showLogoutDialog(){
        if (logoutDialog == null){
            logoutDialog = new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(R.string.logoutMessage)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> onLogoutConfirmed(dialog, which))
                    .setNegativeButton(R.string.cancel, null).create();
        }

        logoutDialog.show();
        // Position and size are applied to the window after show(), centering the dialog and
        // sizing it to its content.
        WindowManager.LayoutParams params = logoutDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        logoutDialog.getWindow().setAttributes(params);
    }

    @Override
    public void onItemClick(View v, Object o, int position) {
        if (activityRef == null){
            return;
        }
        if (o instanceof StatusMessage){
            StatusMessage msg = (StatusMessage)o;

            // Rows are told apart by comparing their text with string resources, so a menu string
            // must equal password_setting, exit_account or aboutWe exactly for a tap to do
            // anything. Other rows are ignored.
            if (msg.getMessage().equals(getResources().getString(R.string.password_setting))){
                activityRef.get().navController.navigate(R.id.action_editProfileFragment_to_changePasswordFragment);
            }

            else if (msg.getMessage().equals(getString(R.string.exit_account))){
                showLogoutDialog();
            }

            else if (msg.getMessage().equals(getString(R.string.aboutWe))){
                activityRef.get().navController.navigate(R.id.action_editProfileFragment_to_aboutFragment);
            }
        }
    }
}
