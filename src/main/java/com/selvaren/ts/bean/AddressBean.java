/*
 * Gson-mapped shipping address. Lombok @Data generates accessors, equals, hashCode and toString.
 * Java serialization of an instance succeeds only if the nested province, city and area beans are
 * Serializable as well.
 */
package com.selvaren.ts.bean;

import com.selvaren.ts.widget.cityselectjd.bean.AreaBean;
import com.selvaren.ts.widget.cityselectjd.bean.CityBean;
import com.selvaren.ts.widget.cityselectjd.bean.ProvinceBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * 收货地址
 */
@Data
public class AddressBean implements Serializable {
    @SerializedName("createdDate")
    private Long createdDate;// 创建时间

    @SerializedName("delFlag")
    private Integer delFlag;// 删除标志

    @SerializedName("id")
    private String id;// id

    /**
     * Region levels are nested objects, not names; the town level uses AreaBean.
     */
    @SerializedName("tsProvince")
    private ProvinceBean tsProvince;

    @SerializedName("tsCity")
    private CityBean tsCity;

    @SerializedName("tsTown")
    private AreaBean tsTown;

    @SerializedName("addressDetail")
    private String addressDetail;

    @SerializedName("postCode")
    private String postCode;// 邮编

    @SerializedName("phone")
    private String phone;

    @SerializedName("userId")
    private String userId;

    @SerializedName("contactName")
    private String contactName;// 姓名

    /**
     * Boxed, so it is null when the JSON omits the field.
     */
    @SerializedName("isDefault")
    private Integer isDefault;// 是否是默认地址

    @SerializedName("addressTips")
    private String addressTips;// 地址标签
}
