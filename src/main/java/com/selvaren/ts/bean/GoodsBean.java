/*
 * Holds one goods record that Gson fills from JSON, each field bound to the JSON key named in its
 * SerializedName annotation, and that can be passed along as a Serializable object. Most accessors
 * just read or replace one field. The picture field is the exception: it is kept as a single
 * comma-separated string and read back either as its first entry or as the full split array.
 * toString, equals and hashCode all read values through the getters rather than the fields, so
 * they see only the first picture, never the raw picture string. equals and hashCode walk the same
 * fields in the same order with matching null handling, which keeps equal objects hashing alike.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//Serializable    GSON
public class GoodsBean implements Serializable {
    /**
     * The Long, Integer and Double fields stay null when the JSON leaves the key out or sends
     * null, so any caller that unboxes one of these values must check for null first.
     */
    @SerializedName("createdDate")
    private Long createdDate;                                //创建时间
    @SerializedName("delFlag")
    private Integer delFlag;                                //删除标记
    @SerializedName("id")
    private String id;                                        //商品id
    @SerializedName("goodsName")
    private String goodsName;                                //商品名称
    @SerializedName("goodsDescription")
    private String goodsDescription;                        //商品描述
    /**
     * Kept raw, for example "a.jpg,b.jpg". No getter returns this string as it is; only the split
     * forms further down expose it, and setGoodsPicture writes it back unchanged.
     */
    @SerializedName("goodsPicture")
    private String goodsPicture;                            //商品图片，逗号分隔
    @SerializedName("storeId")
    private String storeId;                                 //商家id
    @SerializedName("oldPrice")
    private Double oldPrice;                                //原价格
    @SerializedName("nowPrice")
    private Double nowPrice;                                //现在价格
    @SerializedName("goodsSale")
    private Integer goodsSale;                              //商品销量
    @SerializedName("limitNumber")
    private Integer limitNumber;                            //限购数量
    @SerializedName("isAppointment")
    private Integer isAppointment;                          //是否需要预约
    @SerializedName("activityStartTime")
    private Long activityStartTime;                         //活动时间：开始
    @SerializedName("activityEndTime")
    private Long activityEndTime;                           //活动时间：结束
    @SerializedName("goodsDetail")
    private String goodsDetail;                             //商品详情
    @SerializedName("activityStatus")
    private Integer activityStatus;                         //活动状态
    @SerializedName("goodsStatus")
    private Integer goodsStatus;                            //商品状态
    @SerializedName("shareEarn")
    private Double shareEarn;                               //分享收益
    @SerializedName("goodsStock")
    private Integer goodsStock;                             //商品库存
    @SerializedName("keyWords")
    private String keyWords;                                //key_words
    @SerializedName("ctNum")
    private Integer ctNum;                                  //评论数
    @SerializedName("isCollect")
    private Integer isCollect;                              //是否收藏
    /**
     * equals compares this with List.equals, so two beans match only when both lists hold equal
     * elements in the same order, or when both lists are null.
     */
    @SerializedName("skuList")
    private List<GoodsSKUBean> skuList;                        //sku列表
    /**
     * Unlike the other numeric fields, this one is a primitive float. It reads 0.0 rather than
     * null when never set, and equals and hashCode handle it with Float.compare and
     * Float.floatToIntBits instead of the null-checked pattern.
     */
    @SerializedName("star")
    private float star;                                     //商品评分
    @SerializedName("integral")
    private Integer integral;                               //积分

    /**
     * Each plain accessor pair below reads or replaces one field. The setters run no checks, so
     * null and any value range are accepted as given.
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    //第一张图片
    public String getGoodsPicture() {
        // Returns the first comma-separated entry. "a.jpg,b.jpg" splits into ["a.jpg", "b.jpg"]
        // and yields "a.jpg", and a string with no comma comes back whole. A null or empty field
        // returns null before any split is tried.
        if (goodsPicture != null && !goodsPicture.isEmpty())
            return goodsPicture.split(",")[0];
        return null;
    }

    /**
     * Splits the stored string on every comma and builds a new array on each call, so changing the
     * returned array does not touch the field. Null or empty input gives null, not an empty array,
     * and String.split drops trailing empty entries, so "a.jpg,b.jpg," yields two entries.
     */
    public String [] getAllGoodsPicture() {
        if (goodsPicture != null && !goodsPicture.isEmpty())
            return goodsPicture.split(",");
        return null;
    }
    /**
     * Stores the raw comma-separated list. Both picture getters split it again on every read, so
     * no cached copy needs refreshing after a change.
     */
    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }


    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(Double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public Double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(Double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public Integer getGoodsSale() {
        return goodsSale;
    }

    public void setGoodsSale(Integer goodsSale) {
        this.goodsSale = goodsSale;
    }

    public Integer getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(Integer limitNumber) {
        this.limitNumber = limitNumber;
    }

    public Integer getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(Integer isAppointment) {
        this.isAppointment = isAppointment;
    }

    public Long getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(Long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public Long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(Long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public Double getShareEarn() {
        return shareEarn;
    }

    public void setShareEarn(Double shareEarn) {
        this.shareEarn = shareEarn;
    }

    public Integer getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(Integer goodsStock) {
        this.goodsStock = goodsStock;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public Integer getCtNum() {
        return ctNum;
    }

    public void setCtNum(Integer ctNum) {
        this.ctNum = ctNum;
    }

    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Returns the held list itself, not a copy, so edits made through it change what this bean's
     * equals, hashCode and toString report.
     */
    public List<GoodsSKUBean> getSkuList() {
        return skuList;
    }

    /**
     * Keeps the caller's list reference as given. Later changes the caller makes to that list show
     * up in this bean too.
     */
    public void setSkuList(List<GoodsSKUBean> skuList) {
        this.skuList = skuList;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    @Override
    public String toString() {
        // Builds the text from the getters, so goodsPicture shows only its first entry or null,
        // and skuList is printed through the list's own toString.
        return "GoodsBean(createdDate=" + this.getCreatedDate() + ", delFlag=" + this.getDelFlag() + ", id=" + this.getId() + ", goodsName=" + this.getGoodsName() + ", goodsDescription=" + this.getGoodsDescription() + ", goodsPicture=" + this.getGoodsPicture() + ", storeId=" + this.getStoreId() + ", oldPrice=" + this.getOldPrice() + ", nowPrice=" + this.getNowPrice() + ", goodsSale=" + this.getGoodsSale() + ", limitNumber=" + this.getLimitNumber() + ", isAppointment=" + this.getIsAppointment() + ", activityStartTime=" + this.getActivityStartTime() + ", activityEndTime=" + this.getActivityEndTime() + ", goodsDetail=" + this.getGoodsDetail() + ", activityStatus=" + this.getActivityStatus() + ", goodsStatus=" + this.getGoodsStatus() + ", shareEarn=" + this.getShareEarn() + ", goodsStock=" + this.getGoodsStock() + ", keyWords=" + this.getKeyWords() + ", ctNum=" + this.getCtNum() + ", isCollect=" + this.getIsCollect() + ", skuList=" + this.getSkuList() + ", star=" + this.getStar() + ", integral=" + this.getIntegral() + ")";
    }

    @Override
    public boolean equals(Object o) {
        // An identity check comes first. The instanceof test then rejects null and unrelated types
        // before the cast can run.
        if (o == this) return true;
        if (!(o instanceof GoodsBean)) return false;
        final GoodsBean other = (GoodsBean) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse to equal a
        // plain GoodsBean, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        // Each field check passes when both values are null or when equals on this side returns
        // true. The first mismatch returns false and skips the remaining fields.
        final Object this$createdDate = this.getCreatedDate();
        final Object other$createdDate = other.getCreatedDate();
        if (this$createdDate == null ? other$createdDate != null : !this$createdDate.equals(other$createdDate))
            return false;
        final Object this$delFlag = this.getDelFlag();
        final Object other$delFlag = other.getDelFlag();
        if (this$delFlag == null ? other$delFlag != null : !this$delFlag.equals(other$delFlag)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$goodsName = this.getGoodsName();
        final Object other$goodsName = other.getGoodsName();
        if (this$goodsName == null ? other$goodsName != null : !this$goodsName.equals(other$goodsName)) return false;
        final Object this$goodsDescription = this.getGoodsDescription();
        final Object other$goodsDescription = other.getGoodsDescription();
        if (this$goodsDescription == null ? other$goodsDescription != null : !this$goodsDescription.equals(other$goodsDescription))
            return false;
        // Compares getGoodsPicture results, which are first entries only, so "a.jpg,b.jpg" and
        // "a.jpg,c.jpg" count as equal here. A null field and an empty one also count as equal,
        // because both read as null.
        final Object this$goodsPicture = this.getGoodsPicture();
        final Object other$goodsPicture = other.getGoodsPicture();
        if (this$goodsPicture == null ? other$goodsPicture != null : !this$goodsPicture.equals(other$goodsPicture))
            return false;
        final Object this$storeId = this.getStoreId();
        final Object other$storeId = other.getStoreId();
        if (this$storeId == null ? other$storeId != null : !this$storeId.equals(other$storeId)) return false;
        final Object this$oldPrice = this.getOldPrice();
        final Object other$oldPrice = other.getOldPrice();
        if (this$oldPrice == null ? other$oldPrice != null : !this$oldPrice.equals(other$oldPrice)) return false;
        final Object this$nowPrice = this.getNowPrice();
        final Object other$nowPrice = other.getNowPrice();
        if (this$nowPrice == null ? other$nowPrice != null : !this$nowPrice.equals(other$nowPrice)) return false;
        final Object this$goodsSale = this.getGoodsSale();
        final Object other$goodsSale = other.getGoodsSale();
        if (this$goodsSale == null ? other$goodsSale != null : !this$goodsSale.equals(other$goodsSale)) return false;
        final Object this$limitNumber = this.getLimitNumber();
        final Object other$limitNumber = other.getLimitNumber();
        if (this$limitNumber == null ? other$limitNumber != null : !this$limitNumber.equals(other$limitNumber))
            return false;
        final Object this$isAppointment = this.getIsAppointment();
        final Object other$isAppointment = other.getIsAppointment();
        if (this$isAppointment == null ? other$isAppointment != null : !this$isAppointment.equals(other$isAppointment))
            return false;
        final Object this$activityStartTime = this.getActivityStartTime();
        final Object other$activityStartTime = other.getActivityStartTime();
        if (this$activityStartTime == null ? other$activityStartTime != null : !this$activityStartTime.equals(other$activityStartTime))
            return false;
        final Object this$activityEndTime = this.getActivityEndTime();
        final Object other$activityEndTime = other.getActivityEndTime();
        if (this$activityEndTime == null ? other$activityEndTime != null : !this$activityEndTime.equals(other$activityEndTime))
            return false;
        final Object this$goodsDetail = this.getGoodsDetail();
        final Object other$goodsDetail = other.getGoodsDetail();
        if (this$goodsDetail == null ? other$goodsDetail != null : !this$goodsDetail.equals(other$goodsDetail))
            return false;
        final Object this$activityStatus = this.getActivityStatus();
        final Object other$activityStatus = other.getActivityStatus();
        if (this$activityStatus == null ? other$activityStatus != null : !this$activityStatus.equals(other$activityStatus))
            return false;
        final Object this$goodsStatus = this.getGoodsStatus();
        final Object other$goodsStatus = other.getGoodsStatus();
        if (this$goodsStatus == null ? other$goodsStatus != null : !this$goodsStatus.equals(other$goodsStatus))
            return false;
        final Object this$shareEarn = this.getShareEarn();
        final Object other$shareEarn = other.getShareEarn();
        if (this$shareEarn == null ? other$shareEarn != null : !this$shareEarn.equals(other$shareEarn)) return false;
        final Object this$goodsStock = this.getGoodsStock();
        final Object other$goodsStock = other.getGoodsStock();
        if (this$goodsStock == null ? other$goodsStock != null : !this$goodsStock.equals(other$goodsStock))
            return false;
        final Object this$keyWords = this.getKeyWords();
        final Object other$keyWords = other.getKeyWords();
        if (this$keyWords == null ? other$keyWords != null : !this$keyWords.equals(other$keyWords)) return false;
        final Object this$ctNum = this.getCtNum();
        final Object other$ctNum = other.getCtNum();
        if (this$ctNum == null ? other$ctNum != null : !this$ctNum.equals(other$ctNum)) return false;
        final Object this$isCollect = this.getIsCollect();
        final Object other$isCollect = other.getIsCollect();
        if (this$isCollect == null ? other$isCollect != null : !this$isCollect.equals(other$isCollect)) return false;
        final Object this$skuList = this.getSkuList();
        final Object other$skuList = other.getSkuList();
        if (this$skuList == null ? other$skuList != null : !this$skuList.equals(other$skuList)) return false;
        // Float.compare treats any two NaN values as equal and tells 0.0 apart from -0.0, which
        // matches how floatToIntBits behaves in hashCode.
        if (Float.compare(this.getStar(), other.getStar()) != 0) return false;
        final Object this$integral = this.getIntegral();
        final Object other$integral = other.getIntegral();
        if (this$integral == null ? other$integral != null : !this$integral.equals(other$integral)) return false;
        // Reached only after every field, star included, has matched.
        return true;
    }

    /**
     * equals calls this on the other object. It accepts GoodsBean and any subclass that leaves it
     * unchanged.
     */
    protected boolean canEqual(Object other) {
        return other instanceof GoodsBean;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as in equals, using multiplier 59, and a null field
        // adds 43. For example, a null createdDate turns the starting 1 into 1 * 59 + 43 = 102,
        // and a null delFlag then makes it 102 * 59 + 43 = 6061. Int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $createdDate = this.getCreatedDate();
        result = result * PRIME + ($createdDate == null ? 43 : $createdDate.hashCode());
        final Object $delFlag = this.getDelFlag();
        result = result * PRIME + ($delFlag == null ? 43 : $delFlag.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $goodsName = this.getGoodsName();
        result = result * PRIME + ($goodsName == null ? 43 : $goodsName.hashCode());
        final Object $goodsDescription = this.getGoodsDescription();
        result = result * PRIME + ($goodsDescription == null ? 43 : $goodsDescription.hashCode());
        // Hashes only the first picture entry, matching equals, so beans that differ only in later
        // pictures get the same hash.
        final Object $goodsPicture = this.getGoodsPicture();
        result = result * PRIME + ($goodsPicture == null ? 43 : $goodsPicture.hashCode());
        final Object $storeId = this.getStoreId();
        result = result * PRIME + ($storeId == null ? 43 : $storeId.hashCode());
        final Object $oldPrice = this.getOldPrice();
        result = result * PRIME + ($oldPrice == null ? 43 : $oldPrice.hashCode());
        final Object $nowPrice = this.getNowPrice();
        result = result * PRIME + ($nowPrice == null ? 43 : $nowPrice.hashCode());
        final Object $goodsSale = this.getGoodsSale();
        result = result * PRIME + ($goodsSale == null ? 43 : $goodsSale.hashCode());
        final Object $limitNumber = this.getLimitNumber();
        result = result * PRIME + ($limitNumber == null ? 43 : $limitNumber.hashCode());
        final Object $isAppointment = this.getIsAppointment();
        result = result * PRIME + ($isAppointment == null ? 43 : $isAppointment.hashCode());
        final Object $activityStartTime = this.getActivityStartTime();
        result = result * PRIME + ($activityStartTime == null ? 43 : $activityStartTime.hashCode());
        final Object $activityEndTime = this.getActivityEndTime();
        result = result * PRIME + ($activityEndTime == null ? 43 : $activityEndTime.hashCode());
        final Object $goodsDetail = this.getGoodsDetail();
        result = result * PRIME + ($goodsDetail == null ? 43 : $goodsDetail.hashCode());
        final Object $activityStatus = this.getActivityStatus();
        result = result * PRIME + ($activityStatus == null ? 43 : $activityStatus.hashCode());
        final Object $goodsStatus = this.getGoodsStatus();
        result = result * PRIME + ($goodsStatus == null ? 43 : $goodsStatus.hashCode());
        final Object $shareEarn = this.getShareEarn();
        result = result * PRIME + ($shareEarn == null ? 43 : $shareEarn.hashCode());
        final Object $goodsStock = this.getGoodsStock();
        result = result * PRIME + ($goodsStock == null ? 43 : $goodsStock.hashCode());
        final Object $keyWords = this.getKeyWords();
        result = result * PRIME + ($keyWords == null ? 43 : $keyWords.hashCode());
        final Object $ctNum = this.getCtNum();
        result = result * PRIME + ($ctNum == null ? 43 : $ctNum.hashCode());
        final Object $isCollect = this.getIsCollect();
        result = result * PRIME + ($isCollect == null ? 43 : $isCollect.hashCode());
        final Object $skuList = this.getSkuList();
        result = result * PRIME + ($skuList == null ? 43 : $skuList.hashCode());
        // floatToIntBits keeps this consistent with Float.compare in equals: 0.0 and -0.0 hash
        // differently, while all NaN values hash alike.
        result = result * PRIME + Float.floatToIntBits(this.getStar());
        final Object $integral = this.getIntegral();
        result = result * PRIME + ($integral == null ? 43 : $integral.hashCode());
        // Depends only on values read through the getters, so a setter call or an edit to the
        // shared skuList changes the hash. A bean used as a HashMap key or HashSet element must
        // not be changed while stored there.
        return result;
    }
}
