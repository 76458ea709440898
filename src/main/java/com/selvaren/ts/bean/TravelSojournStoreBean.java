/*
 * Holds one sojourn record with its store and a spec list, filled by Gson from JSON, with Lombok
 * generating accessors.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TravelSojournStoreBean implements Serializable {

    /**
     * The annotation maps the JSON key sojourn to this field, so its accessors are getSojournBean
     * and setSojournBean.
     */
    @SerializedName("sojourn")
    private TravelSojournBean sojournBean;
    @SerializedName("store")
    private ShopBean store;
    @SerializedName("specList")
    private List<?> specList;

    @Override
    public String toString() {
        return "TravelSojournAndStoreBean(sojournBean=" + getSojournBean() + ", store=" + getStore() + ", specList="
                + getSpecList() + ")";
    }
}
