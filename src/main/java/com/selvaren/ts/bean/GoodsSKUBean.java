/*
 * Holds one SKU of a goods item as Gson parses it from JSON, binding each field to the key named
 * in its annotation, while Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoodsSKUBean implements Serializable {

    /**
     * Every field here uses a wrapper type or String, so a key missing from the JSON leaves it
     * null rather than zero; check stock and the prices before unboxing.
     */
    @SerializedName("createdDate")
    private Long createdDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;
    /**
     * "goodsId": 主商品id
     */
    @SerializedName("goodsId")
    private String goodsId;
    /**
     * "goodsSpec": 规格组合
     */
    @SerializedName("goodsSpec")
    private String goodsSpec;
    /**
     * "oldPrice": 原价
     */
    @SerializedName("oldPrice")
    private Double oldPrice;
    /**
     * "nowPrice": 售价
     */
    @SerializedName("nowPrice")
    private Double nowPrice;
    /**
     * "stock": 商品可用库存
     */
    @SerializedName("stock")
    private Integer stock;
    /**
     * "lockStock": 商品锁定库存
     */
    @SerializedName("lockStock")
    private Integer lockStock;
    /**
     * "picture": 商品图片
     */
    @SerializedName("picture")
    private String picture;
    /**
     * "skuNo": 商品SKU编码
     */
    @SerializedName("skuNo")
    private String skuNo;
}
