/*
 * Read-only Gson target for payment parameters: Lombok adds getters but no setters, so only Gson
 * fills it.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 支付宝支付所需信息参数
 */
@Getter
@EqualsAndHashCode
@ToString
public class AlipayInfoParamsBean {
    /**
     * Object-typed fields take whatever JSON type arrives: Gson yields String, Double for numbers,
     * or a map for objects.
     */
    @SerializedName("code")
    private Object code;// 状态码

    @SerializedName("msg")
    private Object msg;// 消息

    @SerializedName("subCode")
    private Object subCode;// 附加状态码

    @SerializedName("subMsg")
    private Object subMsg;// 附加消息

    /**
     * The only String field, so Gson gives it text as received.
     */
    @SerializedName("body")
    private String body;

    @SerializedName("params")
    private Object params;// 支付参数

    @SerializedName("outTradeNo")
    private Object outTradeNo;// 支付记录编码

    @SerializedName("sellerId")
    private Object sellerId;// 卖家账号

    @SerializedName("totalAmount")
    private Object totalAmount;// 总金额

    @SerializedName("tradeNo")
    private Object tradeNo;// 交易流水号

    @SerializedName("errorCode")
    private Object errorCode;// 错误码

    @SerializedName("success")
    private Boolean success;// 是否成功
}
