/*
 * Bundles a token with a store and a user of caller-chosen type T, read from the tsUser, store and
 * token keys.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class TokenUserShopBean<T> {
    /**
     * Gson can build T only when given a TypeToken naming it.
     */
    @SerializedName("tsUser")
    private T user;
    @SerializedName("store")
    private ShopBean store;
    @SerializedName("token")
    private String token;

    @Override
    public String toString() {
        return "TokenAndUserAndShopBean(userBean=" + getUser() + ", shopBean=" + getStore() + ", token=" + getToken()
                + ")";
    }
}
