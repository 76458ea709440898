/*
 * Holds one goods record with its store and a spec list, filled by Gson from the annotated JSON
 * keys, with Lombok generating accessors.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoodsStoreBean implements Serializable {

    @SerializedName("goods")
    private GoodsBean goods;
    @SerializedName("store")
    private ShopBean store;
    /**
     * With no element type given, Gson builds its default types for each element, such as maps for
     * JSON objects.
     */
    @SerializedName("specList")
    private List<?> specList;

    /**
     * Lombok keeps this hand-written version rather than generating its own.
     */
    @Override
    public String toString() {
        return "GoodsAndStoreBean(goods=" + getGoods() + ", store=" + getStore() + ", specList=" + getSpecList() + ")";
    }
}
