/*
 * Checks and requests the call-phone permission named in AppConstants, through utilcode's
 * PermissionUtils.
 */
package com.selvaren.ts.util;

import com.blankj.utilcode.util.PermissionUtils;
import com.selvaren.ts.application.AppConstants;

/**
 * 拨打电话权限工具
 */
public class CallPermissionUtils {

    /**
     * 是否已获得拨打电话权限
     */
    public static boolean isGranted() {
        return PermissionUtils.isGranted(AppConstants.callPhonePermission);
    }

    /**
     * 申请拨打电话权限
     */
    public static void requestPermission() {
        // No callback is registered, so the result can only be learned by calling isGranted
        // afterwards.
        PermissionUtils.permission(AppConstants.callPhonePermission).request();
    }
}
