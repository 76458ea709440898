package com.selvaren.ts.bean;

import com.selvaren.ts.widget.cityselectjd.h.Area;
import com.selvaren.ts.widget.cityselectjd.h.City;
import com.selvaren.ts.widget.cityselectjd.h.Province;

import e.c.a.v.c_2;

import java.io.Serializable;

import lombok.Data;

/**
 * 收货地址
 */
@Data
public class AddressBean implements Serializable {
    @c_2("createdDate")
    private Long createdDate;// 创建时间

    @c_2("delFlag")
    private Integer delFlag;// 删除标志

    @c_2("id")
    private String id;// id

    @c_2("tsProvince")
    private Province tsProvince;

    @c_2("tsCity")
    private City tsCity;

    @c_2("tsTown")
    private Area tsTown;

    @c_2("addressDetail")
    private String addressDetail;

    @c_2("postCode")
    private String postCode;// 邮编

    @c_2("phone")
    private String phone;

    @c_2("userId")
    private String userId;

    @c_2("contactName")
    private String contactName;// 姓名

    @c_2("isDefault")
    private Integer isDefault;// 是否是默认地址

    @c_2("addressTips")
    private String addressTips;// 地址标签
}
