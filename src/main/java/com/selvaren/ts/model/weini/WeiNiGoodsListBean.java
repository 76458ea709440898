/*
 * Paged SKU payload read by Gson from TotalCount and SkuList, exposed through Lombok getters and
 * equality.
 */
package com.selvaren.ts.model.weini;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class WeiNiGoodsListBean<T> {

	@SerializedName("TotalCount")
	private Integer totalCount;

	@SerializedName("SkuList")
	private List<T> skuList;

	@Override
	public String toString() {
		return "WeiNIGoodsListBean(TotalCount=" + getTotalCount() + ", SkuList=" + getSkuList() + ")";
	}
}
