/*
 * Carries one sojourn item and its SKU list as Gson reads it from JSON, each field bound to its
 * annotated key. Every getter and setter is written by hand, so @Data mainly adds equals, hashCode
 * and toString. Only the picture accessors differ from the stored value: the comma-joined image
 * string is kept raw, getSojournPicture returns its first entry and getAllSojournPicture returns
 * all entries. Gson reads and writes the fields directly, so serialized output keeps the full
 * joined string.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 旅居好物
 */
@Data
public class TravelSojournBean implements Serializable {
    /**
     * Wrapper fields such as this Long and the Integers below stay null when the JSON omits the
     * key, unlike the primitive double prices, which stay at 0.0.
     */
    @SerializedName("createdDate")
    private  Long createdDate;
    @SerializedName("delFlag")
    private  Integer delFlag;
    /**
     * "id": 主键
     */
    @SerializedName("id")
    private  String id;
    /**
     * "sojournName":旅居好物名称
     */
    @SerializedName("sojournName")
    private  String sojournName;
    /**
     *"sojournDescription":旅居好物描述
     */
    @SerializedName("sojournDescription")
    private  String sojournDescription;
    /**
     *  "sojournPicture":图片
     */
    @SerializedName("sojournPicture")
    private  String sojournPicture;
    /**
     * "storeId": 店铺id
     */
    @SerializedName("storeId")
    private  String storeId;
    /**
     * "oldPrice": 原价
     */
    @SerializedName("oldPrice")
    private  double oldPrice;
    /**
     * "nowPrice": 售价
     */
    @SerializedName("nowPrice")
    private  double nowPrice;
    /**
     * "sojournSale":销量
     */
    @SerializedName("sojournSale")
    private  Integer sojournSale;
    /**
     * "limitNumber":旅居好物限购数量
     */
    @SerializedName("limitNumber")
    private  Integer limitNumber;
    /**
     * "startTime": 开始时间
     */
    @SerializedName("startTime")
    private  Integer startTime;
    /**
     * "endTime": 结束时间
     */
    @SerializedName("endTime")
    private  Integer endTime;
    /**
     * "sojournDetail":详情
     */
    @SerializedName("sojournDetail")
    private  String sojournDetail;
    /**
     * "activityStatus": 活动状态
     */
    @SerializedName("activityStatus")
    private  Integer activityStatus;
    /**
     *  "sojournStatus":旅居好物状态
     */
    @SerializedName("sojournStatus")
    private  Integer sojournStatus;
    /**
     * "isCollect": 是否收藏
     */
    @SerializedName("isCollect")
    private  Integer isCollect;
    /**
     * sku list
     */
    @SerializedName("skuList")
    private List<TravelSojournSKUBean> skuList;

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * Splits the raw picture string on commas and returns null rather than an empty array when
     * nothing is stored; "a.jpg,b.jpg" gives two entries, and String.split drops trailing empty
     * entries, so "a.jpg," gives one.
     */
    public String[] getAllSojournPicture() {
        // The null test must come first, since calling isEmpty on a null field would throw.
        if (sojournPicture == null || sojournPicture.isEmpty()) return null;
        return sojournPicture.split(",");
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public Integer getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(Integer limitNumber) {
        this.limitNumber = limitNumber;
    }

    /**
     * Returns 0.0, not null, when the price key was absent, because the field is a primitive
     * double.
     */
    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    /**
     * May be null when the JSON has no skuList key; the same list reference is returned and
     * stored, so changes made through it reach this bean.
     */
    public List<TravelSojournSKUBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<TravelSojournSKUBean> skuList) {
        this.skuList = skuList;
    }

    public String getSojournDescription() {
        return sojournDescription;
    }

    public void setSojournDescription(String sojournDescription) {
        this.sojournDescription = sojournDescription;
    }

    public String getSojournDetail() {
        return sojournDetail;
    }

    public void setSojournDetail(String sojournDetail) {
        this.sojournDetail = sojournDetail;
    }

    public String getSojournName() {
        return sojournName;
    }

    public void setSojournName(String sojournName) {
        this.sojournName = sojournName;
    }

    /**
     * Returns only the first comma-separated entry, so a leading comma, as in ",a.jpg", yields an
     * empty string rather than null. Lombok's equals, hashCode and toString call existing getters,
     * so they also see only this entry.
     */
    public String getSojournPicture() {
        if (sojournPicture != null && !sojournPicture.isEmpty())
            return sojournPicture.split(",")[0];
        return null;
    }

    /**
     * Stores the string as given, commas included, and both picture getters split it again on each
     * call.
     */
    public void setSojournPicture(String sojournPicture) {
        this.sojournPicture = sojournPicture;
    }

    public Integer getSojournSale() {
        return sojournSale;
    }

    public void setSojournSale(Integer sojournSale) {
        this.sojournSale = sojournSale;
    }

    public Integer getSojournStatus() {
        return sojournStatus;
    }

    public void setSojournStatus(Integer sojournStatus) {
        this.sojournStatus = sojournStatus;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

}
