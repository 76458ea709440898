package com.selvaren.ts.bean;

import e.c.a.v.c_2;

import java.io.Serializable;

import lombok.Data;

/**
 * 升级会员等级时,用于传入的参数
 */
@Data
public class MemberUpGradeBean implements Serializable {
    @c_2("id")
    private String id;// 账号id

    @c_2("isLevelOrder")
    private Integer isLevelOrder;

    @c_2("levelId")
    private String levelId;// 服务等级id
}
