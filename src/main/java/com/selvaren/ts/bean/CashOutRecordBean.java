/*
 * Holds one cash-out record read from JSON by Gson, which fills each field from the key in its
 * annotation. Lombok adds getters, equality, toString and an empty constructor; without setters,
 * only Gson's reflection sets the fields.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class CashOutRecordBean {

    /**
     * Wrapper types keep missing keys as null, so unboxing them throws.
     */
    @SerializedName("createdDate")
    private Long createdDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;
    @SerializedName("applicantId")
    private String applicantId;
    @SerializedName("realName")
    private String realName;
    @SerializedName("cashOutAccount")
    private String cashOutAccount;
    @SerializedName("cashOutType")
    private Integer cashOutType;
    @SerializedName("cashOutStatus")
    private Integer cashOutStatus;
    @SerializedName("cashOutWay")
    private Integer cashOutWay;
    @SerializedName("balance")
    private Integer balance;
}
