/*
 * Generic page wrapper that Gson fills from a paged list response; T is the element type of list.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * 所有分页列表数据返回 都用该数据包装
 */
@Data
public class BaseNumBean<T> {
    @SerializedName("totalNum")
    private Integer totalNum;
    @SerializedName("totalPage")
    private Integer totalPage;
    @SerializedName("pageSize")
    private Integer pageSize;
    @SerializedName("currentPage")
    private Integer currentPage;
    /**
     * Stays null if the JSON has no "list" key.
     */
    @SerializedName("list")
    private List<T> list;

}
