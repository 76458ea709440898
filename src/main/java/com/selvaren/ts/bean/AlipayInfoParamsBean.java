package com.selvaren.ts.bean;

import e.c.a.v.c_2;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 支付宝支付所需信息参数
 */
@Getter
@EqualsAndHashCode
@ToString
public class ALiPayInfoParamsBean {
    @c_2("code")
    private Object code;// 状态码

    @c_2("msg")
    private Object msg;// 消息

    @c_2("subCode")
    private Object subCode;// 附加状态码

    @c_2("subMsg")
    private Object subMsg;// 附加消息

    @c_2("body")
    private String body;

    @c_2("params")
    private Object params;// 支付参数

    @c_2("outTradeNo")
    private Object outTradeNo;// 支付记录编码

    @c_2("sellerId")
    private Object sellerId;// 卖家账号

    @c_2("totalAmount")
    private Object totalAmount;// 总金额

    @c_2("tradeNo")
    private Object tradeNo;// 交易流水号

    @c_2("errorCode")
    private Object errorCode;// 错误码

    @c_2("success")
    private Boolean success;// 是否成功
}
