/*
 * Gson binding for a single code string; Lombok @Data generates the accessors.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ValidateCodeBean {

    @SerializedName("code")
    private String code; // 验证码
}
