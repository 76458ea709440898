/*
 * Holds one document record read from JSON by Gson, each field bound to its JSON key by
 * @SerializedName, with Lombok @Data generating getters, setters, equals, hashCode and toString.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DocumentBean {

    @SerializedName("createdDate")
    private Long createdDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;
    @SerializedName("documentName")
    private String documentName;
    @SerializedName("documentInfo")
    private String documentInfo;
    @SerializedName("documentType")
    private Integer documentType;
    @SerializedName("documentChildType")
    private Integer documentChildType;
}
