/*
 * Holds app-wide values as public static fields: service and page base URLs, key names, the WeChat
 * API root, runtime permission lists and a default map point.
 */
package com.selvaren.ts.application;

import com.amap.api.maps2d.model.LatLng;

public class AppConstants {

    /**
     * Both service URLs start equal and are non-final statics, so any code can reassign either at
     * runtime.
     */
    public static String serviceBaseUrl = "http://sevice.example/service/";
    public static String serviceBaseUrlAlt = "http://sevice.example/service/";
    /**
     * Each of these two URLs ends in a query parameter and '=', so callers append the id value
     * directly.
     */
    public static String registerUrl = "http://register.example?ruid=";
    public static String groupMemberDetailUrl = "http://app.example/group_member_detail/index.html?groupid=";

    //==============================================================================================

    public static String urlNameKey = "url_name";

    //==============================================================================================

    public static String wxBaseUrlKey = "wxBaseUrl";
    public static String wxApiBaseUrl = "https://api.weixin.qq.com/";

    //==============================================================================================

    /**
     * 存储及相机所需权限
     */
    public static String[] storagePermissions = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
    };

    /**
     * 拨打电话的权限
     */
    public static String callPhonePermission = android.Manifest.permission.CALL_PHONE;

    //==============================================================================================

    /**
     * 默认位置的坐标点
     */
    public static final LatLng defaultLatLng = new LatLng(34.746600, 113.625367);

}
