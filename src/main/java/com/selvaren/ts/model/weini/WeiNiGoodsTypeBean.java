/*
 * Category tree node that Gson fills from ParentId, Level, Id, Name, childList and categoryPic,
 * with Lombok getters, setters, toString and equality. childList holds nodes of type T, so the
 * tree can nest to any depth.
 */
package com.selvaren.ts.model.weini;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class WeiNiGoodsTypeBean<T> implements Serializable{

	@SerializedName("ParentId")
	private Integer ParentId;
	
	@SerializedName("Level")
	private Integer Level;
	
	@SerializedName("Id")
	private Integer Id;
	
	@SerializedName("Name")
	private String Name;
	
	@SerializedName("childList")
	private List<T> childList;
	
	@SerializedName("categoryPic")
	private String categoryPic;
	
	/**
	 * Being static, this key is skipped by Gson and by the Lombok accessors and equality.
	 */
	public static final String WEINI_GOODS_TYPE = "weini_goods_type";
}
