/*
 * Describes a coupon's definition, nested in CouponBean under the tsCoupon key and filled by Gson;
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class CouponDetailsBean implements Serializable {

    /**
     * Long, like the dates in CouponBean, so millisecond timestamps parse.
     */
    @SerializedName("createdDate")
    private Long createdDate;
    @SerializedName("lastModifiedDate")
    private Long lastModifiedDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("pic")
    private String pic;
    /**
     * Integer fields such as this one stay null when the key is absent.
     */
    @SerializedName("type")
    private Integer type;
    @SerializedName("activityType")
    private Integer activityType;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("goodsId")
    private String goodsId;
    /**
     * Primitive double, unlike the boxed fields: a missing key leaves 0.0 instead of null, so an
     * absent value can't be told from zero.
     */
    @SerializedName("limitAmount")
    private double limitAmount;
    @SerializedName("deductAmount")
    private double deductAmount;
    @SerializedName("validDay")
    private Integer validDay;
    @SerializedName("status")
    private Integer status;
}
