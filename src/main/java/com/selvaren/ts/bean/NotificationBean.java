/*
 * Holds one notification as read from JSON by Gson, plus a set of int codes for its type, link
 * type and trade status. Lombok's @Data generates the accessors, equals, hashCode and toString.
 * Serializable lets the whole object be stored or passed as one.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class NotificationBean implements Serializable {


    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_NOTICE = 1;

    public static final int LINK_TYPE_PRODUCT = 0;
    public static final int LINK_TYPE_ACTIVITY = 1;

    public static final int TRADE_STATUS_TYPE_TO_BE_SHIP = 0;
    public static final int TRADE_STATUS_TYPE_IS_SHIPED = 1;
    public static final int TRADE_STATUS_TYPE_RECEIVING_SOON = 2;
    public static final int TRADE_STATUS_TYPE_IS_REFUND = 3;

    /**
     * Each code here is 256 plus the TRADE_STATUS code of the same name. For example, IS_SHIPED is
     * 256 + 1 = 257. This keeps these codes apart from the 0 and 1 activity codes below.
     */
    public static final int EVENT_TYPE_NOTIFICATION_TO_BE_SHIP = 256;
    public static final int EVENT_TYPE_NOTIFICATION_IS_SHIPED = 257;
    public static final int EVENT_TYPE_NOTIFICATION_RECEIVING_SOON = 258;
    public static final int EVENT_TYPE_NOTIFICATION_IS_REFUND = 259;

    public static final int EVENT_TYPE_ACTIVITY_PRODUCT = 0;
    public static final int EVENT_TYPE_ACTIVITY_LINK_URL = 1;

    /**
     * This is a primitive int, so it is 0 until it is set, and 0 equals
     * EVENT_TYPE_ACTIVITY_PRODUCT.
     */
    private int eventType;

    @SerializedName("createdDate")
    private Long createdDate;
    @SerializedName("lastModifiedDate")
    private Long lastModifiedDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private Integer type;
    @SerializedName("linkType")
    private Integer linkType;
    @SerializedName("tradeStatusType")
    private Integer tradeStatusType;
    /**
     * This is a boxed Long, so it stays null when the JSON has no such key.
     */
    @SerializedName("activityEndDate")
    private Long activityEndDate;
    @SerializedName("title")
    private String title;
    @SerializedName("info")
    private String info;
    @SerializedName("picture")
    private String picture;
    @SerializedName("activityUrl")
    private String activityUrl;
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("jpPushRegisterId")
    private String jpPushRegisterId;
}
