/*
 * Generic paging envelope decoded by Gson, holding counts, page size, current page, a points total
 * and a list of T. Decoding needs a TypeToken that carries T, otherwise the list elements come
 * back as maps.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@SuppressWarnings({"unused","SpellCheckingInspection"})
@Data
public class IntegralNumBean<T> {

    @SerializedName("totalNum")
    private Integer totalNum; // 总记录数

    @SerializedName("integral")
    private Integer integral; // 总积分

    @SerializedName("totalPage")
    private Integer totalPage; // 总页数

    @SerializedName("pageSize")
    private Integer pageSize; // 每页大小

    @SerializedName("currentPage")
    private Integer currentPage; // 当前页数

    @SerializedName("list")
    private List<T> list; // 结果数据
}
