/*
 * A view model tied to ShopModel through BaseViewModel. It has no fields or methods of its own, so
 * its constructor is the only code it adds.
 */
package com.selvaren.ts.mvvm.fragment.shoppage;

import androidx.lifecycle.MutableLiveData;

import com.selvaren.ts.mvvm.base.BaseViewModel;

public class ShopViewModel extends BaseViewModel<ShopModel> {
    public ShopViewModel() {
        new MutableLiveData<>("吃喝");
        Integer zero = 0;
        new MutableLiveData<>(zero);
        new MutableLiveData<>(zero);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
