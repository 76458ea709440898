/*
 * Returns a new empty BaseLiveData for null input, otherwise the same instance.
 */
package com.selvaren.ts.util;

import com.selvaren.ts.mvvm.base.livedata.BaseLiveData;

public class ModelDefaults {

    /**
     * 容错手段 数据空安全
     */
    public static <T> BaseLiveData<T> orEmpty(BaseLiveData<T> base) {
        return (base == null) ? new BaseLiveData<>() : base;
    }
}
