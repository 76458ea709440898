/*
 * Gson-mapped, Serializable address made of id-and-name pairs for province, city and area plus a
 * free-text detail line; the JSON keys spell province as provice, and the field names match them.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class JdAddressBean implements Serializable {

    @SerializedName("proviceId")
    private String proviceId;
    @SerializedName("provice")
    private String provice;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("city")
    private String city;
    @SerializedName("areaId")
    private String areaId;
    @SerializedName("area")
    private String area;
    @SerializedName("addressDetail")
    private String addressDetail;
}
