/*
 * Holds one app version record read from JSON by Gson, with Lombok @Data generating accessors,
 * equals, hashCode and toString.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class AppVersionBean {
    /**
     * Dates stay raw strings here, unlike the Long dates in RealVerifyBean, so callers do any
     * parsing.
     */
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;

    /**
     * Boxed Integer fields stay null when their keys are absent from the JSON.
     */
    @SerializedName("platform")
    private Integer platform;

    @SerializedName("isCompel")
    private Integer isCompel;
    @SerializedName("versionNum")
    private String versionNum;
    @SerializedName("linkAddress")
    private String linkAddress;
    @SerializedName("updateInfo")
    private String updateInfo;
}
