package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Every field is a String and is kept exactly as received.
 */
@SuppressWarnings({"unused","SpellCheckingInspection"})
@Data
public class WXPayInfoParamsBean {

    // package is a Java keyword, so both the field and its JSON key use packageValue.
    @SerializedName("packageValue")
    private String packageValue;  //String 扩展字段

    @SerializedName("appid")
    private String appid; //String 应用ID

    @SerializedName("sign")
    private String sign; //String 签名

    @SerializedName("partnerid")
    private String partnerid; //String 商户号

    @SerializedName("prepayid")
    private String prepayid; //String 预支付交易会话ID

    @SerializedName("noncestr")
    private String noncestr; //String 随机字符串

    @SerializedName("timestamp")
    private String timestamp; //String 时间戳

}
