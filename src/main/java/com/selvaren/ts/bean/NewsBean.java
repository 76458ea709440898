/*
 * Holds one news item as read from JSON by Gson, with each field filled from the key named in its
 * @SerializedName. Lombok's @Data generates the accessors, equals, hashCode and toString, and
 * Serializable lets a whole instance be stored or passed as one object.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class NewsBean implements Serializable {

    @SerializedName("createdDate")
    private Long createdDate;
    @SerializedName("lastModifiedDate")
    private Long lastModifiedDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;
    @SerializedName("newsTitle")
    private String newsTitle;
    @SerializedName("newsInfo")
    private String newsInfo;
    @SerializedName("newsTags")
    private String newsTags;
    @SerializedName("newsPic")
    private String newsPic;

}
