/*
 * Gson mapping of a tracking reply with capitalized keys, holding codes, a state, a success flag
 * and a list of trace entries.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class LogisticsDetailsBean {

    @SerializedName("LogisticCode")
    private String LogisticCode;
    @SerializedName("ShipperCode")
    private String ShipperCode;
    @SerializedName("State")
    private String State;
    @SerializedName("EBusinessID")
    private String EBusinessID;

    /**
     * Because this is a Boolean wrapper, Lombok names its getter getSuccess, and the field stays
     * null when the key is absent.
     */
    @SerializedName("Success")
    private Boolean Success;
    @SerializedName("Traces")
    private List<LogisticsDetailsTracesBean> logisticsDetailsTracesBeans;

}
