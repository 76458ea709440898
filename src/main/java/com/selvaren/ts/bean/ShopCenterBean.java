/*
 * Holds one store's summary figures as parsed by Gson: today, yesterday and total order, refund
 * and amount values, plus name, icon and phone. Unlike the other beans here it does not implement
 * Serializable.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ShopCenterBean {

    @SerializedName("msCount")
    private Integer msCount;
    @SerializedName("yesterdayAmount")
    private Integer yesterdayAmount;
    @SerializedName("tgCount")
    private Integer tgCount;
    @SerializedName("icon")
    private String icon;
    @SerializedName("todayOrderNum")
    private Integer todayOrderNum;
    /**
     * Integer: a fractional JSON value such as 12.5 makes Gson throw a JsonSyntaxException, while
     * totalAmount is a Double and accepts it.
     */
    @SerializedName("todayAmount")
    private Integer todayAmount;
    @SerializedName("totalAmount")
    private Double totalAmount;
    @SerializedName("yesterdayRefundOrderNum")
    private Integer yesterdayRefundOrderNum;
    @SerializedName("balance")
    private Integer balance;
    @SerializedName("phone")
    private String phone;
    @SerializedName("totalRefundOrderNum")
    private Integer totalRefundOrderNum;
    @SerializedName("yesterdayOrderNum")
    private Integer yesterdayOrderNum;
    @SerializedName("totalOrderNum")
    private Integer totalOrderNum;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("todayRefundOrderNum")
    private Integer todayRefundOrderNum;
    @SerializedName("qgCount")
    private Integer qgCount;
}
