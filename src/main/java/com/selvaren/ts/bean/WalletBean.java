/*
 * Wallet amounts as primitive doubles, so any key missing from the JSON reads back as 0.0 instead
 * of null.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class WalletBean {

    @SerializedName("balance")
    private double balance;
    @SerializedName("cashing")
    private double cashing;
    @SerializedName("cashed")
    private double cashed;
}
