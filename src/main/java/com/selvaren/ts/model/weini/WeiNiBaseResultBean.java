/*
 * Generic response envelope that Gson fills from the result, success, message and validate keys,
 * with Lombok adding read-only getters, toString and equality.
 */
package com.selvaren.ts.model.weini;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class WeiNiBaseResultBean<T> {
	/**
	 * Gson can build T only when given the full generic type, such as a TypeToken.
	 */
	@SerializedName("result")
	private T result;
	
	@SerializedName("success")
	private Boolean success;
	
	@SerializedName("message")
	private String message;
	
	@SerializedName("validate")
	private Boolean validate;
}
