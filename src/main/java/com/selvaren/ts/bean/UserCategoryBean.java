package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UserCategoryBean {

    /**
     * Boxed Long: a missing key leaves null, unlike the primitive long in UserBean, so check for
     * null before unboxing.
     */
    @SerializedName("createdDate")
    private Long createdDate; // Long 创建日期时间戳

    @SerializedName("delFlag")
    private Integer delFlag; // Integer 删除标志

    @SerializedName("id")
    private String id; // String 分类ID

    @SerializedName("parentId")
    private String parentId; // String 父分类 id

    @SerializedName("name")
    private String name; // String 分类名称

    @SerializedName("level")
    private Integer level; // Integer 分类层级

    @SerializedName("icon")
    private String icon; // String 分类图标

    @SerializedName("description")
    private String description; // String 分类描述
}
