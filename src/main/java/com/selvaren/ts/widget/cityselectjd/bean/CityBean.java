/*
 * A city row whose accessors, equals and hashCode come from Lombok @Data; Gson reads id, name and
 * provinceId from JSON.
 */
package com.selvaren.ts.widget.cityselectjd.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class CityBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("provinceId")
    private String provinceId;
}
