/*
 * Details payload that nests GoodsBean, ShopBean and UserBean objects, which Gson fills
 * recursively from the "goods", "store" and "successUser" keys.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class PanicBuyingDetailsBean {
    @SerializedName("goods")
    private GoodsBean goods;
    @SerializedName("rule")
    private String rule;
    @SerializedName("store")
    private ShopBean store;
    @SerializedName("groupMemberIcon")
    private List<String> groupMemberIcon;
    @SerializedName("successUser")
    private List<UserBean> successUser;
}
