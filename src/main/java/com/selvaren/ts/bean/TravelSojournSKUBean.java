/*
 * Holds one SKU of a sojourn item as Gson parses it from JSON into fields by annotated key, with
 * Lombok's @Data supplying accessors, equals, hashCode and toString.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * 旅居好物sku
 */
@Data
public class TravelSojournSKUBean implements Serializable {
    /**
     * Every field is a wrapper type or String, so any key missing from the JSON leaves it null.
     */
    @SerializedName("createdDate")
    private  Long createdDate;
    @SerializedName("delFlag")
    private  Integer delFlag;
    /**
     *  "id": 主键
     */
    @SerializedName("id")
    private  String id;
    /**
     * "sojournId":旅居好物id
     */
    @SerializedName("sojournId")
    private  String sojournId;
    /**
     * "sojournSpec": 旅居好物规格
     */
    @SerializedName("sojournSpec")
    private  String sojournSpec;
    /**
     * "price": 商品售价
     */
    @SerializedName("price")
    private  Double price;
    /**
     * "picture": 商品图片
     */
    @SerializedName("picture")
    private  String picture;
}
