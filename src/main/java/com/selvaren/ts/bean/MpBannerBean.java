/*
 * Describes one banner entry read from JSON by Gson, with Lombok supplying accessors, equals and
 * hashCode. The linkType and linkProductType fields hold integer codes that callers compare
 * against the constants at the top of the class.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class MpBannerBean implements Serializable {
    /**
     * Codes for linkType; nothing in this class reads them, so callers compare getLinkType()
     * against these values.
     */
    public static final int LINK_TYPE_O=0;//不可以点
    public static final int LINK_TYPE_ACTIVITY_OR_GOODS=1;//活动或商品
    public static final int LINK_TYPE_URL=2;//网页 url
    /**
     * Codes for linkProductType; they reuse the values 0 to 2 of the linkType codes, so compare
     * each field only against its own group.
     */
    public static final int LINK_PRODUCT_TYPE_GOODS=0;
    public static final int LINK_PRODUCT_TYPE_TICKET=1;//酷票票种
    public static final int LINK_PRODUCT_TYPE_TRAVEL_SOJOURN=2;//旅居旅居套餐
    public static final int LINK_PRODUCT_TYPE_TRAVEL_LINE=3;//旅游旅居线路
    public static final int LINK_PRODUCT_TYPE_MEMBER_ACTIVITY=4;//会员活动
    /**
     * Wrapper types let a key missing from the JSON stay null rather than becoming 0.
     */
    @SerializedName("createdDate")
    private Long createdDate;

    @SerializedName("delFlag")
    private Integer delFlag;

    @SerializedName("id")
    private String id;

    @SerializedName("bannerName")
    private String bannerName;


    @SerializedName("type")
    private Integer type;

    /**
     * Being an Integer, a missing linkType stays null instead of reading as LINK_TYPE_O.
     */
    @SerializedName("linkType")
    private Integer linkType;


    @SerializedName("linkProductType")
    private Integer linkProductType;

    @SerializedName("pictureUrl")
    private String pictureUrl;


    @SerializedName("status")
    private Integer status;


    @SerializedName("url")
    private String url;

    /**
     * 商品id
     */
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("note")
    private String note;
    @SerializedName("sort")
    private Integer sort;

    /**
     * Replaces the Lombok toString and prints every field under the FragMPBannerBean prefix.
     */
    @Override
    public String toString() {
        return "FragMPBannerBean(createdDate=" + getCreatedDate() + ", delFlag=" + getDelFlag() + ", id=" + getId()
                + ", bannerName=" + getBannerName() + ", type=" + getType() + ", linkType=" + getLinkType()
                + ", linkProductType=" + getLinkProductType() + ", pictureUrl=" + getPictureUrl() + ", status="
                + getStatus() + ", url=" + getUrl() + ", goodsId=" + getGoodsId() + ", note=" + getNote() + ", sort="
                + getSort() + ")";
    }
}
