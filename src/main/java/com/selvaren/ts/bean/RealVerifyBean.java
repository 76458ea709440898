/*
 * One identity verification record parsed by Gson, with Lombok @Data generating accessors, equals,
 * hashCode and toString.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class RealVerifyBean {

    /**
     * Boxed Long and Integer fields stay null when their keys are missing from the JSON.
     */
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
    @SerializedName("realName")
    private String realName;
    /**
     * Kept as a String rather than a number, so leading zeros survive.
     */
    @SerializedName("idCardNum")
    private String idCardNum;
    @SerializedName("idCardFront")
    private String idCardFront;
    @SerializedName("idCardBack")
    private String idCardBack;
    @SerializedName("isDefault")
    private Integer isDefault;

}
