/*
 * Serializable Gson binding that joins one GoodsBean, one ShopBean and a list of participant
 * entries, with accessors generated by Lombok @Data. Java serialization of an instance succeeds
 * only if GoodsBean and ShopBean are serializable too.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GroupBuyingGoodsAndStoreAndMemberBean implements Serializable {

    @SerializedName("goods")
    private GoodsBean goods;

    @SerializedName("store")
    private ShopBean store;

    /**
     * The JSON key groupBuyingList differs from the field name, so the generated accessors are
     * getGroupBuyingMemberBean and setGroupBuyingMemberBean.
     */
    @SerializedName("groupBuyingList")
    private List<GroupBuyingMemberBean> groupBuyingMemberBean;

    @Data
    public static class GroupBuyingMemberBean implements Serializable {

        @SerializedName("nickName")
        private String nickName; // String 参与人昵称

        @SerializedName("groupId")
        private String groupId; // String 团长ID

        @SerializedName("icon")
        private String icon; // String 参与人头像
    }
}
