/*
 * Runs a shop settlement form: it fills text inputs, a category spinner, three photo grids and a
 * map from the view model's store info, then checks the form and posts everything as one multipart
 * request. setupViews prepares the spinner, map, listeners and refresh layout and may request
 * store info. The observers registered in onPrepare react to new categories, new store info, the
 * loading flag and a navigation index. The grids pass their add, click and delete events back to
 * this fragment, which opens picker or preview activities with a request code for each grid and
 * merges the returned photos in onActivityResult. The location field is shared by the map,
 * fillForm, the search callback and submit, and the MapView needs every host lifecycle callback
 * forwarded to it.
 */
package com.selvaren.ts.mvvm.fragment.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.selvaren.ts.R;
import com.selvaren.ts.adapter.CategoryAdapter;
import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.bean.ShopBean;
import com.selvaren.ts.databinding.FragmentShopSettleBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.ImageRequestBody;

import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fragment is the delegate for all three photo grids, so each grid callback below first tells
 * the grids apart by view id before it picks a request code or a target grid.
 */
public class ShopSettleFragment extends BaseMvvmFragment<FragmentShopSettleBinding, ShopSettleViewModel>
        implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Map position that submit sends as latitude and longitude. initMap sets it to the app
     * default, fillForm replaces it with stored coordinates, and every finished camera move resets
     * it to the map centre. Panning by hand or moving to a search result therefore changes what is
     * uploaded.
     */
    private LatLng location;
    /**
     * Latest POI query. The search callback compares each result's query with this field, so a
     * reply to an earlier search is ignored once a newer search has replaced it.
     */
    private PoiSearch.Query query;

    private CategoryAdapter categoryAdapter;

    private AMap map;
    private PoiSearch poiSearch;

    @Override
    public boolean isActivityScoped() {
        return true;
    }

    public boolean isEnableOptionsMenu() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_settle;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onSetup() {
        // Gives the layout's data-binding expressions access to this fragment's view model.
        binding.setViewmodel(viewModel);
    }

    @Override
    public void setupViews() {
        // fillForm selects a spinner item and moves the map camera, so the spinner and the map are
        // prepared here before store info is requested.
        setupCategorySpinner();
        initMap();
        setupListeners();
        setupRefreshLayout();
        refreshShopInfo();
    }

    /**
     * Store info is requested only while the main logged-in flag is true and nothing has been loaded
     * yet. The flag must hold a value, because it is unboxed directly.
     */
    private void refreshShopInfo() {
        if (((MainViewModel) activityRef.get().viewModel)
                .getLoggedIn()
                .getValue() && viewModel.getStoreInfo()
                .getValue() == null) {
            // The result arrives through the store-info LiveData. Its observer in onPrepare calls
            // fillForm when the value is non-null.
            viewModel.loadStoreInfo();
        }
    }

    private void setupRefreshLayout() {
        // Pull-to-refresh starts off and fillForm turns it on once store info is shown. Load-more
        // is never enabled.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        // The header follows the finger at half the drag distance.
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // A pull only re-runs refreshShopInfo, with its logged-in and not-yet-loaded checks.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void setupListeners() {
        // The text of inputFour is the POI keyword, and a null city means the fixed default city
        // in searchPoi.
        binding.searchButton.setOnClickListener(v -> onSearchClick(v));

        // Each grid reports its add, click, delete and reorder events to the Delegate methods at
        // the end of this class.
        binding.photoLayoutTwo.setDelegate(this);
        binding.photoLayoutOne.setDelegate(this);
        binding.photoLayoutThree.setDelegate(this);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        map = binding.mapView.getMap();
        // Map labels are requested in the zh_cn language.
        map.setMapLanguage("zh_cn");
        // Starts from a fresh copy of the app-wide default point, shown at zoom 14 until store
        // data or a search moves the camera.
        location = new LatLng(AppConstants.defaultLatLng.latitude, AppConstants.defaultLatLng.longitude);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14));
        // Redraws the map after the camera jump.
        map.invalidate();
        map.setOnMapTouchListener(event -> onMapTouch(event));
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only finished moves are kept and onCameraChange does nothing. location therefore
                // holds the centre after each pan or zoom and after the programmatic moves made by
                // fillForm and by search results.
                location = cameraPosition.target;
            }
        });
    }

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        refreshShopInfo();
    }

    private void onSearchClick(View v) {
        // Only a null Editable stops the search. An empty text is still sent as the keyword.
        if (binding.inputFour.getText() == null) {
            return;
        }
        searchPoi(binding.inputFour.getText().toString(), null);
    }

    private void onMapTouch(MotionEvent event) {
        // While a finger is down on the map, the enclosing scroll view is told not to intercept
        // touches, so dragging pans the map instead of scrolling the form. ACTION_UP releases it.
        binding.scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
    }

    /**
     * The list is only checked for null. setupCategorySpinner reads the list again from the view
     * model.
     */
    private void onCategoriesChanged(List list) {
        if (list != null) {
            // If the categories arrive after the store info, this call also selects the stored
            // category.
            setupCategorySpinner();
        }
    }

    private void onStoreInfoChanged(ShopBean storeInfo) {
        // fillForm reads store info from the view model again and needs it non-null, which this
        // check ensures.
        if (storeInfo != null) {
            fillForm();
        }
    }

    private void onSubmitStateChanged(Boolean isLoading) {
        // isLoading must hold a value because it is unboxed. A true value calls setLoading2(false)
        // and then submit. submit calls setLoading(true) only after every check has passed.
        if (isLoading) {
            viewModel.setLoading2(false);
            submit();
        }
    }

    private void onStatusChanged(Integer status) {
        // The observed integer goes straight to the activity's NavController as a destination or
        // action id. NavController.navigate throws if the id cannot be reached from the current
        // destination.
        activityRef.get().navController.navigate(status);
    }

    private void pickPhotos(BGASortableNinePhotoLayout layout) {
        // Without storage permission the activity is asked to request permissions and no picker
        // opens. The user must tap add again after granting.
        if (!PermissionUtils.isGranted(AppConstants.storagePermissions)) {
            if (activityRef != null) {
                activityRef.get()
                        .requestStorageCameraPermissionForCall();
            }
        } else {
            // The picker stores photos taken with the camera in this folder under the external
            // storage root.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "/zqwl/");
            BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder =
                    new BGAPhotoPickerActivity.IntentBuilder(this.getActivity().getBaseContext());
            photoPickerIntentBuilder.cameraFileDir(takePhotoDir);
            // The picker may fill only the free slots. With a grid limit of 9 and 3 photos already
            // shown, maxChooseCount is 9 - 3 = 6.
            photoPickerIntentBuilder.maxChooseCount(layout.getMaxItemCount() - layout.getItemCount());
            // Nothing is preselected, because the picked photos are appended to the grid rather
            // than replacing it.
            photoPickerIntentBuilder.selectedPhotos(null);
            photoPickerIntentBuilder.pauseOnScroll(false);
            Intent photoPickerIntent = photoPickerIntentBuilder.build();
            // Pick request codes are 201 for the grid uploaded as storeLogoPic, 205 for the
            // businessLicensePic grid and 207 for the otherPhotoPic grid. onActivityResult maps
            // them back.
            if (layout.getId() == binding.photoLayoutTwo.getId()) {
                startActivityForResult(photoPickerIntent, 201);
            } else if (layout.getId() == binding.photoLayoutOne.getId()) {
                startActivityForResult(photoPickerIntent, 205);
            } else if (layout.getId() == binding.photoLayoutThree.getId()) {
                startActivityForResult(photoPickerIntent, 207);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its state across recreation only if the saved state is forwarded here.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the MapView the state saved in onSaveInstanceState, so it is created together with
        // the fragment view.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map resumes and pauses with the fragment.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed with the fragment.
        binding.mapView.onDestroy();
    }

    private void setupCategorySpinner() {
        // A null list starts a load. When the list arrives, onCategoriesChanged calls this method
        // again, and that call builds the adapter.
        if (viewModel.getCategories()
                .getValue() == null) {
            viewModel.loadCategories();
        } else {
            // Each call builds a new adapter over the view model's current list. submit relies on
            // this to map spinner positions back to that same list.
            categoryAdapter =
                    new CategoryAdapter(
                            getContext(),
                            android.R.layout.simple_list_item_1,
                            viewModel.getCategories()
                                    .getValue());
            binding.categorySpinner.setAdapter(categoryAdapter);
            // The stored category can be selected only when both the store info and the list are
            // present. Whichever arrives second does the selection, either here or in fillForm.
            if (viewModel.getStoreInfo()
                    .getValue() != null && viewModel.getStoreInfo()
                    .getValue()
                    .getStoreCategoryId() != null) {
                // The loop does not stop at a match, so if ids repeat, the last matching position
                // ends up selected.
                for (int i = 0; i < viewModel.getCategories()
                        .getValue()
                        .size(); i++) {
                    if (viewModel.getStoreInfo()
                            .getValue()
                            .getStoreCategoryId()
                            .equals(viewModel.getCategories()
                                    .getValue()
                                    .get(i)
                                    .getId())) {
                        binding.categorySpinner.setSelection(i);
                    }
                }
            }
        }
    }

    private void fillForm() {
        // Pull-to-refresh becomes available only once a store has been shown.
        binding.refreshLayout.setEnableRefresh(true);
        // For an existing store the button shows the update label and is set not clickable.
        binding.submitButton.setText(R.string.update_save);
        binding.submitButton.setClickable(false);
        // A text field is set only when its stored value is non-null, so a missing value leaves
        // whatever the field already holds.
        if (viewModel.getStoreInfo()
                .getValue()
                .getStoreName() != null) {
            binding.inputSeven.setText(viewModel.getStoreInfo()
                    .getValue()
                    .getStoreName());
        }
        if (viewModel.getStoreInfo()
                .getValue()
                .getStoreContactName() != null) {
            binding.inputThree.setText(viewModel.getStoreInfo()
                    .getValue()
                    .getStoreContactName());
        }
        if (viewModel.getStoreInfo()
                .getValue()
                .getStoreAddress() != null) {
            binding.inputFive.setText(viewModel.getStoreInfo()
                    .getValue()
                    .getStoreAddress());
        }
        if (viewModel.getStoreInfo()
                .getValue()
                .getStoreContactPhone() != null) {
            binding.inputTwo.setText(viewModel.getStoreInfo()
                    .getValue()
                    .getStoreContactPhone());
        }
        if (viewModel.getStoreInfo()
                .getValue()
                .getBusinessHours() != null) {
            binding.inputOne.setText(viewModel.getStoreInfo()
                    .getValue()
                    .getBusinessHours());
        }
        if (viewModel.getStoreInfo()
                .getValue()
                .getStoreCategoryId() != null && viewModel.getCategories()
                .getValue() != null) {
            // Selection waits for the categories list. If it is not loaded yet, setupCategorySpinner
            // selects the category once the list arrives.
            for (int i = 0; i < viewModel.getCategories()
                    .getValue()
                    .size(); i++) {
                if (viewModel.getStoreInfo()
                        .getValue()
                        .getStoreCategoryId()
                        .equals(viewModel.getCategories()
                                .getValue()
                                .get(i)
                                .getId())) {
                    binding.categorySpinner.setSelection(i);
                }
            }
        }
        if (viewModel.getStoreInfo()
                .getValue()
                .getStoreIntroduce() != null) {
            binding.inputSix.setText(viewModel.getStoreInfo()
                    .getValue()
                    .getStoreIntroduce());
        }
        if (viewModel.getStoreInfo()
                .getValue()
                .getStoreLogo() != null) {
            // Stored photo fields are comma-separated paths. "a.jpg,b.jpg" becomes a two-item logo
            // grid, and setData replaces the grid's earlier items.
            ArrayList<String> sTwo = new ArrayList<>();
            Collections.addAll(
                    sTwo,
                    viewModel.getStoreInfo()
                            .getValue()
                            .getStoreLogo()
                            .split(","));
            binding.photoLayoutTwo.setData(sTwo);
        }
        if (viewModel.getStoreInfo()
                .getValue()
                .getBusinessLicense() != null) {
            ArrayList<String> sOne = new ArrayList<>();
            Collections.addAll(
                    sOne,
                    viewModel.getStoreInfo()
                            .getValue()
                            .getBusinessLicense()
                            .split(","));
            binding.photoLayoutOne.setData(sOne);
        }
        if (viewModel.getStoreInfo()
                .getValue()
                .getOtherPhoto() != null) {
            ArrayList<String> sThree = new ArrayList<>();
            Collections.addAll(
                    sThree,
                    viewModel.getStoreInfo()
                            .getValue()
                            .getOtherPhoto()
                            .split(","));
            binding.photoLayoutThree.setData(sThree);
        }
        if (viewModel.getStoreInfo()
                .getValue()
                .getLatitude() != null && viewModel.getStoreInfo()
                .getValue()
                .getLongitude() != null) {
            // Both coordinates must be numeric strings, because Double.parseDouble throws
            // NumberFormatException otherwise.
            location =
                    new LatLng(
                            Double.parseDouble(
                                    viewModel.getStoreInfo()
                                            .getValue()
                                            .getLatitude()),
                            Double.parseDouble(
                                    viewModel.getStoreInfo()
                                            .getValue()
                                            .getLongitude()));
            // Both the shared location and the camera move to the stored point. The camera-finish
            // listener then writes that same centre into location.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14));
            map.invalidate();
        }
    }

    /**
     * If the logged-in flag is false, the form is not validated. The app navigates to the send
     * fragment with next_view_tip set, and nothing is uploaded. Otherwise the checks run in this
     * order: name, contact, address, phone present, phone format, hours, category, introduction,
     * logo, license, network. The first failure shows one toast and stops.
     */
    private void submit() {
        // 提交数据到服务器
        if (!((MainViewModel) activityRef.get().viewModel)
                .getLoggedIn()
                .getValue()) {
            // A user who is not logged in goes to the send fragment instead. next_view_tip tells
            // it which action led there.
            Bundle bundle = new Bundle();
            bundle.putSerializable("next_view_tip", R.id.next_view_submit);
            activityRef.get()
                    .navController
                    .navigate(R.id.action_mainFragment_to_sendFragment, bundle);
            return;
        }
        if (TextUtils.isEmpty(binding.inputSeven.getText())) {
            ToastUtils.showShort(
                    String.format(
                            getResources().getString(R.string.input_empty_tip),
                            getResources().getString(R.string.store_name)));
            return;
        }
        if (TextUtils.isEmpty(binding.inputThree.getText())) {
            ToastUtils.showShort(
                    String.format(
                            getResources().getString(R.string.input_empty_tip),
                            getResources().getString(R.string.contact_name)));
            return;
        }
        if (TextUtils.isEmpty(binding.inputFive.getText())) {
            ToastUtils.showShort(
                    String.format(
                            getResources().getString(R.string.input_empty_tip),
                            getResources().getString(R.string.store_address)));
            return;
        }
        if (TextUtils.isEmpty(binding.inputTwo.getText())) {
            ToastUtils.showShort(
                    String.format(
                            getResources().getString(R.string.input_empty_tip),
                            getResources().getString(R.string.contact_phone)));
            return;
        }
        // The phone passes only when both the simple and the exact mobile patterns accept it. A
        // failure reuses the contact-phone empty-input message.
        if (!RegexUtils.isMobileSimple(binding.inputTwo.getText()) || !RegexUtils.isMobileExact(binding.inputTwo.getText())) {
            ToastUtils.showShort(
                    String.format(
                            getResources().getString(R.string.input_empty_tip),
                            getResources().getString(R.string.contact_phone)));
            return;
        }
        if (TextUtils.isEmpty(binding.inputOne.getText())) {
            ToastUtils.showShort(
                    String.format(
                            getResources().getString(R.string.input_empty_tip),
                            getResources().getString(R.string.business_hours)));
            return;
        }
        // This check fails only when an item is selected and its text is empty. With no selection
        // it passes, and the request-building step below handles that case.
        if (binding.categorySpinner.getSelectedItem() != null && TextUtils.isEmpty(binding.categorySpinner.getSelectedItem()
                .toString())) {
            ToastUtils.showShort(
                    String.format(
                            getResources().getString(R.string.input_empty_tip),
                            getResources().getString(R.string.store_category)));
            return;
        }
        if (TextUtils.isEmpty(binding.inputSix.getText())) {
            ToastUtils.showShort(
                    String.format(
                            getResources().getString(R.string.input_empty_tip),
                            getResources().getString(R.string.store_introduce)));
            return;

        }
        // The logo and license grids each need at least one photo. The other-photo grid may be
        // empty.
        if (binding.photoLayoutTwo.getData() == null || binding.photoLayoutTwo.getData()
                .size() < 1) {
            ToastUtils.showShort(
                    String.format(
                            getResources().getString(R.string.input_empty_tip),
                            getResources().getString(R.string.store_photo)));
            return;

        }
        if (binding.photoLayoutOne.getData() == null || binding.photoLayoutOne.getData()
                .size() < 1) {
            ToastUtils.showShort(
                    String.format(
                            getResources().getString(R.string.input_empty_tip),
                            getResources().getString(R.string.business_license)));
            return;
        }
        // Connectivity is checked last, so field errors are reported even when offline.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.input_network_tip);
            return;
        }
        // The loading flag is set only after every check has passed.
        viewModel.setLoading(true);
        List<String> sTwo = binding.photoLayoutTwo.getData();
        List<String> sOne = binding.photoLayoutOne.getData();
        List<String> sThree = binding.photoLayoutThree.getData();
        okhttp3.MultipartBody.Builder multipartBuilder =
                new okhttp3.MultipartBody.Builder();
        // The FORM type makes the body multipart/form-data.
        multipartBuilder.setType(okhttp3.MultipartBody.FORM);
        // Each logo path becomes its own storeLogoPic part, named after the path's last segment,
        // with a body built by ImageRequestBody from that path.
        for (String path : sTwo) {
            File ff = new File(path);
            RequestBody fileBody = ImageRequestBody.buildImageRequestBody(path);
            multipartBuilder.addFormDataPart("storeLogoPic", ff.getName(), fileBody);
        }
        for (String path : sOne) {
            File ff = new File(path);
            RequestBody fileBody = ImageRequestBody.buildImageRequestBody(path);
            multipartBuilder.addFormDataPart("businessLicensePic", ff.getName(), fileBody);
        }
        if (sThree !=
                null && sThree.size() > 0) {
            // Other photos get numbered field names starting at 1. Three photos are sent as
            // otherPhotoPic1, otherPhotoPic2 and otherPhotoPic3.
            for (int i = 0; i < sThree.size(); i++) {
                File ff = new File(sThree.get(i));
                RequestBody fileBody = ImageRequestBody.buildImageRequestBody(sThree.get(i));
                multipartBuilder.addFormDataPart("otherPhotoPic" + (i + 1), ff.getName(), fileBody);
            }
        }
        multipartBuilder.addFormDataPart("storeName", binding.inputSeven.getText()
                .toString());
        multipartBuilder.addFormDataPart("storeContactName", binding.inputThree.getText()
                .toString());
        multipartBuilder.addFormDataPart("storeAddress", binding.inputFive.getText()
                .toString());
        multipartBuilder.addFormDataPart("storeContactPhone", binding.inputTwo.getText()
                .toString());
        multipartBuilder.addFormDataPart("businessHours", binding.inputOne.getText()
                .toString());
        // If categories never loaded or none is selected, a toast is shown but the request is
        // still built and sent without storeCategoryId.
        if (viewModel.getCategories()
                .getValue() == null || binding.categorySpinner.getSelectedItemPosition() < 0) {
            ToastUtils.showShort(R.string.store_category_tip);
        } else {
            multipartBuilder.addFormDataPart(
                    "storeCategoryId",
                    viewModel.getCategories()
                            .getValue()
                            .get(binding.categorySpinner.getSelectedItemPosition())
                            .getId());
        }
        multipartBuilder.addFormDataPart("storeIntroduce", binding.inputSix.getText()
                .toString());
        // Coordinates are sent as Java's decimal text for a double, so a latitude of 34.75 is sent
        // as "34.75".
        multipartBuilder.addFormDataPart("latitude", location.latitude + "");
        multipartBuilder.addFormDataPart("longitude", location.longitude + "");
        // The user LiveData must hold a user, since its id is read here without a null check.
        multipartBuilder.addFormDataPart(
                "userId",
                ((MainViewModel) activityRef.get().viewModel)
                        .getUserLiveData()
                        .getValue()
                        .getId());
        okhttp3.MultipartBody requestBody = multipartBuilder.build();
        // saveStore receives the finished multipart body.
        viewModel.saveStore(requestBody);
    }// 上传数据到服务器

    private void searchPoi(String poiName, String city) {
        // A null city falls back to the fixed default city, and the type filter is left empty.
        query =
                new PoiSearch.Query(
                        poiName,
                        "",
                        city == null ? "郑州" : city);
        // Only one POI is requested, and city limiting keeps results inside the given city.
        query.setPageSize(1);
        query.setPageNum(1);
        query.setCityLimit(true);
        poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setOnPoiSearchListener(
                new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int rCode) {
                        // 1000 is treated as success. Every other code goes to showPoiError.
                        if (rCode == 1000) {
                            if (poiResult != null && poiResult.getQuery() != null) {
                                // 搜索poi的结果
                                if (poiResult.getQuery()
                                        .equals(
                                                query)) {
                                    // 是否是同一条
                                    List<PoiItem> poiItems = poiResult.getPois();
                                    List<SuggestionCity> suggestionCities =
                                            poiResult.getSearchSuggestionCitys();
                                    if (poiItems != null && poiItems.size() > 0) {
                                        // The camera centres on the first POI at zoom 14. The
                                        // camera-finish listener then stores that point in
                                        // location, so submit sends the found place.
                                        map.moveCamera(
                                                CameraUpdateFactory.newLatLngZoom(
                                                        new LatLng(
                                                                poiItems.get(0)
                                                                        .getLatLonPoint()
                                                                        .getLatitude(),
                                                                poiItems.get(0)
                                                                        .getLatLonPoint()
                                                                        .getLongitude()),
                                                        14));
                                        map.invalidate();
                                    } else {
                                        if (suggestionCities != null && suggestionCities.size() > 0) {
                                            // With no POIs but at least one suggested city, the
                                            // same keyword is searched again in the first
                                            // suggested city. That call replaces query, so its own
                                            // reply passes the comparison above.
                                            searchPoi(
                                                    poiResult.getQuery()
                                                            .getQueryString(),
                                                    suggestionCities.get(0)
                                                            .getCityName());
                                        } else {
                                            ToastUtils.showShort(R.string.no_result);
                                        }
                                    }
                                }
                            } else {
                                // A null result or a result without a query counts as no result.
                                ToastUtils.showShort(R.string.no_result);
                            }
                        } else {
                            showPoiError(rCode);
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {
                    }
                });
        // 异步poi查询
        poiSearch.searchPOIAsyn();
    }

    private void showPoiError(int rCode) {// 根据返回的错误码，弹出不同的提示信息
        // Each listed code throws an AMapException that the catch below logs together with the
        // code, so nothing is shown for those codes. Only unlisted codes reach the default case,
        // which shows error_other followed by the code, for example that text plus 9999.
        try {
            if (rCode == 2100) {
                throw new com.amap.api.services.core.
                        AMapException(
                        "找不到对应的userid信息,请检查您提供的userid是否存在");
            } else if (rCode == 2101) {
                throw new com.amap.api.services.core.
                        AMapException("App key未开通“附近”功能,请注册附近KEY");
            } else if (rCode == 4000) {
                throw new com.amap.api.services.core.
                        AMapException("短串分享认证失败");
            } else if (rCode == 4001) {
                throw new com.amap.api.services.core.
                        AMapException("短串请求失败");
            } else {
                switch (rCode) {
                    case 1001:
                        throw new com.amap.api.services.core.
                                AMapException("用户签名未通过");
                    case 1002:
                        throw new com.amap.api.services.core.
                                AMapException("用户key不正确或过期");
                    case 1003:
                        throw new com.amap.api.services.core.
                                AMapException("请求服务不存在");
                    case 1004:
                        throw new com.amap.api.services.core.
                                AMapException("访问已超出日访问量");
                    case 1005:
                        throw new com.amap.api.services.core.
                                AMapException("用户访问过于频繁");
                    case 1006:
                        throw new com.amap.api.services.core.
                                AMapException("用户IP无效");
                    case 1007:
                        throw new com.amap.api.services.core.
                                AMapException("用户域名无效");
                    case 1008:
                        throw new com.amap.api.services.core.
                                AMapException("用户MD5安全码未通过");
                    case 1009:
                        throw new com.amap.api.services.core.
                                AMapException("请求key与绑定平台不符");
                    case 1010:
                        throw new com.amap.api.services.core.
                                AMapException("IP访问超限");
                    case 1011:
                        throw new com.amap.api.services.core.
                                AMapException("服务不支持https请求");
                    case 1012:
                        throw new com.amap.api.services.core.
                                AMapException("权限不足，服务请求被拒绝");
                    case 1013:
                        throw new com.amap.api.services.core.
                                AMapException("开发者删除了key，key被删除后无法正常使用");
                    case 1100:
                        throw new com.amap.api.services.core.
                                AMapException("请求服务响应错误");
                    case 1101:
                        throw new com.amap.api.services.core.
                                AMapException("引擎返回数据异常");
                    case 1102:
                        throw new com.amap.api.services.core.
                                AMapException("服务端请求链接超时");
                    case 1103:
                        throw new com.amap.api.services.core.
                                AMapException("读取服务结果超时");
                    case 1200:
                        throw new com.amap.api.services.core.
                                AMapException("请求参数非法");

                    case 1201:
                        throw new com.amap.api.services.core.
                                AMapException("缺少必填参数");

                    case 1202:
                        throw new com.amap.api.services.core.
                                AMapException("请求协议非法");

                    case 1203:
                        throw new com.amap.api.services.core.
                                AMapException("其他未知错误");

                    case 1800:
                        throw new com.amap.api.services.core.
                                AMapException("没有对应的错误");

                    case 1801:
                        throw new com.amap.api.services.core.
                                AMapException("协议解析错误 - ProtocolException");

                    case 1802:
                        throw new com.amap.api.services.core.
                                AMapException("socket 连接超时 - SocketTimeoutException");
                    case 1803:
                        throw new com.amap.api.services.core.
                                AMapException("url异常 - MalformedURLException");
                    case 1804:
                        throw new com.amap.api.services.core.
                                AMapException("未知主机 - UnKnowHostException");
                    case 1806:
                        throw new com.amap.api.services.core.
                                AMapException("http或socket连接失败 - ConnectionException");

                    case 1900:
                        throw new com.amap.api.services.core.
                                AMapException("未知错误");
                    case 1901:
                        throw new com.amap.api.services.core.
                                AMapException("无效的参数 - IllegalArgumentException");
                    case 1902:
                        throw new com.amap.api.services.core.
                                AMapException("IO 操作异常 - IOException");
                    case 1903:
                        throw new com.amap.api.services.core.
                                AMapException("空指针异常 - NullPointException");
                    case 2000:
                        throw new com.amap.api.services.core.
                                AMapException("tableID格式不正确不存在");

                    case 2001:
                        throw new com.amap.api.services.core.
                                AMapException("ID不存在");

                    case 2002:
                        throw new com.amap.api.services.core.
                                AMapException("服务器维护中");

                    case 2003:
                        throw new com.amap.api.services.core.
                                AMapException("key对应的tableID不存在");

                    case 2200:
                        throw new com.amap.api.services.core.
                                AMapException("已开启自动上传");

                    case 2201:
                        throw new com.amap.api.services.core.
                                AMapException("USERID非法");

                    case 2202:
                        throw new com.amap.api.services.core.
                                AMapException("NearbyInfo对象为空");

                    case 2203:
                        throw new com.amap.api.services.core.
                                AMapException("两次单次上传的间隔低于7秒");

                    case 2204:
                        throw new com.amap.api.services.core.
                                AMapException("Point为空，或与前次上传的相同");

                    case 3000:
                        throw new com.amap.api.services.core.
                                AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");

                    case 3001:
                        throw new com.amap.api.services.core.
                                AMapException("规划点（起点、终点、途经点）附近搜不到路");

                    case 3002:
                        throw new com.amap.api.services.core.
                                AMapException("路线计算失败，通常是由于道路连通关系导致");


                    case 3003:
                        throw new com.amap.api.services.core.
                                AMapException("起点终点距离过长");

                    default:
                        ToastUtils.showShort(
                                getString(R.string.error_other) + rCode);
                        break;
                }
            }
        } catch (Exception exception) {
            // The log receives the exception's message with rCode passed as an argument.
            com.orhanobut.logger.Logger.e(exception.getMessage(), rCode);
        }
    }// 打印错误代码

    @Override
    public void onPrepare() {
        // All four observers use the fragment's view as lifecycle owner, so they stop delivering
        // once the view is destroyed.
        viewModel.getCategories()
                .observe(getViewLifecycleOwner(), categories -> onCategoriesChanged(categories));
        viewModel.getStoreInfo()
                .observe(getViewLifecycleOwner(), storeInfo -> onStoreInfoChanged(storeInfo));
        viewModel.getLoading()
                .observe(getViewLifecycleOwner(), isLoading -> onSubmitStateChanged(isLoading));
        // Each index value triggers navigation through onStatusChanged.
        viewModel.getIndexLiveData()
                .observe(getViewLifecycleOwner(), status -> onStatusChanged(status));
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only the grid's own list changes here. No file is touched.
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // A reorder only shows a toast. submit uploads paths in the order the grid's getData
        // returns.
        ToastUtils.showShort("排序发生变化");
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout lay, View view, int pos, ArrayList<String> models) {
        // Adding opens the picker for the grid that was tapped.
        pickPhotos(lay);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        BGAPhotoPickerPreviewActivity.IntentBuilder photoPickerPreviewIntentBuilder =
                new BGAPhotoPickerPreviewActivity.IntentBuilder(getContext());
        // The preview opens with every current photo selected and allows up to the grid's limit.
        // Its result replaces the grid's data, so photos deselected in the preview leave the grid.
        photoPickerPreviewIntentBuilder.previewPhotos(models);
        photoPickerPreviewIntentBuilder.selectedPhotos(models);
        photoPickerPreviewIntentBuilder.maxChooseCount(sortableNinePhotoLayout.getMaxItemCount());
        photoPickerPreviewIntentBuilder.currentPosition(position);
        photoPickerPreviewIntentBuilder.isFromTakePhoto(false);
        Intent photoPickerPreviewIntent = photoPickerPreviewIntentBuilder.build();
        // Preview request codes are 202, 206 and 208, one higher than each grid's pick code.
        if (sortableNinePhotoLayout.getId() == binding.photoLayoutTwo.getId()) {
            startActivityForResult(photoPickerPreviewIntent, 202);
        } else if (sortableNinePhotoLayout.getId() == binding.photoLayoutOne.getId()) {
            startActivityForResult(photoPickerPreviewIntent, 206);
        } else if (sortableNinePhotoLayout.getId() == binding.photoLayoutThree.getId()) {
            startActivityForResult(photoPickerPreviewIntent, 208);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave all grids unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 201 appends picked photos to the storeLogoPic grid and 205 to the
            // businessLicensePic grid.
            if (requestCode == 201) {
                binding.photoLayoutTwo.addMoreData(
                        BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == 205) {
                binding.photoLayoutOne.addMoreData(
                        BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == 207) {
                // Results from picking go through addMoreData, while the three preview codes
                // replace the grid's data with setData.
                binding.photoLayoutThree.addMoreData(
                        BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == 202) {
                binding.photoLayoutTwo.setData(
                        BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == 206) {
                binding.photoLayoutOne.setData(
                        BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == 208) {
                binding.photoLayoutThree.setData(
                        BGAPhotoPickerActivity.getSelectedPhotos(data));
            }
        }
    }
}
