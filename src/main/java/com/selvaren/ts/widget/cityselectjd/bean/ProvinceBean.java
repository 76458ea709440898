/*
 * A province row with Lombok-generated accessors and equality; Gson fills id, name and area from
 * matching JSON keys.
 */
package com.selvaren.ts.widget.cityselectjd.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProvinceBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("area")
    private String area;
}
