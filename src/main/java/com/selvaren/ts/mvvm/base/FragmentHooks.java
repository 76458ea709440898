/*
 * Setup callbacks BaseMvvmFragment calls, plus its view model scope choice.
 */
package com.selvaren.ts.mvvm.base;

public interface FragmentHooks {

    void onSetup();

    void onPrepare();

    // 返回true时ViewModel取自Activity范围
    default boolean isActivityScoped() {
        return false;
    }
}
