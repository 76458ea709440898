/*
 * Gson-mapped, Serializable holder for a result flag and a group id, with Lombok @Data generating
 * its accessors.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class IsCanMakeGroupBean implements Serializable {

    @SerializedName("result")
    private Boolean result;
    @SerializedName("groupId")
    private String groupId;
}
