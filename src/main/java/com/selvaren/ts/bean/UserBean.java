/*
 * Holds one user record decoded by Gson, with each field bound to the JSON key named in its
 * @SerializedName. Gson fills the fields directly by reflection, so the hand-written accessors
 * serve only calling code. Each of the 25 fields has exactly one setter and one getter, and
 * toString reads every field back through those getters. No equals or hashCode is defined, so two
 * instances compare by identity.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other beans here, this class has no Lombok annotation, so a new field needs its
 * getter, its setter and its toString entry written by hand.
 */
@SuppressWarnings({"unused","SpellCheckingInspection"})
public class UserBean {
    // The only primitive field: when a reply has no createdDate key it stays 0 rather than null,
    // so callers cannot tell a missing date from a zero timestamp.
    @SerializedName("createdDate")
    private long createdDate;
    // Boxed Integer fields like this one stay null when their key is absent, and unboxing a null
    // into int throws NullPointerException.
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;
    @SerializedName("userName")
    private String userName;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("userIcon")
    private String userIcon;
    @SerializedName("age")
    private Integer age;
    @SerializedName("gender")
    private Integer gender;
    @SerializedName("unionId")
    private String unionId;
    @SerializedName("openId")
    private String openId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("password")
    private String password;
    @SerializedName("inviteCode")
    private String inviteCode;
    @SerializedName("firstParentId")
    private String firstParentId;
    @SerializedName("secondParentId")
    private String secondParentId;
    @SerializedName("isSeller")
    private Integer isSeller;
    @SerializedName("isPromoter")
    private Integer isPromoter;
    @SerializedName("memberLevel")
    private Integer memberLevel;
    @SerializedName("promoterTime")
    private Integer promoterTime;
    // Kept as a String, not a number; Gson also accepts a JSON number here and stores its text, so
    // any arithmetic must parse it first.
    @SerializedName("balance")
    private String balance;
    @SerializedName("levelId")
    private String levelId;
    @SerializedName("jpPushRegisterId")
    private String jpPushRegisterId;
    @SerializedName("token")
    private String token;
    @SerializedName("shopId")
    private String shopId;

    // Each setter assigns its argument as given, with no validation, so null is accepted for every
    // reference field.
    public void setBalance(String balance) {
        this.balance = balance;
    }

    // Takes a primitive long, so passing a null Long throws NullPointerException while unboxing,
    // before the assignment runs.
    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setFirstParentId(String firstParentId) {
        this.firstParentId = firstParentId;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsPromoter(Integer isPromoter) {
        this.isPromoter = isPromoter;
    }

    public void setIsSeller(Integer isSeller) {
        this.isSeller = isSeller;
    }

    public void setJpPushRegisterId(String jpPushRegisterId) {
        this.jpPushRegisterId = jpPushRegisterId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setMemberLevel(Integer memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPromoterTime(Integer promoterTime) {
        this.promoterTime = promoterTime;
    }

    public void setSecondParentId(String secondParentId) {
        this.secondParentId = secondParentId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    // Returns the boxed value, which is null when age was never set or was missing from the
    // decoded JSON.
    public Integer getAge() {
        return age;
    }

    public String getBalance() {
        return balance;
    }

    // Returns 0 for a record whose createdDate was never set or decoded.
    public long getCreatedDate() {
        return createdDate;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public String getFirstParentId() {
        return firstParentId;
    }

    public Integer getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public Integer getIsPromoter() {
        return isPromoter;
    }

    public Integer getIsSeller() {
        return isSeller;
    }

    public String getJpPushRegisterId() {
        return jpPushRegisterId;
    }

    public String getLevelId() {
        return levelId;
    }

    public Integer getMemberLevel() {
        return memberLevel;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPromoterTime() {
        return promoterTime;
    }

    public String getSecondParentId() {
        return secondParentId;
    }

    public String getShopId() {
        return shopId;
    }

    // Builds the text in the form UserBean(name=value, ...), covering every field in declaration
    // order and reading each one through its getter, so a subclass that overrides a getter changes
    // the output. Null fields print as null. Because nothing generates this method, a field added
    // to the class is missing here until its entry is written by hand.
    @Override
    public String toString() {
        return "UserBean(createdDate=" + this.getCreatedDate() + ", delFlag=" + this.getDelFlag() + ", id=" + this.getId() + ", userName=" + this.getUserName() + ", nickName=" + this.getNickName() + ", userIcon=" + this.getUserIcon() + ", age=" + this.getAge() + ", gender=" + this.getGender() + ", unionId=" + this.getUnionId() + ", openId=" + this.getOpenId() + ", phone=" + this.getPhone() + ", userCode=" + this.getUserCode() + ", password=" + this.getPassword() + ", inviteCode=" + this.getInviteCode() + ", firstParentId=" + this.getFirstParentId() + ", secondParentId=" + this.getSecondParentId() + ", isSeller=" + this.getIsSeller() + ", isPromoter=" + this.getIsPromoter() + ", memberLevel=" + this.getMemberLevel() + ", promoterTime=" + this.getPromoterTime() + ", balance=" + this.getBalance() + ", levelId=" + this.getLevelId() + ", jpPushRegisterId=" + this.getJpPushRegisterId() + ", token=" + this.getToken() + ", shopId=" + this.getShopId() + ")";
    }

    public String getToken() {
        return token;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    // This setter sits after the getters, apart from the other setters; method order has no effect
    // on behaviour.
    public void setAge(Integer age) {
        this.age = age;
    }
}
