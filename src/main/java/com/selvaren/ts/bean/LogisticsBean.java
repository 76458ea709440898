/*
 * Bundles an address, an express string, an order and a logistics details object, read through
 * Lombok getters.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class LogisticsBean {

    @SerializedName("address")
    private AddressBean address;
    @Setter
    private LogisticsDetailsBean logisticsDetailsBean;
    @SerializedName("express")
    private String express;
    @SerializedName("order")
    private OrderBean order;
}
