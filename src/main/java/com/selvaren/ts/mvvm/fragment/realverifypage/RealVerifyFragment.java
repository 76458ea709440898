/*
 * Collects a real name, an ID number and photos of both sides of an ID card, then uploads them as
 * one multipart form and returns to the previous screen on success. Every click goes through
 * onClick. The two image slots open the photo picker with request code 0 or 16, and
 * onActivityResult stores the chosen path under that same code in picturePaths and shows it. The
 * paired delete icons clear the entry and restore the placeholder. submitVerification reads the
 * map under the same two keys, so the codes in pickPhoto, onActivityResult and submitVerification
 * must stay in step.
 */
package com.selvaren.ts.mvvm.fragment.realverifypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.RealVerifyBean;
import com.selvaren.ts.databinding.FragmentRealVerifyBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.fragment.homepage.ShopSettleViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.util.ImageRequestBody;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RealVerifyFragment extends BaseMvvmFragment<FragmentRealVerifyBinding, ShopSettleViewModel> implements View.OnClickListener {
    /**
     * Selected photo paths keyed by picker request code, 0 for the front and 16 for the back; a
     * missing key and a null value both count as not uploaded.
     */
    private Map<Integer, String> picturePaths;

    private void pickPhoto(ImageView imageView) {
        // Without storage permission no picker opens; the host activity is asked for permission
        // instead, and nothing here retries, so the user has to tap the slot again after granting
        // it.
        if (!PermissionUtils.isGranted(AppConstants.storagePermissions)) {
            if (activityRef != null) {
                activityRef.get().requestStorageCameraPermissionForCall();
            }

        } else {
            // Photos taken with the camera are written to a zqwl folder under external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "/zqwl/");
            // 配置图片选择器
            BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(getActivity().getBaseContext());
            photoPickerIntentBuilder.cameraFileDir(takePhotoDir);
            photoPickerIntentBuilder.maxChooseCount(0);
            photoPickerIntentBuilder.selectedPhotos(null);
            photoPickerIntentBuilder.pauseOnScroll(false);
            Intent photoPickerIntent = photoPickerIntentBuilder.build();

            // 正面请求码 0，反面请求码 16
            if (imageView.getId() == binding.firstImage.getId()) {
                startActivityForResult(photoPickerIntent, 0);
            }
            else if (imageView.getId() == binding.thirdImage.getId()) {
                startActivityForResult(photoPickerIntent, 16);
            }
        }

    }

    /**
     * Sends every toolbar, clear-icon and image-slot click to onClick, and ties each clear icon's
     * visibility to whether its field holds text.
     */
    private void bindListeners() {
        binding.toolbarImage.setOnClickListener(this);
        binding.toolbarText.setOnClickListener(this);

        binding.firstEditIcon.setOnClickListener(this);
        binding.secondEditIcon.setOnClickListener(this);
        binding.firstImage.setOnClickListener(this);
        binding.secondImage.setOnClickListener(this);
        binding.thirdImage.setOnClickListener(this);
        binding.fourthImage.setOnClickListener(this);

        binding.firstEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button shows while the field holds any text and hides once it is empty.
                binding.firstEditIcon.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.secondEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The ID number field follows the same rule as the name field for its own clear
                // icon.
                binding.secondEditIcon.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: name present, ID number
     * present, ID number exactly 18 characters, front photo, back photo; only then is the form
     * built and sent.
     */
    private void submitVerification() {
        if (TextUtils.isEmpty(binding.firstEdit.getText())) {
            ToastUtils.showShort("姓名未填写");
            return;
        }
        if (TextUtils.isEmpty(binding.secondEdit.getText())) {
            ToastUtils.showShort("身份证号码未填写");
            return;
        }
        // Only the length is checked, so a 17- or 19-character entry fails here while any
        // 18-character entry passes.
        if (binding.secondEdit.getText().length() != 18) {
            ToastUtils.showShort("身份证号码填写错误");
            return;
        }

        // After a delete icon is tapped the key maps to null, so get returns null just as it does
        // for a photo that was never picked.
        if (picturePaths.get(0) == null) {
            ToastUtils.showShort("身份证正面未上传");
            return;
        }
        if (picturePaths.get(16) == null) {
            ToastUtils.showShort("身份证反面未上传");
            return;
        }

        RequestBody requestBody;

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);

        // Add parts to the multipart request body
        File requestFile = new File(picturePaths.get(0));
        // ImageRequestBody builds the upload body from the path, while the File above only
        // supplies the file name sent with the part.
        requestBody = ImageRequestBody.buildImageRequestBody(picturePaths.get(0));
        // Adding the file to the multipart request body
        multipartBodyBuilder.addFormDataPart("idCardFrontPic", requestFile.getName(), requestBody);

        requestFile = new File(picturePaths.get(16));
        requestBody = ImageRequestBody.buildImageRequestBody(picturePaths.get(16));
        multipartBodyBuilder.addFormDataPart("idCardBackPic", requestFile.getName(), requestBody);

        // The two text fields are added as plain form parts named realName and idCardNum, after
        // the two picture parts.
        multipartBodyBuilder.addFormDataPart("realName", binding.firstEdit.getText().toString());
        multipartBodyBuilder.addFormDataPart("idCardNum", binding.secondEdit.getText().toString());
        // The user id comes from the host activity's view model and is read before the network
        // check, so it is needed even when no request is sent.
        String userId = activityRef.get().viewModel.getUserLiveData().getValue().getId();
        multipartBodyBuilder.addFormDataPart("userId", userId);

        MultipartBody multipartBody = multipartBodyBuilder.build();

        // Offline, the form has already been built, but nothing is sent and only a toast is shown.
        if (NetworkUtils.isConnected()){
            // The call runs on the schedulers from RxSchedulers and is bound to the scope from
            // createScopeProvider.
            RetrofitClient.getInstance().getApiService().saveCertification(multipartBody)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.createScopeProvider())
                    .subscribe(new Observer<BaseObjectBean<RealVerifyBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // The loading indicator shown here is dismissed again in onError or
                            // onComplete.
                            activityRef.get().showLoading();
                        }

                        @Override
                        public void onNext(@NonNull BaseObjectBean<RealVerifyBean> response) {
                            if (response != null) {
                                // Code 1 closes this screen; any other code shows the server's
                                // message if there is one, and the form stays open for another
                                // try.
                                if (response.getCode() == 1) {
                                    activityRef.get().navController.navigateUp();
                                }
                                else {
                                    if (!TextUtils.isEmpty(response.getMsg())) {
                                        ToastUtils.showShort(response.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ToastUtils.showShort("保存失败");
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot and the map unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // Only the first selected path is kept.
                picturePaths.put(0, BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                GlideImageLoader.loadFileImage(binding.firstImage, new File(picturePaths.get(0)), binding.firstImage);
                // Once a front photo is set, its delete icon appears and the slot stops taking
                // clicks, so picking again needs a delete first.
                binding.secondImage.setVisibility(View.VISIBLE);
                binding.firstImage.setClickable(false);
            } else if (requestCode == 16) {
                picturePaths.put(16, BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                GlideImageLoader.loadFileImage(binding.thirdImage, new File(picturePaths.get(16)), binding.thirdImage);
                // The back slot follows the same rule, with fourthImage as its delete icon.
                binding.fourthImage.setVisibility(View.VISIBLE);
                binding.thirdImage.setClickable(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The view id is compared against each control in turn; secondImage deletes the front
        // photo and fourthImage deletes the back photo.
        int id = view.getId();
        if (id == binding.toolbarImage.getId()) {
            activityRef.get().navController.navigateUp();
        }
        else if (id == binding.toolbarText.getId()) {
            submitVerification();
        }
        else if (id == binding.firstEditIcon.getId()) {
            binding.firstEdit.setText("");
        }
        else if (id == binding.secondEditIcon.getId()) {
            binding.secondEdit.setText("");
        }
        else if (id == binding.thirdImage.getId()) {
            pickPhoto(binding.thirdImage);
        }
        else if (id == binding.firstImage.getId()) {
            pickPhoto(binding.firstImage);
        }
        else if (id == binding.fourthImage.getId()) {
            // Restores the back placeholder and makes the slot clickable again, so pickPhoto can
            // be reached once more.
            GlideImageLoader.loadResourceImageDirect(binding.thirdImage, R.drawable.pic_negative_small, binding.thirdImage);
            // Puts null rather than removing the key; submitVerification treats both the same way.
            picturePaths.put(16, null);
            binding.fourthImage.setVisibility(View.INVISIBLE);
            binding.thirdImage.setClickable(true);
        }
        else if (id == binding.secondImage.getId()) {
            GlideImageLoader.loadResourceImageDirect(binding.firstImage, R.drawable.pic_positive_small, binding.firstImage);
            // Clears the front photo in the same way as the back photo above.
            picturePaths.put(0, null);
            binding.secondImage.setVisibility(View.INVISIBLE);
            binding.firstImage.setClickable(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSetup() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_real_verify;
    }

    @Override
    public void setupViews() {
        bindListeners();
        // The map is created after the listeners are bound; it must exist before onClick or
        // onActivityResult touches it.
        picturePaths = new HashMap<>();
    }

    @Override
    public void onPrepare()  {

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
}
