/*
 * Carries a shop's profile, owner account details, location and status as one JSON object, which
 * Gson maps field by field through the annotations. Lombok's @Data adds getters, setters, equality
 * and toString, so the bean can be edited after parsing and, being Serializable, written out by
 * Java serialization.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
public class ShopBean implements Serializable {

    @SerializedName("createdDate")
    private Long createdDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;
    @SerializedName("userName")
    private String userName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("password")
    private String password;
    @SerializedName("userIcon")
    private String userIcon;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("businessHours")
    private String businessHours;
    @SerializedName("storeCategoryId")
    private String storeCategoryId;
    @SerializedName("storeIntroduce")
    private String storeIntroduce;
    @SerializedName("storeLogo")
    private String storeLogo;
    @SerializedName("qrCode")
    private String qrCode;
    @SerializedName("businessLicense")
    private String businessLicense;
    @SerializedName("otherPhoto")
    private String otherPhoto;
    @SerializedName("storeLeague")
    private String storeLeague;
    @SerializedName("hotIndex")
    private Integer hotIndex;
    /**
     * Coordinates arrive as strings, so callers must parse them before any numeric use; a null or
     * malformed value fails at that parse, not here.
     */
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("storeAddress")
    private String storeAddress;
    /**
     * This Integer and the others stay null when their key is missing from the JSON, so unboxing
     * them to int throws NullPointerException.
     */
    @SerializedName("balance")
    private Integer balance;
    @SerializedName("storeStatus")
    private Integer storeStatus;
    @SerializedName("storeContactPhone")
    private String storeContactPhone;
    @SerializedName("storeContactName")
    private String storeContactName;
    @SerializedName("star")
    private Integer star;
}
