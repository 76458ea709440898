/*
 * Serializable Gson body for a member level upgrade, carrying account id, target level id and an
 * isLevelOrder integer.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * 升级会员等级时,用于传入的参数
 */
@Data
public class MemberUpGradeBean implements Serializable {
    @SerializedName("id")
    private String id;// 账号id

    @SerializedName("isLevelOrder")
    private Integer isLevelOrder;

    @SerializedName("levelId")
    private String levelId;// 服务等级id
}
