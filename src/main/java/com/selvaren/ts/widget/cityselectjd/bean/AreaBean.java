/*
 * Lombok @Data generates accessors, equals, hashCode and toString for an area row; Gson fills each
 * field from its JSON key.
 */
package com.selvaren.ts.widget.cityselectjd.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class AreaBean implements Serializable {

	    @SerializedName("id")
	    private String id;
	    @SerializedName("name")
	    private String name;
	    @SerializedName("cityId")
	    private String cityId;
}
