/*
 * Holds one user's coupon, mapped from JSON by Gson via the @SerializedName keys, with the
 * coupon's definition nested as a CouponDetailsBean; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class CouponBean implements Serializable {
    /**
     * 有效
     */
    public static final int COUPON_STATUS_TO_BE_USE = 0;
    /**
     * 已使用
     */
    public static final int COUPON_STATUS_USED = 1;
    /**
     * 过期
     */
    public static final int COUPON_STATUS_EXPIRED = 2;
    /**
     * 拼团活动
     */
    public static final int ACTIVITY_TYPE_GROUP_BUYING = 1;

    @SerializedName("createdDate")
    private Long createdDate;
    @SerializedName("lastModifiedDate")
    private Long lastModifiedDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("tsCoupon")
    private CouponDetailsBean tsCoupon;
    /**
     * Boxed, so it stays null when the key is missing; the COUPON_STATUS_ constants give the
     * values 0, 1 and 2.
     */
    @SerializedName("couponStatus")
    private Integer couponStatus;
    @SerializedName("validTime")
    private String validTime;
}
