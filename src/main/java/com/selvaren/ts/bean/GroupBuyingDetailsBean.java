/*
 * Gson binding that pairs one GoodsBean with rule text and a list of icon strings; Lombok @Data
 * supplies accessors, equals, hashCode and toString.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class GroupBuyingDetailsBean {

    @SerializedName("goods")
    private GoodsBean goods;

    @SerializedName("rule")
    private String rule;

    @SerializedName("iconList")
    private List<String> iconList;
}
