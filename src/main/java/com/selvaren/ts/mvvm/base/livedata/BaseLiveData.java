package com.selvaren.ts.mvvm.base.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * 页面状态、支付结果等使用的 LiveData
 */
public class BaseLiveData<T> extends MutableLiveData<T> {
}
