/*
 * Generic response envelope: Gson reads code, msg and a payload of type T into data.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BaseObjectBean<T> {
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private T data;
    @SerializedName("msg")
    private String msg;

}
