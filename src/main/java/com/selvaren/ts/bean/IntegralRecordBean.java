package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Every field is boxed, so a key missing from the response leaves null rather than zero.
 */
@SuppressWarnings({"unused","SpellCheckingInspection"})
@Data
public class IntegralRecordBean {

    @SerializedName("createdDate")
    private Long createdDate; // Long 创建日期时间戳

    @SerializedName("delFlag")
    private Integer delFlag; // Integer 删除标志

    @SerializedName("id")
    private String id; // String 积分流水ID

    // Switching on or unboxing a null integralType throws NullPointerException; check for null
    // first.
    @SerializedName("integralType")
    private Integer integralType; // Integer 变更类型

    @SerializedName("integral")
    private Integer integral; // Integer 变更积分

    @SerializedName("userId")
    private String userId; // String 用户ID

    @SerializedName("note")
    private String note; // String 备注
}
