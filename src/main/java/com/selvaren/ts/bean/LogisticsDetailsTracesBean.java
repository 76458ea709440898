/*
 * One entry of a tracking reply's trace list, with station text and a time kept as a raw, unparsed
 * string.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class LogisticsDetailsTracesBean {

    @SerializedName("AcceptStation")
    private String AcceptStation;
    @SerializedName("AcceptTime")
    private String AcceptTime;
}
