/*
 * Form for creating or editing an address. setupViews takes an optional AddressBean from the
 * arguments under "address_bean" and, if one is present, fills the inputs and changes the button
 * text. Tapping the container opens a JDCityPickerView popup that loadCityData feeds one level at
 * a time: provinces when the picker has none, then cities after a province is picked, then areas
 * after a city is picked. A full pick writes the region into the label and into addressBean.
 * saveAddress validates the inputs, copies them into addressBean and posts it as JSON, either as a
 * new address or as an update. The fragment shares addressBean and cityPickerView across its
 * methods and releases both in onDestroyView.
 */
package com.selvaren.ts.mvvm.fragment.personalpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.JdAddressBean;
import com.selvaren.ts.databinding.FragmentAddNewAddressBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.widget.cityselectjd.JDCityPickerView;
import com.selvaren.ts.widget.cityselectjd.OnCityItemClickListener;
import com.selvaren.ts.widget.cityselectjd.bean.AreaBean;
import com.selvaren.ts.widget.cityselectjd.bean.CityBean;
import com.selvaren.ts.widget.cityselectjd.bean.ProvinceBean;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class AddNewAddressFragment extends BaseMvvmFragment<FragmentAddNewAddressBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Built lazily by the first showCityPicker call and reused for later opens, because the popup
     * is not destroyed on dismiss; set back to null in onDestroyView.
     */
    private JDCityPickerView cityPickerView;
    /**
     * The address being edited or built. It comes from the arguments, or is created on a full
     * picker selection or in saveAddress. A null id sends it to addAddress, and a non-null id
     * sends it to updateAddress.
     */
    private AddressBean addressBean;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_new_address;
    }

    @Override
    public String getTitle() {
        return "收货地址";
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onPrepare() {
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    // level 0 loads provinces, 1 the cities of a province, 2 the areas of a city
    private void loadCityData(int level,String id) {
        // The request runs through RxSchedulers and is bound to this fragment's scope provider.
        // The loading indicator is shown on subscribe and hidden in onError or onComplete, not in
        // onNext.
        RetrofitClient.getInstance().getApiService()
                .getArea(level,id)
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                     activityRef.get().showLoading();
                    }
                    @Override
                    public void onNext(BaseObjectBean response) {
                        // Only code 1 with non-null data is used. Any other response shows the
                        // server message, or a fixed fallback when the message is null.
                        if (response != null && response.getCode() == 1 && response.getData() != null) {
                            Gson gson = new Gson();
                            if (level == 0) {
                                // getData() is converted back to JSON and parsed again with a
                                // TypeToken, because the raw BaseObjectBean gives no element type.
                                // This yields a typed ArrayList of ProvinceBean, CityBean or
                                // AreaBean depending on the level.
                                List<ProvinceBean> proviceEntities = gson.fromJson(gson.toJson(response.getData()), new TypeToken<ArrayList<ProvinceBean>>() {
                                }.getType());
                                // A null or empty list leaves the picker unchanged and does not
                                // open it.
                                if(proviceEntities != null && proviceEntities.size() > 0) {
                                    cityPickerView.setProvinceData(proviceEntities);
                                    // After provinces are set, showCityPicker runs again. Its
                                    // hasProvinceData check now decides between showing the popup
                                    // and loading once more.
                                    showCityPicker();
                                }
                            }else if (level == 1) {
                                List<CityBean> cityEntities = gson.fromJson(gson.toJson(response.getData()), new TypeToken<ArrayList<CityBean>>() {
                                }.getType());
                                if (cityEntities != null && cityEntities.size() > 0) {
                                 // Levels 1 and 2 only feed data into the picker. They do not
                                 // reopen it, since the picker is already open when a province or
                                 // city is picked.
                                 cityPickerView.setCityData(cityEntities);
                                }
                            }else if (level == 2) {
                                List<AreaBean> areaEntities = gson.fromJson(gson.toJson(response.getData()), new TypeToken<ArrayList<AreaBean>>() {
                                }.getType());
                                if (areaEntities != null && areaEntities.size() > 0) {
                                 cityPickerView.setAreaData(areaEntities);
                                }
                            }
                        }else {
                            ToastUtils.showShort(response.getMsg() != null ? response.getMsg().toString() : "获取地址失败");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("获取地址失败");
                        activityRef.get().dismissLoading();
                    }
                    @Override
                    public void onComplete() {
                      activityRef.get().dismissLoading();
                    }
                });
    }

    /**
     * Contact name goes to detailInput, phone to phoneInput and address detail to nameInput.
     * saveAddress reads these fields back with the same mapping.
     */
    private void fillAddressData() {
        if (addressBean.getContactName() != null) {
            binding.detailInput.setText( addressBean.getContactName());
        }
        if (addressBean.getPhone() != null) {
            binding.phoneInput.setText(addressBean.getPhone());
        }
        // The region label is filled only when province, city, town and address detail are all
        // non-null, using the label_address_with_name format.
        if (addressBean.getTsProvince() != null  && addressBean.getTsCity() != null && addressBean.getTsTown() != null && addressBean.getAddressDetail() != null) {
            binding.label.setText(String.format(getResources().getString(R.string.label_address_with_name), addressBean.getTsProvince().getName(), addressBean.getTsCity().getName(), addressBean.getTsTown().getName()));
        }
        if (addressBean.getAddressDetail() != null) {
            binding.nameInput.setText(addressBean.getAddressDetail());
        }

    }

    /**
     * The container opens the region picker; saveButton submits the form.
     */
    private void bindClickListeners() {
        binding.container.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
    }

    private void showCityPicker() {
        if (cityPickerView == null) {
            // The popup does not move up with the keyboard and cannot be dragged. It is not
            // destroyed on dismiss, so loaded region data survives between opens.
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.moveUpToKeyboard(Boolean.FALSE);
            popupBuilder.enableDrag(false);
            popupBuilder.isDestroyOnDismiss(false);
            cityPickerView = new JDCityPickerView(getContext());
            popupBuilder.asCustom(cityPickerView);
            // The case is chosen by which arguments are non-null. A province alone loads its
            // cities (level 1), a city alone loads its areas (level 2), and all three finish the
            // pick. Any other combination does nothing.
            cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onCityPicked(ProvinceBean province, CityBean city, AreaBean area) {
                    JdAddressBean jdAddressBean = new JdAddressBean();
                    if (province!= null && city == null && area == null) {
                        jdAddressBean.setProvice(province.getName());
                        jdAddressBean.setProviceId(province.getId());
                        loadCityData(1,province.getId());
                    }else if (province== null && city != null && area == null) {
                        jdAddressBean.setCity(city.getName());
                        jdAddressBean.setCityId(city.getId());
                      loadCityData(2,city.getId());
                    }else if (province!= null && city != null && area != null){
                        // Example: province P1, city C1 and area A1 give "P1,C1,A1". That splits
                        // on commas into 3 parts, which meets saveAddress's region check.
                        StringBuilder addressStr = new StringBuilder("");
                        if (province != null) {
                            //省
                            addressStr.append(province.getName()+",");
                        }
                        if (city != null) {
                            addressStr.append(city.getName()+",");
                        }
                        if (area != null) {
                            addressStr.append(area.getName());
                        }
                        binding.label.setText(addressStr.toString());
                        // Created here when adding a new address, so the picked region has
                        // somewhere to be stored before saving.
                        if (addressBean == null) {
                            addressBean = new AddressBean();
                        }
                        addressBean.setTsProvince(province);
                        addressBean.setTsCity(city);
                        addressBean.setTsTown(area);
                    }
                }
                @Override
                public void onCancel() {

                }
            });
        }

        // The first open triggers the level-0 load, which opens the picker once data arrives.
        // Later opens show the cached data at once.
        if (cityPickerView.hasProvinceData()) {
            cityPickerView.show();
        }else {
            loadCityData(0,null);
        }
    }
    /**
     * Checks run in order: contact name, phone (RegexUtils.isMobileExact), region, address detail, then network. The
     * first failure shows a prompt and returns without sending anything.
     */
    public void saveAddress() {
        if (TextUtils.isEmpty(binding.detailInput.getText())) {
            ToastUtils.showShort(String.format(getResources().getString(R.string.hint_please_input), getResources().getString(R.string.label_name_please)));
            return;
        }
        if (!RegexUtils.isMobileExact(binding.phoneInput.getText())) {
            ToastUtils.showShort(String.format(getResources().getString(R.string.hint_please_input), getResources().getString(R.string.label_phone)));
            return;
        }
        // The region check passes only if the label is non-empty, splits on commas into at least 3
        // parts, and all three region beans are set on addressBean.
        if (TextUtils.isEmpty(binding.label.getText()) || binding.label.getText().toString().split(",").length < 3 || addressBean.getTsProvince() == null || addressBean.getTsCity() == null || addressBean.getTsTown() == null) {
            ToastUtils.showShort(String.format(getResources().getString(R.string.hint_please_input), getResources().getString(R.string.hint_select_area)));
            return;
        }
        if (TextUtils.isEmpty(binding.nameInput.getText())) {
            ToastUtils.showShort(String.format(getResources().getString(R.string.hint_please_input),getResources().getString(R.string.label_detail_address)));
            return;
        }
        boolean isConnected = NetworkUtils.isConnected();
        if (!isConnected) {
            ToastUtils.showShort(R.string.hint_network_unavailable);
            return;
        }
        if (addressBean == null) {
            addressBean = new AddressBean();
        }

        // The user id comes from the current user in the activity's MainViewModel, and only when
        // the bean has none. An edited address keeps the user id it already had.
        if (addressBean.getUserId() == null){
           addressBean.setUserId(((MainViewModel)activityRef.get().viewModel).getUserLiveData().getValue().getId());
        }
        addressBean.setContactName(binding.detailInput.getText().toString());
        addressBean.setPhone(binding.phoneInput.getText().toString());
        String[] address = binding.label.getText().toString().split(",");
        addressBean.setAddressDetail(binding.nameInput.getText().toString());

        // The whole addressBean, including the region beans set by the picker, is sent as one JSON
        // body.
        MediaType jsonType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, new Gson().toJson(addressBean));
        Logger.d("addAddress params  " + new Gson().toJson(addressBean).toString());
        // A null id means a new address (addAddress); otherwise the bean is updated
        // (updateAddress). Both observers handle the result the same way.
        if (addressBean.getId() == null) {
            RetrofitClient.getInstance().getApiService()
                    .addAddress(body)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.createScopeProvider())
                    .subscribe(new Observer<BaseObjectBean<AddressBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            activityRef.get().showLoading();
                        }

                        @Override
                        public void onNext(BaseObjectBean<AddressBean> response) {
                            Logger.d("onNext" + response.toString());
                            // Code 1 counts as success and returns to the previous screen.
                            // Otherwise a non-empty server message is shown, and on error a fixed
                            // text is shown.
                            if (response != null && response.getCode() == 1) {
                                activityRef.get().navController.popBackStack();
                            }else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            activityRef.get().dismissLoading();
                        }

                        @Override
                        public void onError(Throwable t) {
                            Logger.d("onError" + t.getMessage());
                            ToastUtils.showShort("保存失败");
                            activityRef.get().dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            activityRef.get().dismissLoading();
                        }
                    });
        }else {
            RetrofitClient.getInstance().getApiService()
                    .updateAddress(body)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.createScopeProvider())
                    .subscribe(new Observer<BaseObjectBean<AddressBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            activityRef.get().showLoading();
                        }

                        @Override
                        public void onNext(BaseObjectBean<AddressBean> response) {
                            Logger.d("onNext" + response.toString());
                            if (response != null && response.getCode() == 1) {
                                activityRef.get().navController.popBackStack();
                            }else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            activityRef.get().dismissLoading();
                        }

                        @Override
                        public void onError(Throwable t) {
                            Logger.d("onError" + t.getMessage());
                            ToastUtils.showShort("保存失败");
                            activityRef.get().dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            activityRef.get().dismissLoading();
                        }
                    });
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The soft keyboard is hidden, if visible, before the picker opens.
        if (id == binding.container.getId()) {
            //关闭键盘
            if (KeyboardUtils.isSoftInputVisible(getActivity())){
                KeyboardUtils.hideSoftInput(getView());
            }
            showCityPicker();
        } else if (id == binding.saveButton.getId()) {
            saveAddress();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping addressBean means the next setupViews starts again from the arguments.
        if (addressBean != null) {
            addressBean = null;
        }
        if (cityPickerView != null) {
            // The listener is cleared before the picker reference is dropped, so the popup no
            // longer holds this fragment's anonymous listener.
            cityPickerView.setOnCityItemClickListener(null);
            cityPickerView = null;
        }
    }

    @Override
    public void setupViews() {
        bindClickListeners();
        // With no arguments the button keeps its layout text. With arguments it shows the edit
        // text if a bean is present, or the save text if not.
        Bundle bundle = getArguments();
        if (bundle != null) {
            addressBean = (AddressBean) bundle.getSerializable("address_bean");
            if(addressBean != null) {
                binding.saveButton.setText("修改");
                fillAddressData();
            }else {
                binding.saveButton.setText("保存");
            }
        }


    }
}
