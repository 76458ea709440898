/*
 * Gson-parsed pair of a ticket and its store, plus a spec list.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TicketAndStoreBean implements Serializable {

    @SerializedName("ticket")
    private TicketBean ticketBean;
    @SerializedName("store")
    private ShopBean store;
    /**
     * Wildcard type: Gson fills it with generic maps, lists, strings and doubles.
     */
    @SerializedName("specList")
    private List<?> specList;
}
